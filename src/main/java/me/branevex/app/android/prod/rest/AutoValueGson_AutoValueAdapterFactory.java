/*
 * Routes Gson's request for a type adapter to the static typeAdapter(gson) method of the first
 * listed body class that the requested raw type matches, and declines every other type.
 * DefaultConverterFactory registers it through AutoValueAdapterFactory.create() on the Gson behind
 * the Retrofit converter. Request and response bodies of these classes are therefore read and
 * written through their own adapters. The factory holds no state of its own; the Gson instance it
 * is handed is passed unchanged to the chosen typeAdapter method. The checks run in a fixed order,
 * and the first match wins.
 */
package me.branevex.app.android.prod.rest;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import me.branevex.app.android.prod.rest.body.EmptyRequestBody;
import me.branevex.app.android.prod.rest.body.ForbiddenResponseBody;
import me.branevex.app.android.prod.rest.body.MetaDataItems;
import me.branevex.app.android.prod.rest.body.MetaDataResponse;
import me.branevex.app.android.prod.rest.body.activity.ListUserActivityResponse;
import me.branevex.app.android.prod.rest.body.activity.UserActivitiesResponseBody;
import me.branevex.app.android.prod.rest.body.activity.UserActivityResponse;
import me.branevex.app.android.prod.rest.body.brand.BrandBody;
import me.branevex.app.android.prod.rest.body.brand.BrandCategoryResponse;
import me.branevex.app.android.prod.rest.body.brand.cards.BrandCardRuleBody;
import me.branevex.app.android.prod.rest.body.brand.cards.BrandCategoryResponseBody;
import me.branevex.app.android.prod.rest.body.brand.cards.CardBrandResponseBody;
import me.branevex.app.android.prod.rest.body.brand.cards.CardsMemberGetMemberResponse;
import me.branevex.app.android.prod.rest.body.brand.cards.RedeemableCardBody;
import me.branevex.app.android.prod.rest.body.brand.cards.SubscriptionCardBody;
import me.branevex.app.android.prod.rest.body.brand.items.BrandItemDetailsBody;
import me.branevex.app.android.prod.rest.body.brand.items.BrandItemsResponseBody;
import me.branevex.app.android.prod.rest.body.brand.items.details.DetailFormattedRules;
import me.branevex.app.android.prod.rest.body.brand.items.details.OfferDetailResponseBody;
import me.branevex.app.android.prod.rest.body.brand.items.details.RewardDetailResponseBody;
import me.branevex.app.android.prod.rest.body.brand.purchase.PurchaseResponse;
import me.branevex.app.android.prod.rest.body.brand.subscriptions.BrandSubscriptionRequest;
import me.branevex.app.android.prod.rest.body.brand.subscriptions.PointSummaryItemResponse;
import me.branevex.app.android.prod.rest.body.brand.subscriptions.PointSummaryResponse;
import me.branevex.app.android.prod.rest.body.brand.subscriptions.ReceiptResponse;
import me.branevex.app.android.prod.rest.body.extraction.ExtractionDataResponseBody;
import me.branevex.app.android.prod.rest.body.extraction.ExtractionItemResponseBody;
import me.branevex.app.android.prod.rest.body.extraction.ExtractionValuesResponseBody;
import me.branevex.app.android.prod.rest.body.extraction.ReceiptExtractRequestBody;
import me.branevex.app.android.prod.rest.body.extraction.ReceiptExtractResponseBody;
import me.branevex.app.android.prod.rest.body.help.contact.ContactDataBody;
import me.branevex.app.android.prod.rest.body.help.contact.ContactRequestBody;
import me.branevex.app.android.prod.rest.body.help.faq.CategoryFaqResponseBody;
import me.branevex.app.android.prod.rest.body.help.faq.FaqResponseBody;
import me.branevex.app.android.prod.rest.body.help.faq.FeedbackRequestBody;
import me.branevex.app.android.prod.rest.body.help.faq.QuestionFaqResponseBody;
import me.branevex.app.android.prod.rest.body.location.LatLongBody;
import me.branevex.app.android.prod.rest.body.location.UserLocationRequestBody;
import me.branevex.app.android.prod.rest.body.notification.NotificationResponseBody;
import me.branevex.app.android.prod.rest.body.notification.ReadNotificationRequestBody;
import me.branevex.app.android.prod.rest.body.notification.UnreadResponseBody;
import me.branevex.app.android.prod.rest.body.opportunities.OpportunityResponseBody;
import me.branevex.app.android.prod.rest.body.promo.PromoCodeRedeemResponse;
import me.branevex.app.android.prod.rest.body.promo.RedeemPromoCodeRequest;
import me.branevex.app.android.prod.rest.body.receipt.contest.ContestReceiptRequest;
import me.branevex.app.android.prod.rest.body.receipt.contest.ContestReceiptRequestData;
import me.branevex.app.android.prod.rest.body.receipt.create.CreateReceiptRequestBody;
import me.branevex.app.android.prod.rest.body.receipt.create.ReceiptDataRequestBody;
import me.branevex.app.android.prod.rest.body.receipt.create.ReceiptResponseBody;
import me.branevex.app.android.prod.rest.body.receipt.create.ReceiptReviewRequestBody;
import me.branevex.app.android.prod.rest.body.redeem.RedeemRequestBody;
import me.branevex.app.android.prod.rest.body.redeem.RedeemResponseBody;
import me.branevex.app.android.prod.rest.body.registrations.UserRegisterRequestBody;
import me.branevex.app.android.prod.rest.body.registrations.UserRegistrationWithDeviceRequestBody;
import me.branevex.app.android.prod.rest.body.session.LoginFacebookRequestBody;
import me.branevex.app.android.prod.rest.body.session.LoginRequestBody;
import me.branevex.app.android.prod.rest.body.session.LoginResponseBody;
import me.branevex.app.android.prod.rest.body.session.UserDeviceBody;
import me.branevex.app.android.prod.rest.body.store.StoreCityResponseBody;
import me.branevex.app.android.prod.rest.body.store.StoreResponse;
import me.branevex.app.android.prod.rest.body.user.AcceptUseTermsRequestBody;
import me.branevex.app.android.prod.rest.body.user.ClearUserSuspensionRequestBody;
import me.branevex.app.android.prod.rest.body.user.PhoneCodeActivationRequestBody;
import me.branevex.app.android.prod.rest.body.user.ProfileActivationStatusBody;
import me.branevex.app.android.prod.rest.body.user.ProfileResponseBody;
import me.branevex.app.android.prod.rest.body.user.UserProfileRequestBody;
import me.branevex.app.android.prod.rest.body.user.UserRequestBody;

