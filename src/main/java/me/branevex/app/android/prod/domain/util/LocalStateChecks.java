/*
 * Wipes the app's locally kept data: brand rules, the last update time, validation data, review
 * status, the user profile, brand cards and the last location. The result is true only when every
 * step reports success.
 */
package me.branevex.app.android.prod.domain.util;

import android.content.Context;
import android.support.annotation.NonNull;

import me.branevex.app.android.prod.domain.repository.local.AppReviewStatusStore;
import me.branevex.app.android.prod.domain.repository.local.BrandCardStore;
import me.branevex.app.android.prod.domain.repository.local.BrandRuleStore;
import me.branevex.app.android.prod.domain.repository.local.LastUpdateTimeStore;
import me.branevex.app.android.prod.domain.repository.local.UserLocationStore;
import me.branevex.app.android.prod.domain.repository.local.UserProfileStore;
import me.branevex.app.android.prod.domain.repository.local.ValidationRequestStore;

public final class LocalStateChecks {

	/**
	 * Runs the local store operations in order; true only if every one of them succeeds.
	 */
	public static boolean canUseLocalData(@NonNull final Context context) {
		// && short-circuits, so the first step that returns false stops the chain and the
		// remaining stores are left untouched. The order of the calls therefore decides which data
		// is cleared when a step fails.
		return BrandRuleStore.clearBrandRules(context) &&
				LastUpdateTimeStore.clearLastUpdateTime(context) &&
				ValidationRequestStore.clearValidationData(context) &&
				AppReviewStatusStore.clearReviewStatus(context) &&
				UserProfileStore.clearUserProfile(context) &&
				BrandCardStore.clearBrandCards() &&
				UserLocationStore.removeLastLocation();
	}

}
