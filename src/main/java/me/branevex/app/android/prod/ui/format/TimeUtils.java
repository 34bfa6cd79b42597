/*
 * Date and duration helpers: whole-day and whole-second differences between two dates, and a
 * minutes:seconds formatter.
 */
package me.branevex.app.android.prod.ui.format;

import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class TimeUtils {

	public static long daysBetween(Date d1, Date d2) {
		// The difference is d1 minus d2, so it is negative when d1 is earlier; convert truncates
		// toward zero.
		long diff = d1.getTime() - d2.getTime();
		return TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
	}

	public static long secondsBetween(Date d1, Date d2) {
		long diff = d1.getTime() - d2.getTime();
		return TimeUnit.SECONDS.convert(diff, TimeUnit.MILLISECONDS);
	}

	public static String formatDuration(long millis) {
		long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
		long seconds = TimeUnit.MINUTES.toSeconds(minutes);
		// For 125000 ms: minutes 2, seconds 120, secondsLeft 125 - 120 = 5, giving "02:05"; beyond
		// 99 minutes the minutes field grows past two digits.
		long secondsLeft = TimeUnit.MILLISECONDS.toSeconds(millis) - seconds;
		return String.format(Locale.getDefault(), "%02d:%02d", minutes, secondsLeft);
	}

}