/**
 * Each branch casts a concrete class's adapter to TypeAdapter<T>, which the compiler cannot verify
 * because T is erased, so the warning is silenced for the whole class. The cast is not checked at
 * runtime either, so a mismatch would only surface where the caller uses the adapter.
 */
@SuppressWarnings("unchecked")
public final class AutoValueGson_AutoValueAdapterFactory extends AutoValueAdapterFactory {
    /**
     * Gson calls this for each type it needs to serialize or deserialize, passing itself and the
     * type token. A non-null result becomes that type's adapter, while null lets Gson go on to its
     * other factories, ending with its built-in and reflective ones. A generic type such as
     * List<ReceiptResponse> arrives with raw type List and matches nothing here. Gson's collection
     * adapter then handles it and asks for the element type, which brings ReceiptResponse back
     * through this method and into its own branch.
     */
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Only the raw class is compared, so type arguments play no part; for a plain class token,
        // the raw type is the class itself.
        Class<? super T> rawType = type.getRawType();
        // Each test asks whether rawType is the listed class or one of its subclasses, so a
        // subclass of a listed class gets that class's adapter. Tests run top to bottom and return
        // at the first hit, so if one listed class extended another, whichever branch came earlier
        // would decide. Supporting a new body class means adding its own branch here and giving
        // that class a static typeAdapter(Gson). Example: a token for String fails every test,
        // because none of these classes is String or a supertype of it.
        if (ContestReceiptRequestData.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) ContestReceiptRequestData.typeAdapter(gson);
        else if (ContestReceiptRequest.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) ContestReceiptRequest.typeAdapter(gson);
        else if (CreateReceiptRequestBody.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) CreateReceiptRequestBody.typeAdapter(gson);
        else if (ReceiptDataRequestBody.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) ReceiptDataRequestBody.typeAdapter(gson);
        else if (ReceiptResponseBody.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) ReceiptResponseBody.typeAdapter(gson);
        else if (ReceiptReviewRequestBody.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) ReceiptReviewRequestBody.typeAdapter(gson);
        else if (ExtractionItemResponseBody.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) ExtractionItemResponseBody.typeAdapter(gson);
        else if (ExtractionDataResponseBody.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) ExtractionDataResponseBody.typeAdapter(gson);
        else if (ReceiptExtractRequestBody.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) ReceiptExtractRequestBody.typeAdapter(gson);
        else if (ReceiptExtractResponseBody.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) ReceiptExtractResponseBody.typeAdapter(gson);
        else if (ExtractionValuesResponseBody.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) ExtractionValuesResponseBody.typeAdapter(gson);
        else if (MetaDataResponse.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) MetaDataResponse.typeAdapter(gson);
        else if (RedeemRequestBody.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) RedeemRequestBody.typeAdapter(gson);
        else if (RedeemResponseBody.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) RedeemResponseBody.typeAdapter(gson);
        else if (StoreCityResponseBody.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) StoreCityResponseBody.typeAdapter(gson);
        else if (StoreResponse.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) StoreResponse.typeAdapter(gson);
        else if (EmptyRequestBody.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) EmptyRequestBody.typeAdapter(gson);
        else if (UserRegisterRequestBody.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) UserRegisterRequestBody.typeAdapter(gson);
        else if (UserRegistrationWithDeviceRequestBody.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) UserRegistrationWithDeviceRequestBody.typeAdapter(gson);
        else if (FeedbackRequestBody.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) FeedbackRequestBody.typeAdapter(gson);
        else if (QuestionFaqResponseBody.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) QuestionFaqResponseBody.typeAdapter(gson);
        else if (CategoryFaqResponseBody.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) CategoryFaqResponseBody.typeAdapter(gson);
        else if (FaqResponseBody.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) FaqResponseBody.typeAdapter(gson);
        else if (ContactRequestBody.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) ContactRequestBody.typeAdapter(gson);
        else if (ContactDataBody.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) ContactDataBody.typeAdapter(gson);
        else if (LatLongBody.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) LatLongBody.typeAdapter(gson);
        else if (UserLocationRequestBody.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) UserLocationRequestBody.typeAdapter(gson);
        else if (ListUserActivityResponse.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) ListUserActivityResponse.typeAdapter(gson);
        else if (UserActivitiesResponseBody.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) UserActivitiesResponseBody.typeAdapter(gson);
        else if (UserActivityResponse.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) UserActivityResponse.typeAdapter(gson);
        else if (ForbiddenResponseBody.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) ForbiddenResponseBody.typeAdapter(gson);
        else if (NotificationResponseBody.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) NotificationResponseBody.typeAdapter(gson);
        else if (UnreadResponseBody.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) UnreadResponseBody.typeAdapter(gson);
        else if (ReadNotificationRequestBody.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) ReadNotificationRequestBody.typeAdapter(gson);
        else if (OpportunityResponseBody.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) OpportunityResponseBody.typeAdapter(gson);
        else if (ReceiptResponse.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) ReceiptResponse.typeAdapter(gson);
        else if (PointSummaryItemResponse.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) PointSummaryItemResponse.typeAdapter(gson);
        else if (BrandSubscriptionRequest.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) BrandSubscriptionRequest.typeAdapter(gson);
        else if (PointSummaryResponse.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) PointSummaryResponse.typeAdapter(gson);
        else if (BrandItemDetailsBody.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) BrandItemDetailsBody.typeAdapter(gson);
        else if (RewardDetailResponseBody.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) RewardDetailResponseBody.typeAdapter(gson);
        else if (DetailFormattedRules.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) DetailFormattedRules.typeAdapter(gson);
        else if (OfferDetailResponseBody.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) OfferDetailResponseBody.typeAdapter(gson);
        else if (BrandItemsResponseBody.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) BrandItemsResponseBody.typeAdapter(gson);
        else if (BrandCardRuleBody.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) BrandCardRuleBody.typeAdapter(gson);
        else if (RedeemableCardBody.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) RedeemableCardBody.typeAdapter(gson);
        else if (SubscriptionCardBody.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) SubscriptionCardBody.typeAdapter(gson);
        else if (BrandCategoryResponseBody.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) BrandCategoryResponseBody.typeAdapter(gson);
        else if (CardsMemberGetMemberResponse.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) CardsMemberGetMemberResponse.typeAdapter(gson);
        else if (CardBrandResponseBody.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) CardBrandResponseBody.typeAdapter(gson);
        else if (BrandBody.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) BrandBody.typeAdapter(gson);
        else if (PurchaseResponse.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) PurchaseResponse.typeAdapter(gson);
        else if (BrandCategoryResponse.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) BrandCategoryResponse.typeAdapter(gson);
        else if (ProfileActivationStatusBody.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) ProfileActivationStatusBody.typeAdapter(gson);
        else if (ProfileResponseBody.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) ProfileResponseBody.typeAdapter(gson);
        else if (UserRequestBody.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) UserRequestBody.typeAdapter(gson);
        else if (UserProfileRequestBody.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) UserProfileRequestBody.typeAdapter(gson);
        else if (PhoneCodeActivationRequestBody.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) PhoneCodeActivationRequestBody.typeAdapter(gson);
        else if (ClearUserSuspensionRequestBody.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) ClearUserSuspensionRequestBody.typeAdapter(gson);
        else if (AcceptUseTermsRequestBody.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) AcceptUseTermsRequestBody.typeAdapter(gson);
        else if (MetaDataItems.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) MetaDataItems.typeAdapter(gson);
        else if (RedeemPromoCodeRequest.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) RedeemPromoCodeRequest.typeAdapter(gson);
        else if (PromoCodeRedeemResponse.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) PromoCodeRedeemResponse.typeAdapter(gson);
        else if (UserDeviceBody.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) UserDeviceBody.typeAdapter(gson);
        else if (LoginResponseBody.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) LoginResponseBody.typeAdapter(gson);
        else if (LoginFacebookRequestBody.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) LoginFacebookRequestBody.typeAdapter(gson);
        else if (LoginRequestBody.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) LoginRequestBody.typeAdapter(gson);

        // Reached by every type not matched above, such as String, boxed numbers, collections and
        // maps, which Gson then serves with its other adapters. Returning null rather than
        // throwing is what lets this factory share one Gson with the default adapters.
        return null;
    }
}
