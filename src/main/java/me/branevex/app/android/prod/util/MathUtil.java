/*
 * Computes logarithms by change of base; log2(8) is ln 8 / ln 2, about 3.
 */
package me.branevex.app.android.prod.util;

public class MathUtil {

    private static double logBase(double x, double base) {
        return Math.log(x) / Math.log(base);
    }

    public static double log2(double x) {
        return logBase(x, 2.0);
    }
}
