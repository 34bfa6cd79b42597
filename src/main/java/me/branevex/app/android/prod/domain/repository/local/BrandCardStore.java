/*
 * Keeps the list of BrandCardEntity objects as one serialized array under a single SnappyDB key,
 * opened from a context that setContext must supply first. Every method is static and synchronized
 * on the class, so loads, saves and the read-modify-write in addBrandCards cannot interleave
 * across threads. Readers get a fresh list built from the stored array, or an empty list, and
 * observeBrandCards wraps the same load in an RxJava Observable.
 */
package me.branevex.app.android.prod.domain.repository.local;

import android.content.Context;

import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.branevex.app.android.prod.analytics.AnalyticsTracker;
import me.branevex.app.android.prod.domain.entity.brand.BrandCardEntity;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public final class BrandCardStore {

    private static final String tag = BrandCardStore.class.getSimpleName();

    /**
     * Shared by every method; each database call opens from it, so setContext has to run before
     * any load or save.
     */
    private static Context appContext;

    public static void setContext(Context context) {
        BrandCardStore.appContext = context;
    }

    /**
     * Copies the stored array into a new ArrayList sized to it; when the key is absent the result
     * is Collections.emptyList(), which cannot be modified. Database errors are logged and
     * rethrown wrapped in LocalRepositoryException.
     */
    public synchronized static List<BrandCardEntity> loadBrandCards() throws LocalRepositoryException {
        List<BrandCardEntity> cards;
        try {
            DB db = DBFactory.open(appContext);
            if (db.exists("BRAND_CARDS_KEY")) {
                BrandCardEntity[] cardArray = db.getObjectArray("BRAND_CARDS_KEY", BrandCardEntity.class);
                cards = new ArrayList<>(cardArray.length);
                Collections.addAll(cards, cardArray);
            } else {
                cards = Collections.emptyList();
            }
            db.close();
        } catch (SnappydbException e) {
            AnalyticsTracker.logError(tag, "Exception obtaining brand subscriptions", e);
            throw new LocalRepositoryException(e);
        }
        return cards;
    }

    /**
     * Synchronizing this method guards only the building of the Observable; the load runs later
     * for each subscriber, where loadBrandCards takes the lock itself.
     */
    public synchronized static Observable<List<BrandCardEntity>> observeBrandCards() {
        // Emits the loaded list once and then completes, or passes the LocalRepositoryException to
        // onError.
        return Observable.create(new Action1<rx.Emitter<List<BrandCardEntity>>>() {
                               @Override
                               public void call(rx.Emitter<List<BrandCardEntity>> objectSingleEmitter) {
                                   try {
                                       objectSingleEmitter.onNext(loadBrandCards());
                                       objectSingleEmitter.onCompleted();
                                   } catch (LocalRepositoryException e) {
                                       objectSingleEmitter.onError(e);
                                   }
                               }
                           }, rx.Emitter.BackpressureMode.LATEST)
                   .subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Scans a freshly loaded list for a matching id and returns null when no card has that id; a
     * failed load throws instead.
     */
    public synchronized static BrandCardEntity getBrandCard(long brandId) throws LocalRepositoryException {
        List<BrandCardEntity> brandCards = loadBrandCards();
        for (BrandCardEntity card: brandCards) {
            if (card.getId() == brandId) {
                return card;
            }
        }
        return null;
    }

    public synchronized static void saveBrandCards(List<BrandCardEntity> brandCards) {
        try {
            DB db = DBFactory.open(appContext);
            // The list becomes a BrandCardEntity array so it is stored as one value, replacing
            // whatever array was there before.
            db.put("BRAND_CARDS_KEY", (Serializable[]) brandCards.toArray(new BrandCardEntity[brandCards.size()]));
            db.close();
        } catch (SnappydbException e) {
            AnalyticsTracker.logError(tag, "Exception obtaining brand subscriptions", e);
        }
    }

    /**
     * Appends to the stored cards rather than replacing them, with no check for cards already
     * present, so adding the same card twice stores it twice. If the load fails, the error is
     * logged and nothing is saved.
     */
    public synchronized static void addBrandCards(List<BrandCardEntity> brandCards) {
        try {
            // Copied because the stored list may be immutable when nothing is saved yet
            List<BrandCardEntity> cards = new ArrayList<>(loadBrandCards());
            cards.addAll(brandCards);
            saveBrandCards(cards);
        } catch (LocalRepositoryException e) {
            AnalyticsTracker.logError(tag, "Exception obtaining brand subscriptions", e);
        }
    }

    /**
     * Returns true even when there was nothing to delete; false only on a database error.
     */
    public synchronized static boolean clearBrandCards() {
        try {
            DB snappyDb = DBFactory.open(appContext);
            if (snappyDb.exists("BRAND_CARDS_KEY")) {
                snappyDb.del("BRAND_CARDS_KEY");
            }
            snappyDb.close();
            return true;
        } catch (SnappydbException e) {
            AnalyticsTracker.logError(tag, "Error removing brand cards key", e);
        }
        return false;
    }

}
