package me.branevex.app.android.prod.util;

public final class CpfValidator {

    public static boolean isValid(String cpf) {
        return a.a.a.a.b.a_2.CPF.ehValido(cpf);
    }
}
