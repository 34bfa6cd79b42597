/*
 * Checks a phone number through canarinho's Validador.TELFONE validator.
 */
package me.branevex.app.android.prod.util;

public final class PhoneValidator {

    public static boolean isValid(String phoneNumber) {
        return br.com.concretesolutions.canarinho.validator.Validador.TELFONE.ehValido(phoneNumber);
    }
}
