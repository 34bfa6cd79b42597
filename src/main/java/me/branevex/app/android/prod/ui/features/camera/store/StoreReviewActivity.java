/*
 * Lets the user rate a store and pick review tags before a receipt is sent. onCreate binds the
 * views, sets up the tag grid and adapter, then creates the presenter. The presenter's constructor
 * calls setPresenter, which hands over the receipt from the intent, logs the screen with the brand
 * name and attaches the rating listener. From then on the presenter drives the view: it toggles
 * the send button, shows the low or high rating tag lists, and on send opens receipt creation with
 * request code 100, whose return closes this screen. A back press goes to the presenter before the
 * default handling.
 */
package me.branevex.app.android.prod.ui.features.camera.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;
import java.util.Locale;

import me.branevex.app.android.prod.R;
import me.branevex.app.android.prod.analytics.AnalyticsTracker;
import me.branevex.app.android.prod.domain.dto.NewReceipt;
import me.branevex.app.android.prod.ui.contract.ReceiptReviewContract;
import me.branevex.app.android.prod.ui.features.BaseAppActivity;
import me.branevex.app.android.prod.ui.features.camera.create.CreateReceiptActivity;
import me.branevex.app.android.prod.util.ColorUtil;

public class StoreReviewActivity extends BaseAppActivity implements ReceiptReviewContract.View {

    @BindView(R.id.store_review_brand_name_text) TextView brandNameText;
    @BindView(R.id.store_review_rating_bar) RatingBar ratingProgress;
    @BindView(R.id.store_review_send_button) Button sendButton;
    @BindView(R.id.store_review_items_title_text) TextView itemsTitleText;
    @BindView(R.id.store_review_items_recycler) RecyclerView recyclerView;
    private ReceiptReviewContract.Presenter presenter;
    private StoreReviewAdapter adapter;

    public static Intent createIntent(NewReceipt receipt, Context context) {
        Intent intent = new Intent(context, StoreReviewActivity.class);
        intent.putExtra("NEW_RECEIPT_EXTRA", receipt);
        return intent;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_review);
        // Binding must come before setupRecyclerView and presenter creation, because both use the
        // bound fields at once: setNewReceipt calls hideReviewItems and setSendEnabled, and
        // setupListeners uses ratingProgress.
        ButterKnife.bind(this);
        // The adapter must exist before the presenter is created, since loading the brand card
        // ends in setReviewItems, which adds tags to it.
        setupRecyclerView();
        new StoreReviewPresenter(this, this);
    }

    @Override protected void onStart() {
        super.onStart();
        presenter.start();
    }

    @Override public void onBackPressed() {
        // The presenter deletes the temp image and finishes only for image receipts;
        // super.onBackPressed then runs in every case.
        presenter.reviewCancelled();
        super.onBackPressed();
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Close this screen once the follow-up screen returns.
        switch (requestCode) {
            case 100:
                finish();
                break;
        }
    }

    private void setupListeners() {
        bindRatingListener();
    }

    private void bindRatingListener() {
        ratingProgress.setOnRatingBarChangeListener(new RatingChangeListener(presenter));
    }

    @Override public void sendReceipt(NewReceipt newReceipt) {
        startActivityForResult(CreateReceiptActivity.createIntent(newReceipt, this), 100);
    }

    @Override public void showEmptyRatingError() {
        Toast.makeText(this, R.string.empty_review_message, Toast.LENGTH_SHORT).show();
    }

    @Override public void setSendEnabled(boolean enabled) {
        sendButton.setEnabled(enabled);
    }

    @Override public void setBrandName(String brandName) {
        // The review_the_store string is used as a format pattern, with the brand name as its
        // argument.
        brandNameText.setText(String.format(Locale.getDefault(), getString(R.string.review_the_store), brandName));
    }

    @Override public void hideReviewItems() {
        itemsTitleText.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override public void showLowRatingOptions() {
        itemsTitleText.setText(R.string.what_could_be_better);
        // Low ratings tint the title and the grid beige; showHighRatingOptions uses light sage
        // instead.
        int beige = ColorUtil.getColor(R.color.beige, this);
        itemsTitleText.setBackgroundColor(beige);
        recyclerView.setBackgroundColor(beige);
        itemsTitleText.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override public void showHighRatingOptions() {
        itemsTitleText.setText(R.string.what_did_you_like);
        int green = ColorUtil.getColor(R.color.light_sage, this);
        itemsTitleText.setBackgroundColor(green);
        recyclerView.setBackgroundColor(green);
        itemsTitleText.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override public void setPresenter(ReceiptReviewContract.Presenter presenter) {
        this.presenter = presenter;
        // The receipt is read here, not in onCreate, because the presenter's constructor calls
        // this method during onCreate and needs the receipt at once.
        NewReceipt newReceipt = getIntent().getExtras().getParcelable("NEW_RECEIPT_EXTRA");
        presenter.setNewReceipt(newReceipt);
        AnalyticsTracker.trackScreen(
                getString(R.string.google_analytics_store_review_screen_name) + " - " + newReceipt.brandName(), this
        );
        // The listener is attached only after the presenter is stored, because it captures the
        // presenter reference.
        setupListeners();
    }

    @OnClick(R.id.store_review_send_button) void sendClick() {
        sendReview();
    }

    /**
     * The float rating is cast to int, so half steps are dropped: 4.5 stars is sent as 4.
     */
    void sendReview() {
        // Submits the current star value and the tags selected in the adapter.
        presenter.sendReceipt((int) ratingProgress.getRating(), adapter.getSelectedTags());
    }

    private void setupRecyclerView() {
        GridLayoutManager glm = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(glm);
        adapter = new StoreReviewAdapter(LayoutInflater.from(this));
        recyclerView.setAdapter(adapter);
    }

    @Override public void setReviewItems(List<String> tags) {
        // Tags are appended to any already in the adapter; they do not replace them.
        adapter.addTags(tags);
    }

    /**
     * A static nested class that holds only the presenter, so it keeps no reference to the
     * activity.
     */
    private static final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {

        private final ReceiptReviewContract.Presenter presenter;

        private RatingChangeListener(ReceiptReviewContract.Presenter presenter) {
            this.presenter = presenter;
        }

        @Override public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
            // fromUser is ignored, so changes made in code are forwarded too; the truncated value
            // decides whether the presenter shows the 1 to 3 or the 4-and-above options.
            presenter.onRatingChange((int) rating);
        }
    }
}
