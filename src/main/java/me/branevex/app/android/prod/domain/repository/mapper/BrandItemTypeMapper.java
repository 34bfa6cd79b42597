/*
 * Maps the raw item type strings from the server to BrandItemType values, returning null for any
 * other string so callers can skip unknown kinds.
 */
package me.branevex.app.android.prod.domain.repository.mapper;

import android.support.annotation.Nullable;

import me.branevex.app.android.prod.domain.dto.BrandItemType;

public final class BrandItemTypeMapper {

    @Nullable
    public static BrandItemType toBrandItemType(final String brandItemType) {

        BrandItemType brandItemTypeDto = null;

        // Matching is exact and case-sensitive, so "Offer" yields null; a null argument throws
        // NullPointerException, because a switch on a String dereferences it.
        switch (brandItemType) {
            case "offer":
                brandItemTypeDto = BrandItemType.OFFER;
                break;
            case "reward":
                brandItemTypeDto = BrandItemType.REWARD;
                break;
        }

        return brandItemTypeDto;
    }
}
