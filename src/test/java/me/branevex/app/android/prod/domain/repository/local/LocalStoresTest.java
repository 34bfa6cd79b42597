/*
 * Exercises the two local stores against Robolectric's application context. LoginStore is
 * synchronous and is checked by reading back, then clearing. UserLocationStore returns
 * Observables, so each subscription is followed by running the main looper's queued messages
 * before its TestSubscriber is checked.
 */
package me.branevex.app.android.prod.domain.repository.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import me.branevex.app.android.prod.domain.entity.LoginEntity;
import me.branevex.app.android.prod.domain.entity.UserLocationEntity;
import rx.observers.TestSubscriber;

@RunWith(RobolectricTestRunner.class)
public class LocalStoresTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void loginIsKeptUntilCleared() {
        LoginStore.saveLogin(new LoginEntity("7", "tok-7"), context);

        assertEquals("tok-7", LoginStore.getLogin(context).getToken());
        assertEquals("7", LoginStore.getLogin(context).getId());

        LoginStore.clearLogin(context);
        assertNull(LoginStore.getLogin(context));
    }

    @Test
    public void savedLocationIsReadBackUntilRemoved() throws Exception {
        // The static store is given the context before any call into it.
        UserLocationStore.setContext(context);
        TestSubscriber<Void> saved = new TestSubscriber<>();
        UserLocationStore.saveLastLocation(new UserLocationEntity(-23.5, -46.6, "Av. Paulista")).subscribe(saved);
        shadowOf(Looper.getMainLooper()).idle();
        saved.assertCompleted();

        TestSubscriber<UserLocationEntity> read = new TestSubscriber<>();
        UserLocationStore.observeLastLocation().subscribe(read);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Av. Paulista", read.getOnNextEvents().get(0).getDescription());
        // A delta of 0 is enough because the value is stored and read back, not computed.
        assertEquals(-46.6, read.getOnNextEvents().get(0).getLongitude(), 0);

        assertTrue(UserLocationStore.removeLastLocation());
        TestSubscriber<UserLocationEntity> afterRemoval = new TestSubscriber<>();
        UserLocationStore.observeLastLocation().subscribe(afterRemoval);
        shadowOf(Looper.getMainLooper()).idle();
        // After removal, the observable completes without emitting, rather than emitting null or
        // an error.
        afterRemoval.assertNoValues();
        afterRemoval.assertCompleted();
    }
}
