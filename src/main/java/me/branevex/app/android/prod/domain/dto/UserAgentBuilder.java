/*
 * Builds a user-agent string from key/value pairs. addItem() turns each pair into "key/value" and
 * stores it in call order. build() then joins the stored items, each followed by a space.
 */
package me.branevex.app.android.prod.domain.dto;

import java.util.ArrayList;
import java.util.List;

import me.branevex.app.android.prod.analytics.AnalyticsTracker;
import me.branevex.app.android.prod.util.StringUtil;

public class UserAgentBuilder {

    private static final String SEPARATOR = "/";
    /**
     * Matches a space, a pipe or a slash; each one becomes an underscore, so no key or value can
     * break the "/" and space separators.
     */
    private static final String INVALID_CHARACTER_REGEX = "[ |/]";
    private static final String REPLACEMENT_CHARACTER = "_";

    private List<String> items = new ArrayList<>();

    public void addItem(String key, String value) {
        // A null or empty value is reported and replaced by "", giving an item such as "os/". A
        // null key is not handled, and replaceAll would throw NullPointerException on it.
        if (StringUtil.isNullOrEmpty(value)) {
            AnalyticsTracker.logError(getClass().getSimpleName(), "Null or empty value at agent builder", new Exception());
            value = "";
        }

        items.add(createItem(key, value));
    }

    public String build() {
        StringBuilder userAgent = new StringBuilder();

        for (String item : items) {
            // Every item, the last one included, gets a trailing space. For example, the key "App
            // Name" with the value "1.0/beta" yields "App_Name/1.0_beta ".
            userAgent.append(item).append(" ");
        }

        return userAgent.toString();
    }

    private String createItem(String key, String value) {
        return removeInvalidCharacter(key) + SEPARATOR + removeInvalidCharacter(value);
    }

    private String removeInvalidCharacter(String value) {
        return value.replaceAll(INVALID_CHARACTER_REGEX, REPLACEMENT_CHARACTER);
    }
}
