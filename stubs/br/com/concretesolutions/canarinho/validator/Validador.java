// Stand-in for Canarinho's Validador (br.com.concretesolutions.canarinho.validator), which can't be had
// here: checks of Brazilian documents. CPF checks a taxpayer number's two check digits; TELFONE (the
// library's spelling) checks a Brazilian phone number with its area code (DDD).
package br.com.concretesolutions.canarinho.validator;

public interface Validador {

    /**
     * 11 digits, with or without the dots and dash of 000.000.000-00, not all the same digit, whose
     * last two digits are the mod-11 check digits of the ones before.
     */
    Validador CPF = new Validador() {
        @Override
        public boolean ehValido(String valor) {
            if (valor == null || !valor.matches("\\d{11}|\\d{3}\\.\\d{3}\\.\\d{3}-\\d{2}")) {
                return false;
            }
            String digits = valor.replaceAll("\\D", "");
            if (digits.matches("(\\d)\\1{10}")) {
                return false;
            }
            return checkDigit(digits, 9) == digits.charAt(9) - '0'
                    && checkDigit(digits, 10) == digits.charAt(10) - '0';
        }

        /** The check digit of the first count digits, weighted count+1 down to 2. */
        private int checkDigit(String digits, int count) {
            int sum = 0;
            for (int i = 0; i < count; i++) {
                sum += (digits.charAt(i) - '0') * (count + 1 - i);
            }
            int rest = sum % 11;
            return rest < 2 ? 0 : 11 - rest;
        }
    };

    /**
     * A two-digit area code (11 to 99, no zero digit) and then either a nine-digit mobile number
     * starting with 9 or an eight-digit number starting with 2 to 9; spaces, brackets and dashes
     * between them are allowed, as in (11) 98765-4321.
     */
    Validador TELFONE = new Validador() {
        @Override
        public boolean ehValido(String valor) {
            if (valor == null || !valor.matches("[\\d ()\\-]+")) {
                return false;
            }
            return valor.replaceAll("\\D", "").matches("[1-9][1-9](9\\d{8}|[2-9]\\d{7})");
        }
    };

    boolean ehValido(String valor);
}
