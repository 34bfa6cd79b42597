/*
 * Robolectric tests of how a receipt becomes a purchase: camera, image review, store rating, then
 * the receipt creation screen. They also cover a brand's purchase list and a single purchase's
 * coupon actions (zoom, contest, cancel, reload from a link). Each test signs in, fixes the device
 * position, grants the camera permission and registers one back camera before any screen is built.
 * Screens are built one after another from recorded intents, and the tests read and edit
 * server.server.data() directly, both to set up cases and to check what the app sent. Purchases
 * created during a test are told apart from the seeded ones by an id above 10000 (newPurchase).
 */
package me.branevex.app.android.prod.ui.features.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static me.branevex.app.android.prod.testing.StandInServerRule.card;
import static me.branevex.app.android.prod.testing.StandInServerRule.hasText;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import me.branevex.app.android.prod.R;
import me.branevex.app.android.prod.domain.BrandRuleInteractor;
import me.branevex.app.android.prod.domain.dto.NewReceipt;
import me.branevex.app.android.prod.testing.StandInServerRule;
import me.branevex.app.android.prod.ui.features.brand.BrandDetailsActivity;
import me.branevex.app.android.prod.ui.features.brand.BrandRulesActivity;
import me.branevex.app.android.prod.ui.features.brand.ConfirmContestWithPictureActivity;
import me.branevex.app.android.prod.ui.features.brand.CouponZoomActivity;
import me.branevex.app.android.prod.ui.features.brand.PurchaseActivity;
import me.branevex.app.android.prod.ui.features.camera.capture.CameraActivity;
import me.branevex.app.android.prod.ui.features.camera.create.CreateReceiptActivity;
import me.branevex.app.android.prod.ui.features.camera.review.ImageReviewActivity;
import me.branevex.app.android.prod.ui.features.camera.store.StoreReviewActivity;
import me.branevex.app.android.prod.ui.features.main.MainActivity;
import me.branevex.app.android.prod.ui.fragments.camera.preview.CameraSourcePreview;

