/*
 * Builds a Purchase from one purchase response, converting its status and type strings through
 * their enums' fromString and parsing its creation time with an ISO date-time formatter. Several
 * fields are renamed on the way: points become the number of seals, receiptsCount the number of
 * coupons, and url the image URL.
 */
package me.branevex.app.android.prod.domain.repository.mapper;

import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;

import java.text.ParseException;
import java.util.Date;

import me.branevex.app.android.prod.domain.dto.purchase.Purchase;
import me.branevex.app.android.prod.domain.dto.purchase.PurchaseStatus;
import me.branevex.app.android.prod.domain.dto.purchase.PurchaseType;
import me.branevex.app.android.prod.rest.body.brand.purchase.PurchaseResponse;
import me.branevex.app.android.prod.util.DateFormatter;

/**
 * Handles the mapping of data from the servers to objects the application can interact with.
 */
public final class PurchaseMapper {

    private final DateFormatter dateParser = DateFormatter.isoDateTime();

    @NonNull
    @WorkerThread
    public Purchase toPurchase(final PurchaseResponse purchaseResponse) throws ParseException {
        // createdAt is parsed unconditionally, so a malformed value makes this method throw
        // ParseException instead of returning a Purchase.
        return Purchase.builder()
                .id(purchaseResponse.id())
                .purchaseStatus(PurchaseStatus.fromString(purchaseResponse.status()))
                .numberOfSeals(purchaseResponse.points())
                .createdAt(parseDate(purchaseResponse.createdAt()))
                .numberOfCoupons(purchaseResponse.receiptsCount())
                .imageUrl(purchaseResponse.url())
                .purchaseType(PurchaseType.fromString(purchaseResponse.type()))
                .build();
    }

    private Date parseDate(final String date)
            throws ParseException {

        return dateParser.parse(date);
    }

}// end class
