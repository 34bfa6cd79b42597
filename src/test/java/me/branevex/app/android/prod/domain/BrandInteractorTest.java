/*
 * Runs BrandInteractor against a MockWebServer that answers two queued brand pages in order.
 * Before each test, the server address goes into the branevex.server property, the card store gets
 * the application context, and a login is saved, so requests carry that login's token. The test
 * checks the request path and header, the JSON-to-entity mapping of one fully populated brand, and
 * that fetching page 2 adds to what page 1 stored instead of replacing it.
 */
package me.branevex.app.android.prod.domain;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import me.branevex.app.android.prod.domain.dto.BrandCardContainer;
import me.branevex.app.android.prod.domain.dto.Coordinates;
import me.branevex.app.android.prod.domain.entity.LoginEntity;
import me.branevex.app.android.prod.domain.entity.brand.BrandCardEntity;
import me.branevex.app.android.prod.domain.repository.local.BrandCardStore;
import me.branevex.app.android.prod.domain.repository.local.LoginStore;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class BrandInteractorTest {

    /**
     * A brand with every optional block present. Field names are in the server's snake_case, so
     * each assertion below checks one renamed mapping, such as card_pin to the logo image or
     * points to the required points.
     */
    private static final String FIRST_PAGE = "{\"data\":[{\"id\":11,\"name\":\"Cafe Sol\",\"card_pin\":\"pin.png\","
            + "\"card\":\"card.png\",\"distance\":1.5,\"nearest_store\":\"Centro\",\"stores_count\":3,"
            + "\"primary_color\":\"#FF0000\",\"minimum_receipt_value\":10.0,"
            + "\"reward\":{\"id\":5,\"main_image\":\"reward.png\",\"name\":\"Free coffee\",\"description\":\"One cup\",\"points\":120},"
            + "\"offer\":{\"id\":6,\"main_image\":\"offer.png\",\"name\":\"2 for 1\",\"description\":\"Today\"},"
            + "\"subscription\":{\"id\":8,\"balance\":40,\"message\":\"Hi\",\"m2m\":{\"code\":\"ANA1\",\"link\":\"l\",\"text\":\"t\"}},"
            + "\"category\":{\"id\":\"c1\",\"title\":\"Food\",\"color\":\"#00FF00\"},"
            + "\"rules\":[{\"order\":1,\"image\":\"r.png\",\"title\":\"Rule\",\"details\":\"Buy 10\",\"value\":2.5}]}],"
            + "\"meta\":{\"page\":1,\"total_pages\":2,\"total_count\":2}}";
    /**
     * A minimal brand that has a tag list and an empty rules list, used to check the stored tags
     * after the second fetch.
     */
    private static final String SECOND_PAGE = "{\"data\":[{\"id\":12,\"name\":\"Pao\",\"review_tags\":[\"fast\"],\"rules\":[]}],"
            + "\"meta\":{\"page\":2,\"total_pages\":2,\"total_count\":2}}";

    private final MockWebServer server = new MockWebServer();

    @Before
    public void logIn() throws Exception {
        server.start();
        System.setProperty("branevex.server", server.url("/").toString());
        Context context = RuntimeEnvironment.getApplication();
        BrandCardStore.setContext(context);
        LoginStore.saveLogin(new LoginEntity("7", "tok-7"), context);
    }

    @After
    public void stopServer() throws Exception {
        // Cleared so a later test in the same JVM does not send requests to a server that has been
        // shut down.
        System.clearProperty("branevex.server");
        server.shutdown();
    }

    @Test
    public void brandPagesBecomeCardsAndAreStoredInOrder() throws Exception {
        server.enqueue(new MockResponse().setBody(FIRST_PAGE));
        server.enqueue(new MockResponse().setBody(SECOND_PAGE));
        BrandInteractor interactor = new BrandInteractor();

        // Null for the last two arguments leaves them out of the query, as the asserted path
        // shows: only latitude, longitude and page are sent.
        BrandCardContainer first = interactor.fetchBrandCards(Coordinates.create(-23.5, -46.6), 1, null, null)
                .toBlocking().single();

        // takeRequest returns requests in arrival order, so this is the page 1 call.
        RecordedRequest request = server.takeRequest();
        assertEquals("/api/loyalty/v2/brands/?latitude=-23.5&longitude=-46.6&page=1", request.getPath());
        assertEquals("Token token=tok-7", request.getHeader("Authorization"));
        assertEquals(2, first.totalPages());
        BrandCardEntity card = first.brandCardEntities().get(0);
        assertEquals("pin.png", card.getLogoImage());
        assertEquals("reward.png", card.getReward().getImage());
        assertEquals(120, card.getReward().getRequiredPoints());
        assertEquals("offer.png", card.getOffer().getImage());
        assertEquals("ANA1", card.getSubscription().getMemberBrandCardEntity().getCode());
        assertEquals("Food", card.getCategory().getDescription());
        assertEquals("Buy 10", card.getRules().get(0).getDescription());
        // review_tags is missing: the adapter's default, an empty list, gives no tags.
        assertEquals(0, card.getStoreReviewTags().length);

        // The second queued response answers this call. Its result is not checked directly, only
        // what it leaves in the store.
        interactor.fetchBrandCards(Coordinates.create(-23.5, -46.6), 2, null, null).toBlocking().single();

        // A later page is added to the stored cards, read back through a new database instance.
        assertEquals(2, BrandCardStore.loadBrandCards().size());
        assertEquals("fast", BrandCardStore.getBrandCard(12).getStoreReviewTags()[0]);
        assertEquals("Cafe Sol", BrandCardStore.getBrandCard(11).getName());
    }
}
