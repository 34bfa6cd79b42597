/*
 * Runs the redeem of one offer or reward, passed in as a parcelable extra. The screen has a
 * confirmation panel, a code entry panel and a success panel, with a loading view between code
 * entry and success. The presenter switches between them through enableInsertCode, showLoading,
 * showRedeemError and navigateToRedeemSuccess. The typed code flows through validateStoreCode to
 * the presenter. A successful redeem sets RESULT_OK so the detail screen reloads the item.
 */
package me.branevex.app.android.prod.ui.features.redeemable;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import me.branevex.app.android.prod.R;
import me.branevex.app.android.prod.domain.OfferService;
import me.branevex.app.android.prod.domain.QrCodeService;
import me.branevex.app.android.prod.domain.ResultCallback;
import me.branevex.app.android.prod.domain.RewardService;
import me.branevex.app.android.prod.domain.dto.OfferDetail;
import me.branevex.app.android.prod.domain.dto.RedeemResult;
import me.branevex.app.android.prod.domain.dto.RewardDetail;
import me.branevex.app.android.prod.ui.contract.RedeemContract;
import me.branevex.app.android.prod.ui.features.BaseAppActivity;
import me.branevex.app.android.prod.util.DateFormatter;
import me.branevex.app.android.prod.util.KeyboardUtils;

/**
 * Redeem screen: a confirmation, then the store's confirmation code, then the success with the
 * redeem's validation code (also as a QR code) for the store to check.
 */
public final class RedeemActivity extends BaseAppActivity implements RedeemContract.View {
    /**
     * Only one of these extras is expected; onCreate treats a missing offer as a reward.
     */
    private static final String EXTRA_OFFER = "offer";
    private static final String EXTRA_REWARD = "reward";

    private RedeemContract.Presenter presenter;
    private ViewGroup rootLayout;
    private View confirmLayout;
    private View codeLayout;
    private View loadingView;
    private View successLayout;
    private EditText codeEdit;
    private TextView errorText;
    /**
     * Kept so that showLoading can dismiss the last error's snackbar before a new attempt.
     */
    private Snackbar errorSnackbar;

    public static Intent newOfferIntent(OfferDetail offer, Context context) {
        return new Intent(context, RedeemActivity.class).putExtra(EXTRA_OFFER, offer);
    }

    public static Intent newRewardIntent(RewardDetail reward, Context context) {
        return new Intent(context, RedeemActivity.class).putExtra(EXTRA_REWARD, reward);
    }

