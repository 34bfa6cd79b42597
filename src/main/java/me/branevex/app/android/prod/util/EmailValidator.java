/*
 * Rejects null or empty first, then matches Android's Patterns.EMAIL_ADDRESS against the whole
 * string.
 */
package me.branevex.app.android.prod.util;

import android.util.Patterns;

public final class EmailValidator {

    public static boolean isValid(String email) {
        return !StringUtil.isNullOrEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
