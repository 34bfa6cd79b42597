package me.branevex.app.android.prod.util;

public final class PhoneValidator {

    public static boolean isValid(String phoneNumber) {
        return a.a.a.a.b.a_2.TELFONE.ehValido(phoneNumber);
    }
}