    @Override
    protected boolean requiresLogin() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeem);
        rootLayout = findViewById(R.id.redeem_root);
        confirmLayout = findViewById(R.id.redeem_confirm_layout);
        codeLayout = findViewById(R.id.redeem_code_layout);
        loadingView = findViewById(R.id.redeem_progress);
        successLayout = findViewById(R.id.redeem_success_layout);
        codeEdit = findViewById(R.id.redeem_code_edit);
        errorText = findViewById(R.id.redeem_code_error);

        // getParcelableExtra returns null for an absent key, and that null is how the
        // offer-or-reward choice is made here and in the presenter.
        OfferDetail offer = getIntent().getParcelableExtra(EXTRA_OFFER);
        RewardDetail reward = getIntent().getParcelableExtra(EXTRA_REWARD);
        TextView message = findViewById(R.id.redeem_confirm_message);
        if (offer != null) {
            message.setText(getString(R.string.redeem_confirm_offer, offer.name(), offer.brandName()));
        } else {
            // The plural form follows requiredPoints. For example, 1 picks the singular seals text
            // and 5 the plural, each formatted with the number itself.
            message.setText(getString(R.string.redeem_confirm_reward, reward.name(),
                    getResources().getQuantityString(R.plurals.seals, reward.requiredPoints(), reward.requiredPoints())));
        }

        // Both close and cancel go through the presenter, which answers by calling close.
        findViewById(R.id.redeem_close).setOnClickListener(v -> presenter.onRedeemCancelClick());
        findViewById(R.id.redeem_cancel_button).setOnClickListener(v -> presenter.onRedeemCancelClick());
        findViewById(R.id.redeem_confirm_button).setOnClickListener(v -> presenter.onRedeemClick());
        // The button calls the view method directly; the snackbar's retry action reaches the same
        // method through presenter.onRetry.
        findViewById(R.id.redeem_validate_button).setOnClickListener(v -> validateStoreCode());
        findViewById(R.id.redeem_success_button).setOnClickListener(v -> close());

        // The presenter's constructor calls setPresenter, so presenter is set by the next line.
        new RedeemPresenter(this, this, new OfferService(), new RewardService(), offer, reward);
        // Started here rather than in onStart, so the confirmation panel is chosen once at
        // creation and returning to the screen does not reset a flow in progress.
        presenter.start();
    }

    @Override
    public void setPresenter(RedeemContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void validateStoreCode() {
        KeyboardUtils.hideKeyboard(this);
        // The raw text is passed on; the presenter trims it and rejects a blank code.
        presenter.onValidateStoreCode(codeEdit.getText().toString());
    }

    @Override
    public void enableInsertCode(boolean showEnterCode) {
        // The two panels exclude each other: true shows code entry and hides confirmation, and
        // false does the reverse. Focus moves to the field only when it appears.
        confirmLayout.setVisibility(showEnterCode ? View.GONE : View.VISIBLE);
        codeLayout.setVisibility(showEnterCode ? View.VISIBLE : View.GONE);
        if (showEnterCode) {
            codeEdit.requestFocus();
        }
    }

    @Override
    public void showRedeemError() {
        showRedeemError(getString(R.string.redeem_code_error));
    }

    @Override
    public void showRedeemError(String errorMessage) {
        // Undoes the loading state set by showLoading and brings code entry back so the user can
        // correct the code. The message appears both under the field and in a snackbar whose
        // action retries with the field's current text.
        loadingView.setVisibility(View.GONE);
        codeLayout.setVisibility(View.VISIBLE);
        errorText.setText(errorMessage);
        errorText.setVisibility(View.VISIBLE);
        errorSnackbar = Snackbar.make(rootLayout, errorMessage, Snackbar.LENGTH_LONG)
                .setAction(R.string.try_again, v -> presenter.onRetry());
        errorSnackbar.show();
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void navigateToRedeemSuccess(RedeemResult redeemResult) {
        // Set before the success is shown, so the caller reloads the item however this screen is
        // later closed.
        setResult(RESULT_OK);
        loadingView.setVisibility(View.GONE);
        successLayout.setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.redeem_success_description)).setText(getString(R.string.redeem_success_description,
                redeemResult.redeemedDescription(), redeemResult.brandName(),
                DateFormatter.dateSlash().format(redeemResult.date())));
        // Without a validation code, the success shows only the description, and the code text and
        // QR image stay as the layout defines them.
        if (redeemResult.validationCode() != null) {
            ((TextView) findViewById(R.id.redeem_success_code)).setText(redeemResult.validationCode());
            final ImageView qrImage = findViewById(R.id.redeem_success_qr);
            // Both sides come from one dimension resource, so the QR is square and sized in
            // pixels.
            int size = getResources().getDimensionPixelSize(R.dimen.redeem_qr_size);
            // The QR is built asynchronously from the same validation code shown as text.
            new QrCodeService().generateQrCode(redeemResult.validationCode(), size, size, new ResultCallback<Bitmap>() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    qrImage.setImageBitmap(bitmap);
                }

                @Override
                public void onError(List<String> errors) {
                    // If the QR cannot be generated, the image is hidden but the text code stays
                    // for the store to check.
                    qrImage.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public void showLoading() {
        // A new attempt: the last error's retry would send the redeem again.
        if (errorSnackbar != null) {
            errorSnackbar.dismiss();
        }
        // Hides the inline error and the code panel together, so only the loading view shows until
        // success or a new error.
        errorText.setVisibility(View.GONE);
        codeLayout.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
    }
}
