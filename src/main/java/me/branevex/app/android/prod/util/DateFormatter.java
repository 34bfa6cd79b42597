/*
 * Wraps one SimpleDateFormat, fixed at construction to a pattern and the default locale, and
 * exposes format and parse. The static factories are the only way to get an instance, each picking
 * one pattern. Every factory call builds a new formatter, so instances are not shared between
 * callers unless passed around.
 */
package me.branevex.app.android.prod.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatter {

    private final SimpleDateFormat formatter;

    private DateFormatter(final String dateFormat) {

        formatter = new SimpleDateFormat(dateFormat, Locale.getDefault());
    }

    public String format(Date date) {
        return formatter.format(date);
    }

    /**
     * Throws ParseException when the beginning of source does not match the pattern; text left
     * over after a match is ignored.
     */
    public Date parse(String source) throws ParseException {
        return formatter.parse(source);
    }

    @Override
    public String toString() {
        return "DateFormatterUtil{"
                + "formatter=" + formatter
                + '}';
    }

    public static DateFormatter isoDateTime() {
        return new DateFormatter("yyyy-MM-dd'T'HH:mm:ssZZ");
    }

    public static DateFormatter dateSlash() {
        return new DateFormatter("dd/MM/yyyy");
    }

    public static DateFormatter dateTimeSlash() {
        return new DateFormatter("dd/MM/yyyy - HH:mm");
    }

    public static DateFormatter dateTimeLocalized() {
        return new DateFormatter("dd/MM/yyyy '\u00e0s' HH:mm");
    }

    public static DateFormatter isoDate() {
        return new DateFormatter("yyyy-MM-dd");
    }

    public static DateFormatter usDate() {
        return new DateFormatter("MM/dd/yyyy");
    }

    /**
     * Formats only the minute and second fields of the time of day, with no hour.
     */
    public static DateFormatter minuteSecond() {
        return new DateFormatter("mm:ss");
    }

    public static DateFormatter timeDateShort() {
        return new DateFormatter("HH:mm - dd/MM/yy");
    }

    public static DateFormatter time() {
        return new DateFormatter("HH:mm");
    }
}
