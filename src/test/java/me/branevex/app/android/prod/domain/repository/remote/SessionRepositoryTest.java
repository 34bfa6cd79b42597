/*
 * Checks the e-mail login round trip against a MockWebServer. It verifies the request's method and
 * path, the JSON body keys including the nested user_device object, and then the LoginEntity
 * parsed from the queued response. The callback only arrives after main looper messages run, so
 * the test polls, idling the looper between short sleeps, until the callback has filled the
 * one-element array.
 */
package me.branevex.app.android.prod.domain.repository.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import me.branevex.app.android.prod.domain.dto.EmailLogin;
import me.branevex.app.android.prod.domain.dto.UserDevice;
import me.branevex.app.android.prod.domain.entity.LoginEntity;
import me.branevex.app.android.prod.domain.repository.RepositoryCallback;
import me.branevex.app.android.prod.domain.repository.RepositoryError;
import me.branevex.app.android.prod.rest.SessionManager;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class SessionRepositoryTest {

    private final MockWebServer server = new MockWebServer();

    @Before
    public void startServer() throws Exception {
        server.start();
        System.setProperty("branevex.server", server.url("/").toString());
        SessionManager.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() throws Exception {
        System.clearProperty("branevex.server");
        server.shutdown();
    }

    @Test
    public void emailLoginSendsTheBodyKeysAndReadsTheLogin() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"data\":{\"id\":\"7\",\"token\":\"tok-7\"}}"));
        // A one-element array lets the anonymous callback store its result where the test can read
        // it, since captured locals must be effectively final.
        final LoginEntity[] login = new LoginEntity[1];

        new SessionRepository().loginWithEmail(
                UserDevice.builder().deviceId("device-1").devicePushToken("push-1").build(),
                new EmailLogin("ana@example.com", "secret"),
                new RepositoryCallback<LoginEntity>() {
                    @Override
                    public void onSuccess(LoginEntity data) {
                        login[0] = data;
                    }

                    @Override
                    public void onError(RepositoryError error) {
                        throw new AssertionError(error);
                    }
                });

        // Waits up to ten seconds for the call to reach the server; a null result here fails on
        // the next line.
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("POST /api/auth/v1/session HTTP/1.1", request.getRequestLine());
        // The body is parsed as JSON, so key order and spacing do not matter.
        JsonObject body = new JsonParser().parse(request.getBody().readUtf8()).getAsJsonObject();
        assertEquals("ana@example.com", body.get("email").getAsString());
        assertEquals("secret", body.get("password").getAsString());
        JsonObject device = body.getAsJsonObject("user_device");
        assertEquals("device-1", device.get("device_id").getAsString());
        assertEquals("push-1", device.get("device_push_token").getAsString());

        // At most 500 rounds of 10 ms, about five seconds, stopping as soon as the callback has
        // run.
        for (int i = 0; i < 500 && login[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(login[0]);
        assertEquals("7", login[0].getId());
        assertEquals("tok-7", login[0].getToken());
    }
}
