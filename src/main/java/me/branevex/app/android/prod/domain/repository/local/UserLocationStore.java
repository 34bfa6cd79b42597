/*
 * Keeps a single UserLocationEntity under one SnappyDB key, and reads, writes or deletes it either
 * directly or through RxJava Observables. Every method opens the database with the shared static
 * context, so setContext must run before any of them. Each call opens and closes the database
 * itself. The Observable variants do their work only when subscribed, on the Android main thread,
 * and report the outcome through onNext, onCompleted or onError.
 */
package me.branevex.app.android.prod.domain.repository.local;

import android.content.Context;

import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

import me.branevex.app.android.prod.analytics.AnalyticsTracker;
import me.branevex.app.android.prod.domain.entity.UserLocationEntity;

import rx.Observable;
import rx.Emitter;
import rx.functions.Action1;

public final class UserLocationStore {

    private static final String tag = UserLocationStore.class.getSimpleName();

    private static final String LOCATION_KEY = "USER_LOCATION_KEY";

    /**
     * Shared by every method for DBFactory.open; it stays null until setContext is called.
     */
    private static Context context;

    // Public methods
    public static void setContext(final Context context) {
        UserLocationStore.context = context;
    }

    /**
     * @return Synchronously returns the location of the current user or null if not found
     * @throws LocalRepositoryException
     */
    public synchronized static UserLocationEntity getLastLocation() throws LocalRepositoryException {

        UserLocationEntity userLocationEntity = null;
        try {

            final DB snappyDB = DBFactory.open(context);

            if (snappyDB.exists(LOCATION_KEY)) {

                // Reads back the object that saveLastLocation stored with put; when the key is
                // absent the method returns null instead of throwing.
                userLocationEntity = snappyDB.getObject(LOCATION_KEY, UserLocationEntity.class);
            }
            snappyDB.close();

        } catch (SnappydbException exception) {

            AnalyticsTracker.logError(tag, "Exception obtaining brand subscriptions", exception);
            // The SnappyDB failure is wrapped so callers see only LocalRepositoryException;
            // observeLastLocation forwards it to onError.
            throw new LocalRepositoryException(exception);
        }

        return userLocationEntity;
    }

    /**
     * @return Asynchronously returns the location of the current user
     */
    public synchronized static Observable<UserLocationEntity> observeLastLocation() {

        // Nothing is read until subscription. The read goes through getLastLocation, so it is
        // still serialized by that method's lock. BackpressureMode.LATEST keeps only the newest
        // pending item, and at most one item is ever emitted.
        return Observable.create(new Action1<Emitter<UserLocationEntity>>() {
            @Override
            public void call(Emitter<UserLocationEntity> subscriber) {
                try {

                    final UserLocationEntity location = getLastLocation();

                    // An empty store gives a stream that completes without items, so subscribers
                    // must not rely on onNext being called.
                    if (null != location) {
                        subscriber.onNext(location);
                    }
                    subscriber.onCompleted();

                } catch (LocalRepositoryException exception) {
                    subscriber.onError(exception);
                }
            }
        }, Emitter.BackpressureMode.LATEST).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * @param location -> User location to be stored in local database.
     * @return Asynchronously saves the last selected user location (of the current user).
     */
    public synchronized static Observable<Void> saveLastLocation(final UserLocationEntity location) {

        // Emits no items: subscribers get onCompleted after the put and close, or onError with the
        // unwrapped SnappydbException.
        return Observable.create(new Action1<Emitter<Void>>() {
            @Override
            public void call(Emitter<Void> subscriber) {
                try {

                    final DB snappyDB = DBFactory.open(context);
                    snappyDB.put(LOCATION_KEY, location);
                    snappyDB.close();

                    subscriber.onCompleted();
                } catch (SnappydbException exception) {

                    AnalyticsTracker.logError(tag, "Exception saving last location", exception);
                    subscriber.onError(exception);
                }
            }
        }, Emitter.BackpressureMode.LATEST).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * @return Asynchronously removes the last selected location from local Database.
     */
    public synchronized static Observable<Void> clearLastLocationAsync() {

        return Observable.create(new Action1<Emitter<Void>>() {
            @Override
            public void call(Emitter<Void> subscriber) {

                // The boolean result of removeLastLocation is not checked, so this stream
                // completes even when the delete failed and was only logged.
                removeLastLocation();
                subscriber.onCompleted();
            }
        }, Emitter.BackpressureMode.LATEST).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * @return true if the last selected location was removed successfully, false if not.
     */
    public synchronized static boolean removeLastLocation() {

        // Returns true when the key was deleted and also when it was never present; only a
        // SnappydbException, which is logged, leaves false.
        boolean success = false;

        try {

            final DB snappyDB = DBFactory.open(context);

            if (snappyDB.exists(LOCATION_KEY)) {
                snappyDB.del(LOCATION_KEY);
            }
            snappyDB.close();
            success = true;

        } catch (SnappydbException e) {
            AnalyticsTracker.logError(tag, "Error removing last selected location", e);
        }

        return success;
    }
}