/**
 * Receipts (photo or QR code) that become pending purchases, and a brand's purchases
 * with their coupons: zoom, contest, cancel.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceiptJobsTest {

    /**
     * JUnit makes a new rule for each test method, because it makes a new test object each time;
     * the data it holds is edited in place by several tests.
     */
    @Rule public StandInServerRule server = new StandInServerRule();

    /**
     * The application context builds intents and holds the shared preferences and the files
     * directory used below.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void logInNearPaulistaWithABackCamera() {
        server.logIn();
        StandInServerRule.placeDeviceAt(-23.5610, -46.6560);
        // The camera permission is granted up front, so camera screens open without a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // One back-facing camera, id 0, mounted at 90 degrees, is registered with ShadowCamera for
        // the camera code to find.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
    }

    @Test
    public void photoFromWinPointsBecomesAPendingPurchaseAndOpensTheRules() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView cards = main.findViewById(R.id.brands_cards_recycler);
        // The list scrolls 100 px on every poll, even once the card is bound, until the named card
        // appears.
        StandInServerRule.waitUntil(() -> {
            cards.scrollBy(0, 100);
            return card(cards, "Flor Cosmetics") != null;
        });
        TextView winPoints = card(cards, "Flor Cosmetics").findViewById(R.id.cards_action_button);
        // The action button reads "GANHAR PONTOS"; this test only exercises that case.
        assertEquals("GANHAR PONTOS", winPoints.getText().toString());
        winPoints.performClick();

        // The first time, the camera onboarding comes first.
        Activity onboarding = Robolectric.buildActivity(OnboardingCameraActivity.class, nextStarted(main)).setup().get();
        onboarding.findViewById(R.id.tutorial_button).performClick();
        // startCamera also asserts that the onboarding's button led to the camera screen.
        CameraActivity camera = startCamera(nextStarted(onboarding));

        // Clearing earlier records lets the wait below see only the start caused by taking the
        // picture.
        dropStarts(camera);
        camera.findViewById(R.id.camera_fragment_take_picture).performClick();
        // The picture is handled asynchronously; peek leaves the record in place so the next line
        // can take it.
        StandInServerRule.waitUntil(() -> shadowOf(camera).peekNextStartedActivityForResult() != null);
        Intent review = shadowOf(camera).getNextStartedActivityForResult().intent;
        // The receipt's fileUrl is used as a plain file path here and at the end of the test.
        NewReceipt receipt = review.getParcelableExtra("NEW_RECEIPT_EXTRA");
        // The camera shadow's picture has no bytes; the test puts a real image in the saved file.
        writeJpeg(new File(receipt.fileUrl()));

        Activity imageReview = Robolectric.buildActivity(ImageReviewActivity.class, review).setup().get();
        ImageView photo = imageReview.findViewById(R.id.image_review_image);
        // writeJpeg makes a 60 by 80 bitmap, so a height of 80 shows that the decoded file is on
        // screen, not a placeholder.
        waitWithClock(() -> photo.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) photo.getDrawable()).getBitmap().getHeight() == 80);
        imageReview.findViewById(R.id.image_review_accept).performClick();
        // Accepting the image starts the store review for a result; that intent builds the next
        // screen.
        Activity storeReview = Robolectric.buildActivity(StoreReviewActivity.class,
                shadowOf(imageReview).getNextStartedActivityForResult().intent).setup().get();
        Activity create = sendRating(storeReview, 5);

        // The new purchase is made at brand 3, the brand of the card tapped above.
        waitWithClock(() -> newPurchase(3) != null);
        JsonObject purchase = newPurchase(3);
        assertEquals("pending", purchase.get("status").getAsString());
        // After the upload, the server data holds 5 points at brand 3 for the signed-in user.
        assertEquals(5, server.server.data().points(server.server.data().userByEmail(StandInServerRule.EMAIL), 3));
        String uploaded = purchase.get("url").getAsString();
        // The URL lies under the server's upload path, which shows that the photo bytes were
        // uploaded.
        assertTrue(uploaded.startsWith(server.server.url() + "media/uploads/"));
        assertEquals(5, purchase.getAsJsonObject("review").get("rating").getAsInt());
        // The first receipt for the brand opens its rules, over main and the brand's details.
        StandInServerRule.waitUntil(() -> rulesStarted(create));
        // The local picture file is gone once the upload has finished.
        assertFalse(new File(receipt.fileUrl()).exists());
    }

    @Test
    public void qrCodeSkipsImageReviewAndCreatesAReceiptWithoutImage() throws Exception {
        // Brand 1's rules are marked as already shown, unlike the first test, where the first
        // receipt opens them.
        new BrandRuleInteractor(app).markRuleDisplayed(1);
        // Purchase id 0 is used for a new receipt; qrCodeCannotContestAPurchase passes 502, an
        // existing purchase.
        CameraActivity camera = startCamera(cameraIntent(1, 0));

        // The Vision stand-in reads no codes, so the reading is handed on as the detector would.
        camera.onNewBarcode("https://nfce.example/qr?p=123");
        // A code skips image review, so the store review is the next start.
        Intent next = shadowOf(camera).getNextStartedActivity();
        assertEquals(StoreReviewActivity.class.getName(), next.getComponent().getClassName());
        Activity create = sendRating(Robolectric.buildActivity(StoreReviewActivity.class, next).setup().get(), 2);

        StandInServerRule.waitUntil(() -> newPurchase(1) != null);
        // The stored URL is the code's text itself, and the purchase type is "digital".
        assertEquals("https://nfce.example/qr?p=123", newPurchase(1).get("url").getAsString());
        assertEquals("digital", newPurchase(1).get("type").getAsString());
        assertEquals(2, newPurchase(1).getAsJsonObject("review").get("rating").getAsInt());
        // The close button only exists on the success state of the creation screen.
        StandInServerRule.waitUntil(() -> create.findViewById(R.id.uploaded_coupon_close_button) != null);
    }

    @Test
    public void qrCodeCannotContestAPurchase() {
        // With purchase 502 the camera is contesting an existing purchase, which a code cannot do.
        CameraActivity camera = startCamera(cameraIntent(1, 502));
        dropStarts(camera);

        camera.onNewBarcode("https://nfce.example/qr?p=5");

        // No screen starts; a dialog shows instead.
        assertNull(shadowOf(camera).getNextStartedActivityForResult());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aFailedUploadCanBeSentAgain() throws Exception {
        // The brand's id is changed in the server data through the returned object, so the upload
        // for brand 1 fails until it is set back.
        JsonObject brand = server.server.data().find("brands", "id", 1);
        brand.addProperty("id", 99);
        CameraActivity camera = startCamera(cameraIntent(1, 0));
        camera.onNewBarcode("https://nfce.example/qr?p=8");
        Activity create = sendRating(Robolectric.buildActivity(StoreReviewActivity.class, shadowOf(camera).getNextStartedActivity()).setup().get(), 4);
        // The retry button appears only in the error state.
        StandInServerRule.waitUntil(() -> create.findViewById(R.id.upload_coupon_error_retry_button) != null);

        // The id is restored before the retry, so the second attempt finds the brand.
        brand.addProperty("id", 1);
        create.findViewById(R.id.upload_coupon_error_retry_button).performClick();

        StandInServerRule.waitUntil(() -> newPurchase(1) != null);
    }

    @Test
    public void aLinkOpensThePurchaseItNames() throws Exception {
        // A view link whose path names brand 1 and purchase 502 opens the purchase screen
        // directly.
        Intent link = new Intent(app, PurchaseActivity.class)
                .setData(Uri.parse("https://www.rewards.example/brand/1/purchase/502"));

        final PurchaseActivity purchase = Robolectric.buildActivity(PurchaseActivity.class, link).setup().get();

        // A non-empty status text is the sign that the purchase has loaded.
        StandInServerRule.waitUntil(() -> ((TextView) purchase.findViewById(R.id.coupon_details_status)).length() > 0);
        // Purchase 502 offers a contest, the same rejected purchase the contest tests use.
        assertEquals("Contestar", ((TextView) purchase.findViewById(R.id.coupon_details_button)).getText().toString());
    }

    @Test
    public void aPurchaseWithoutCouponsShowsALoadingError() throws Exception {
        // Gson's add replaces the existing receipts with an empty array, leaving the purchase with
        // no coupons.
        server.server.data().find("purchases", "id", 502).add("receipts", new JsonArray());
        Intent link = new Intent(app, PurchaseActivity.class)
                .setData(Uri.parse("https://www.rewards.example/brand/1/purchase/502"));

        final PurchaseActivity purchase = Robolectric.buildActivity(PurchaseActivity.class, link).setup().get();

        // The error text is looked up from resources, so the check follows whatever that string
        // holds.
        StandInServerRule.waitUntil(() -> hasText(purchase.getWindow().getDecorView(), purchase.getString(R.string.error_loading_data)));
    }

    @Test
    public void storeReviewCannotGoOnWithoutARating() {
        CameraActivity camera = startCamera(cameraIntent(1, 0));
        camera.onNewBarcode("https://nfce.example/qr?p=9");
        Activity storeReview = Robolectric.buildActivity(StoreReviewActivity.class,
                shadowOf(camera).getNextStartedActivity()).setup().get();

        // The send button starts disabled while no rating is chosen.
        View send = storeReview.findViewById(R.id.store_review_send_button);
        assertFalse(send.isEnabled());
        // Clearing earlier records lets the null check below prove that the click itself started
        // nothing.
        dropStarts(storeReview);
        send.performClick();
        assertNull(shadowOf(storeReview).getNextStartedActivityForResult());
        // A disabled button still handles performClick here, and the screen answers with a toast
        // instead of moving on.
        assertEquals("Escolha uma nota para a loja.", ShadowToast.getTextOfLatestToast());

        ((RatingBar) storeReview.findViewById(R.id.store_review_rating_bar)).setRating(4);
        // Any rating above zero enables sending.
        assertTrue(send.isEnabled());
    }

    @Test
    public void purchasesTabListsThePurchasesAndACouponZooms() throws Exception {
        RecyclerView list = purchasesTab(openBrandDetails("Cafe Aurora"));
        assertTrue(hasText(list, "Aprovada"));
        // newest first
        assertTrue(indexOf(list, "Reprovada") < indexOf(list, "Aprovada"));

        PurchaseActivity purchase = openPurchase(list, indexOf(list, "Aprovada"));
        purchase.findViewById(R.id.coupon_details_root).performClick();
        // Tapping the coupon starts the zoom screen for a result.
        Intent zoom = shadowOf(purchase).getNextStartedActivityForResult().intent;
        Activity coupon = Robolectric.buildActivity(CouponZoomActivity.class, zoom).setup().get();

        assertEquals(View.VISIBLE, coupon.findViewById(R.id.coupon_zoom_image).getVisibility());
        // The zoom screen shows a coupon day text that is not empty.
        assertFalse(((TextView) coupon.findViewById(R.id.coupon_zoom_coupon_day_text)).getText().toString().isEmpty());
    }

    @Test
    public void contestingARejectedCouponReachesTheServer() throws Exception {
        PurchaseActivity purchase = openRejectedPurchase();
        TextView action = purchase.findViewById(R.id.coupon_details_button);
        assertEquals("Contestar", action.getText().toString());

        action.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // The button's label changes only once the server has accepted the contest.
        StandInServerRule.waitUntil(() -> "Cancelar reanálise".equals(action.getText().toString()));
        JsonObject rejected = server.server.data().find("purchases", "id", 502);
        assertEquals("pending", rejected.get("status").getAsString());
        // A contest turns the purchase back to pending and adds a second receipt to it.
        assertEquals(2, rejected.getAsJsonArray("receipts").size());
    }

    @Test
    public void contestingWithANewPictureUploadsItForThePurchase() throws Exception {
        JsonObject rejected = server.server.data().find("purchases", "id", 502);
        // With this dispute status, the contest asks for a new picture instead of a confirmation
        // dialog.
        rejected.getAsJsonArray("receipts").get(0).getAsJsonObject().addProperty("dispute_status", "new_picture");
        // This flag makes the camera screen the next start, without the onboarding seen in the
        // first test; startCamera asserts that.
        app.getSharedPreferences("CAMERA_PREFERENCES", Context.MODE_PRIVATE).edit()
                .putBoolean("CAMERA_ALREADY_DISPLAYED", true).commit();
        PurchaseActivity purchase = openRejectedPurchase();

        purchase.findViewById(R.id.coupon_details_button).performClick();
        Activity confirm = Robolectric.buildActivity(ConfirmContestWithPictureActivity.class, nextStarted(purchase)).setup().get();
        confirm.findViewById(R.id.contest_reproved_send_picture).performClick();
        CameraActivity camera = startCamera(nextStarted(confirm));
        File picture = new File(app.getFilesDir(), "contest.jpg");
        writeJpeg(picture);
        // The picture is handed to the camera screen directly instead of through the shutter,
        // after a real JPEG has been written to it.
        camera.onNewPicture(picture.getPath());
        Activity imageReview = Robolectric.buildActivity(ImageReviewActivity.class,
                shadowOf(camera).getNextStartedActivityForResult().intent).setup().get();
        imageReview.findViewById(R.id.image_review_accept).performClick();
        Intent next = shadowOf(imageReview).getNextStartedActivityForResult().intent;
        // A picture for an existing purchase skips the store review.
        assertEquals(CreateReceiptActivity.class.getName(), next.getComponent().getClassName());
        final Activity create = Robolectric.buildActivity(CreateReceiptActivity.class, next).setup().get();

        // The second receipt arrives asynchronously; the new picture's URL is then read from index
        // 0.
        waitWithClock(() -> rejected.getAsJsonArray("receipts").size() == 2);
        String url = rejected.getAsJsonArray("receipts").get(0).getAsJsonObject().get("url").getAsString();
        assertTrue(url.startsWith(server.server.url() + "media/uploads/"));
        StandInServerRule.waitUntil(() -> create.findViewById(R.id.uploaded_coupon_close_button) != null);
    }

    @Test
    public void cancellingAPendingPurchaseReachesTheServerAndTheListShowsIt() throws Exception {
        // As in the code test, the rules are marked shown so that this flow does not stop on them.
        new BrandRuleInteractor(app).markRuleDisplayed(1);
        CameraActivity camera = startCamera(cameraIntent(1, 0));
        camera.onNewBarcode("https://nfce.example/qr?p=77");
        sendRating(Robolectric.buildActivity(StoreReviewActivity.class, shadowOf(camera).getNextStartedActivity()).setup().get(), 3);
        StandInServerRule.waitUntil(() -> newPurchase(1) != null);

        BrandDetailsActivity details = openBrandDetails("Cafe Aurora");
        RecyclerView list = purchasesTab(details);
        // The purchase made above shows as under analysis.
        assertTrue(hasText(list, "Em análise"));
        PurchaseActivity purchase = openPurchase(list, indexOf(list, "Em análise"));
        TextView action = purchase.findViewById(R.id.coupon_details_button);
        // A pending purchase offers cancelling rather than contesting.
        assertEquals("Cancelar", action.getText().toString());
        action.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // The status changes in the server data only after the dialog's positive button has been
        // tapped.
        StandInServerRule.waitUntil(() -> "cancelled".equals(newPurchase(1).get("status").getAsString()));
        // A new main and details screen are built so that the list is fetched again rather than
        // reused.
        RecyclerView refreshed = purchasesTab(openBrandDetails("Cafe Aurora"));
        assertFalse(hasText(refreshed, "Em análise"));
        assertTrue(hasText(refreshed, "Cancelada"));
    }

    /** Waits letting the clock run too: the image loader hands on its results after a delay. */
    private static void waitWithClock(Callable<Boolean> condition) throws Exception {
        StandInServerRule.waitUntil(() -> {
            // Each poll advances the main looper by 50 ms, long enough for the loader's delayed
            // delivery.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            return condition.call();
        });
    }

    private Intent cameraIntent(long brandId, long purchaseId) {
        // Extras the tests need the camera screen to carry: brand, purchase (0 for none), the
        // brand name shown and a minimum value of 10.0.
        return new Intent(app, CameraActivity.class)
                .putExtra("BRAND_ID_EXTRA", brandId)
                .putExtra("PURCHASE_ID_EXTRA", purchaseId)
                .putExtra("BRAND_NAME_EXTRA", "Cafe Aurora")
                .putExtra("MINIMUM_VALUE_EXTRA", 10.0);
    }

    /** Starts the camera screen and plays the device creating the preview surface. */
    private static CameraActivity startCamera(Intent intent) {
        // Fails at once if the previous screen started something other than the camera.
        assertEquals(CameraActivity.class.getName(), intent.getComponent().getClassName());
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, intent).setup().get();
        CameraSourcePreview preview = camera.findViewById(R.id.camera_fragment_source_preview);
        // The preview's first child is taken to be its SurfaceView; Robolectric never creates
        // surfaces itself, so the test calls surfaceCreated on each callback.
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) preview.getChildAt(0)).getFakeSurfaceHolder();
        // The callbacks are copied first, so callbacks that register or remove others during
        // surfaceCreated cannot disturb the loop.
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        return camera;
    }

    /** Rates the store and sends: the receipt goes on to its creation screen. */
    private static Activity sendRating(Activity storeReview, int stars) {
        ((RatingBar) storeReview.findViewById(R.id.store_review_rating_bar)).setRating(stars);
        storeReview.findViewById(R.id.store_review_send_button).performClick();
        // The store review starts the creation screen for a result; that intent builds it.
        Intent create = shadowOf(storeReview).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(CreateReceiptActivity.class, create).setup().get();
    }

    private BrandDetailsActivity openBrandDetails(String brand) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView cards = main.findViewById(R.id.brands_cards_recycler);
        // This does not scroll, so the named card must be bound on the first screen of the list.
        StandInServerRule.waitUntil(() -> card(cards, brand) != null);
        card(cards, brand).findViewById(R.id.cards_root).performClick();
        // nextStarted takes the first recorded start and asserts that one exists.
        return Robolectric.buildActivity(BrandDetailsActivity.class, nextStarted(main)).setup().get();
    }

    private static RecyclerView purchasesTab(BrandDetailsActivity details) throws Exception {
        ((ViewPager) details.findViewById(R.id.brand_details_pager)).setCurrentItem(1);
        // The list can exist before its rows are bound, so the wait requires a first row with a
        // status view.
        StandInServerRule.waitUntil(() -> {
            RecyclerView list = details.findViewById(R.id.purchase_list_recycler_view);
            return list != null && list.getChildCount() > 0
                    && list.getChildAt(0).findViewById(R.id.row_brand_details_purchase_status) != null;
        });
        // The list is looked up again because the lambda's local variable is not visible here.
        return details.findViewById(R.id.purchase_list_recycler_view);
    }

    private PurchaseActivity openRejectedPurchase() throws Exception {
        RecyclerView list = purchasesTab(openBrandDetails("Cafe Aurora"));
        // indexOf returns -1 when no visible row carries the label.
        return openPurchase(list, indexOf(list, "Reprovada"));
    }

    private static PurchaseActivity openPurchase(RecyclerView list, int row) throws Exception {
        list.getChildAt(row).findViewById(R.id.row_brand_details_purchase_clickable_area).performClick();
        // The list's context is cast to the details activity that recorded the start.
        Activity details = (Activity) list.getContext();
        final PurchaseActivity purchase = Robolectric.buildActivity(PurchaseActivity.class, nextStarted(details)).setup().get();
        // The purchase loads asynchronously; a non-empty status marks it as ready.
        StandInServerRule.waitUntil(() -> ((TextView) purchase.findViewById(R.id.coupon_details_status)).length() > 0);
        return purchase;
    }

    /** The purchase the server made at the brand during the test (ids of the data start lower). */
    private JsonObject newPurchase(long brandId) {
        for (JsonElement e : server.server.data().list("purchases")) {
            JsonObject p = e.getAsJsonObject();
            // Seeded purchases have ids of 10000 or less, so a larger id at the brand means it was
            // made during the test; the first match is returned, or null.
            if (p.get("brand_id").getAsLong() == brandId && p.get("id").getAsLong() > 10000) {
                return p;
            }
        }
        return null;
    }

    /** Drops the activity starts recorded so far (the records are shared by all activities). */
    private static void dropStarts(Activity activity) {
        // Loops until no recorded start is left for the condition to return.
        while (shadowOf(activity).getNextStartedActivityForResult() != null) {
            shadowOf(activity).getNextStartedActivity();
        }
    }

    private static boolean rulesStarted(Activity activity) {
        Intent intent;
        // Starts are consumed as they are checked, so a later call only sees starts recorded after
        // this one.
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            if (BrandRulesActivity.class.getName().equals(intent.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }

    private static void writeJpeg(File file) throws Exception {
        // A 60 by 80 bitmap saved as JPEG at quality 90; the image review waits on its height of
        // 80.
        Bitmap bitmap = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }


    private static int indexOf(RecyclerView list, String text) {
        // Only bound child views are searched, so rows scrolled off screen are not found, and the
        // index is a child index, not an adapter position.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (hasText(list.getChildAt(i), text)) {
                return i;
            }
        }
        return -1;
    }

    private static Intent nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Failing here names the missing start, instead of a later NullPointerException in
        // buildActivity.
        assertNotNull(intent);
        return intent;
    }

}
