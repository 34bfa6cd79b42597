/*
 * Offers to send a receipt picture for a purchase. openConfirmContest passes the purchase id and
 * the brand card as extras, and onCreate reads both back. The send button opens the camera flow
 * with the brand's id, name and minimum receipt value, then leaves this screen. The close button
 * just goes back.
 */
package me.branevex.app.android.prod.ui.features.brand;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import me.branevex.app.android.prod.R;
import me.branevex.app.android.prod.domain.entity.brand.BrandCardEntity;
import me.branevex.app.android.prod.ui.features.BaseAppActivity;
import me.branevex.app.android.prod.ui.features.camera.CameraNavigator;

public class ConfirmContestWithPictureActivity extends BaseAppActivity {

    private long purchaseId;
    private BrandCardEntity brandCard;

    public static void openConfirmContest(final Context context, final long purchaseId,
            BrandCardEntity brandCard) {
        Intent closeContestIntent = new Intent(context, ConfirmContestWithPictureActivity.class);
        closeContestIntent.putExtra("PURCHASE_ID_EXTRA", purchaseId);
        closeContestIntent.putExtra("BRAND_SUBSCRIPTION_ENTITY_EXTRA", brandCard);
        // setFlags overwrites any flags the intent already had, leaving FLAG_ACTIVITY_CLEAR_TASK
        // as the only one.
        closeContestIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(closeContestIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_confirm_contest_with_picture);
        ButterKnife.bind(this);
        Bundle extras = getIntent().getExtras();
        purchaseId = extras.getLong("PURCHASE_ID_EXTRA");
        // The card is read back as a Serializable, which matches how openConfirmContest stored it.
        brandCard = (BrandCardEntity) extras.getSerializable("BRAND_SUBSCRIPTION_ENTITY_EXTRA");
    }

    @OnClick(R.id.contest_reproved_close)
    void onCloseClick() {
        onBackPressed();
    }

    @OnClick(R.id.contest_reproved_send_picture)
    void onSendPictureClick() {
        // Without a brand card the tap does nothing and the screen stays open. With one, the
        // camera starts first and this screen then goes back.
        if (brandCard != null) {
            CameraNavigator.start(this, brandCard.getId(), purchaseId, brandCard.getName(),
                    brandCard.getMinimumReceiptValue());
            onBackPressed();
        }
    }
}
