/*
 * Formats a double as text with an "R$ " prefix, digit grouping and exactly two fraction digits,
 * using the shared DecimalFormat below.
 */
package me.branevex.app.android.prod.domain.util;

import android.support.annotation.NonNull;

import java.text.DecimalFormat;

public final class CurrencyFormat {

	@NonNull
	private static final DecimalFormat format = new DecimalFormat("R$ #,##0.00");

	@NonNull
	public static String formatCurrency(double value) {
		return format.format(value);
	}
}
