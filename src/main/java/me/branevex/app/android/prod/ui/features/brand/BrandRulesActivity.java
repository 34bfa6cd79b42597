/*
 * Shows a brand's rules. openBrandRules starts the screen with a brand id extra, and onCreate
 * binds the views and loads the brand card through BrandInteractor. The success callback stores
 * the card, reveals the receipt note and fills the name, the logo and one inflated row per rule
 * into rulesLayout. The toolbar's navigation icon and the understood button both leave through
 * onBackPressed.
 */
package me.branevex.app.android.prod.ui.features.brand;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import me.branevex.app.android.prod.R;
import me.branevex.app.android.prod.analytics.AnalyticsTracker;
import me.branevex.app.android.prod.domain.BrandInteractor;
import me.branevex.app.android.prod.domain.ScreenCallback;
import me.branevex.app.android.prod.domain.entity.brand.BrandCardEntity;
import me.branevex.app.android.prod.domain.entity.brand.BrandCardRuleEntity;
import me.branevex.app.android.prod.ui.features.BaseAppActivity;
import me.branevex.app.android.prod.ui.image.ImageLoader;
import me.branevex.app.android.prod.ui.image.ImageLoaderProvider;

public final class BrandRulesActivity extends BaseAppActivity {

    @BindView(R.id.brand_rules_receipt_sent)
    View receiptSentText;

    @BindView(R.id.brand_rules_toolbar)
    Toolbar toolbar;

    @BindView(R.id.brand_rules_logo)
    ImageView brandLogo;

    @BindView(R.id.brand_rules_name)
    TextView brandName;

    @BindView(R.id.rules_list_layout)
    ViewGroup rulesLayout;

    @BindString(R.string.rules_receipt_sent_title)
    String receiptSentTitle;

    private BrandCardEntity brandCard;
    private LayoutInflater inflater;
    private ImageLoader imageLoader;

    /**
     * The id travels under the BRAND_ID_EXTRA key, which is the same key onCreate reads back.
     */
    public static void openBrandRules(long brandId, Context context) {
        Intent brandRulesIntent = new Intent(context, BrandRulesActivity.class);
        brandRulesIntent.putExtra("BRAND_ID_EXTRA", brandId);
        context.startActivity(brandRulesIntent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_rules);
        ButterKnife.bind(this);
        // The loader and inflater are set before loadBrand, because its success path uses both
        // through bindBrandCard and RulesViewHolder.
        imageLoader = ImageLoaderProvider.get(this);
        inflater = LayoutInflater.from(this);

        // Without extras no load starts, so the receipt note, name, logo and rules list stay as
        // the layout defines them.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            long brandId = extras.getLong("BRAND_ID_EXTRA");
            loadBrand(brandId);
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        AnalyticsTracker.trackScreen(getString(R.string.google_analytics_program_rules),
                this);
    }

    /**
     * Uses a new BrandInteractor on each call. On success the response is cast to BrandCardEntity,
     * so the interactor must deliver that type for this id.
     */
    protected void loadBrand(long id) {
        BrandInteractor brandInteractor = new BrandInteractor();
        brandInteractor.loadBrandCard(id, new ScreenCallback(this) {
            @Override
            public void onSuccess(Object response) {
                onBrandLoaded((BrandCardEntity) response);
            }

            public void onBrandLoaded(BrandCardEntity brandCard) {
                BrandRulesActivity.this.brandCard = brandCard;
                showBrandRules();
            }

            @Override
            public void onError(List errors) {
            }
        });
    }

    /**
     * Runs only after a successful load, because bindBrandCard reads brandCard and would fail
     * while it is still unset.
     */
    private void showBrandRules() {
        receiptSentText.setVisibility(View.VISIBLE);
        bindBrandCard();
    }

    private void bindBrandCard() {
        brandName.setText(brandCard.getName());
        imageLoader.load(brandCard.getLogoImage(), brandLogo);

        showRules(brandCard.getRules());
    }

    /**
     * One holder is reused for every rule. Each bindRule call inflates a fresh row, points the
     * holder's fields at it, fills it and appends it, so rows appear in list order. An empty list
     * adds no rows.
     */
    private void showRules(List<BrandCardRuleEntity> rules) {
        RulesViewHolder rulesViewHolder = new RulesViewHolder();

        for (BrandCardRuleEntity rule : rules) {
            rulesViewHolder.bindRule(rule);
        }
    }

    /**
     * ButterKnife binds this to the understood button, and it closes the screen the same way the
     * toolbar arrow does.
     */
    @OnClick(R.id.rules_understood_button)
    public void onCloseClicker() {
        onBackPressed();
    }

    /**
     * Inner class so that bindRule can reach the activity's inflater, imageLoader and rulesLayout.
     */
    final class RulesViewHolder {

        @BindView(R.id.row_brand_rule_image)
        ImageView ruleImage;

        @BindView(R.id.row_brand_rule_title_text)
        TextView titleText;

        @BindView(R.id.row_brand_rule_description_text)
        TextView descriptionText;

        // Inflates one rule row, binds this holder to it and appends it to the rules list
        void bindRule(BrandCardRuleEntity rule) {
            // attachToRoot is false, so the row comes back unattached and is added to rulesLayout
            // only after its views are filled.
            View layout = inflater.inflate(R.layout.row_brand_rule,
                    rulesLayout, false);

            ButterKnife.bind(this, layout);

            imageLoader.load(rule.getImage(), ruleImage);
            titleText.setText(rule.getTitle());
            descriptionText.setText(rule.getDescription());

            rulesLayout.addView(layout);
        }
    }
}
