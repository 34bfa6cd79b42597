/*
 * Checks a CPF string by delegating to canarinho's Validador.CPF validator.
 */
package me.branevex.app.android.prod.util;

public final class CpfValidator {

    public static boolean isValid(String cpf) {
        return br.com.concretesolutions.canarinho.validator.Validador.CPF.ehValido(cpf);
    }
}
