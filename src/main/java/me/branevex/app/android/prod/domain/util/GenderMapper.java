/*
 * Converts between Gender and its text form; text that is unrecognized or null maps to OTHER.
 */
package me.branevex.app.android.prod.domain.util;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import me.branevex.app.android.prod.domain.dto.Gender;

public final class GenderMapper {

	@NonNull
	public static String genderToString(@NonNull Gender gender) {
		switch (gender) {
			case MALE:
				return "male";
			case FEMALE:
				return "female";
			case OTHER:
			// OTHER and any other constant yield "Outros". parseGender does not match that text,
			// but it still maps back to OTHER through its fallback.
			default:
				return "Outros";
		}
	}

	@NonNull
	public static Gender parseGender(@Nullable String gender) {
		// The string comes first in each equals call, so a null argument simply falls through to
		// OTHER. Matching is exact and case-sensitive, so "Male" gives OTHER.
		if ("male".equals(gender) || "masculino".equals(gender)) {
			return Gender.MALE;
		} else if ("female".equals(gender) || "feminino".equals(gender)) {
			return Gender.FEMALE;
		} else {
			return Gender.OTHER;
		}
	}
}
