/*
 * Maps a backend action string to a UserActivityAction, with UNKNOWN for anything unrecognized and
 * for null.
 */
package me.branevex.app.android.prod.domain.util;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import me.branevex.app.android.prod.domain.dto.UserActivityAction;

public final class UserActivityActionMapper {

	@NonNull
	public static UserActivityAction parseUserActivityAction(@Nullable String action) {
		// Each match is exact and case-sensitive, and the literal is the receiver, so a null
		// action never throws and reaches UNKNOWN.
		if ("subscribe".equals(action)) {
			return UserActivityAction.SUBSCRIBE;
		} else if ("unsubscribe".equals(action)) {
			return UserActivityAction.UNSUBSCRIBE;
		} else if ("receipt_approved".equals(action)) {
			return UserActivityAction.RECEIPT_APPROVED;
		} else if ("receipt_rejected".equals(action)) {
			return UserActivityAction.RECEIPT_REJECTED;
		} else if ("reward_redeemed".equals(action)) {
			return UserActivityAction.REWARD_REDEEMED;
		} else if ("offer_redeemed".equals(action)) {
			return UserActivityAction.OFFER_REDEEMED;
		} else if ("receipt_sent".equals(action)) {
			return UserActivityAction.RECEIPT_SENT;
		} else if ("login".equals(action)) {
			return UserActivityAction.LOGIN;
		} else if ("logout".equals(action)) {
			return UserActivityAction.LOGOUT;
		} else if ("update_profile".equals(action)) {
			return UserActivityAction.UPDATE_PROFILE;
		} else {
			return UserActivityAction.UNKNOWN;
		}
	}

}
