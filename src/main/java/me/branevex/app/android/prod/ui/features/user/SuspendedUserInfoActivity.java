/*
 * Shows a web page about the current login's suspension, then lets the user agree to the terms and
 * ask for a new activation email before going to the main screen. onCreate inflates the layout,
 * binds the views, sets up the web view and then builds the checkbox's terms text. The footer
 * holding the checkbox and button appears only once the page reports full load progress, and the
 * button's enabled state follows the checkbox on each click. The progress bar is shown while the
 * resend request runs and hidden on either outcome.
 */
package me.branevex.app.android.prod.ui.features.user;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import me.branevex.app.android.prod.R;
import me.branevex.app.android.prod.domain.AuthManager;
import me.branevex.app.android.prod.domain.ScreenCallback;
import me.branevex.app.android.prod.domain.UserProfileService;
import me.branevex.app.android.prod.domain.entity.LoginEntity;
import me.branevex.app.android.prod.ui.features.BaseAppActivity;
import me.branevex.app.android.prod.ui.features.WebViewActivity;
import me.branevex.app.android.prod.ui.features.main.MainActivity;

public final class SuspendedUserInfoActivity extends BaseAppActivity {
    @BindView(R.id.suspended_user_web_view) WebView webView;
    @BindView(R.id.suspended_user_footer) View footer;
    @BindView(R.id.suspended_user_loading) View loading;
    @BindView(R.id.suspended_user_button) View button;
    @BindView(R.id.suspended_user_checkbox) AppCompatCheckBox checkBox;
    @BindView(R.id.suspended_user_progress) ProgressBar progressBar;

    @BindString(R.string.suspended_user_use_terms_agreed) String useTermsLink;

    /**
     * Clears the task and starts this screen as the root of a new one, so back does not return to
     * earlier screens; FLAG_ACTIVITY_NEW_TASK also lets a non-activity context start it.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SuspendedUserInfoActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suspended_user_info);
        ButterKnife.bind(this);
        setupWebView();
        // setupWebView may already have called finish(), but finish() does not stop onCreate, so
        // the terms text is still built.
        setupTermsText();
    }

    /**
     * Called from the clickable span in the checkbox text; the page address comes from a string
     * resource.
     */
    private void openUseTerms() {
        WebViewActivity.launchFromResource(R.string.use_terms_url, this);
    }


    private void setupTermsText() {
        SpannableStringBuilder builder = new SpannableStringBuilder(useTermsLink);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        ClickableSpan termsLinkSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                openUseTerms();
            }
        };
        // The terms link part of the text starts at index 26
        builder.setSpan(boldSpan, 26, useTermsLink.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Both spans cover the same range, from index 26 to the end, so with a 50-character string
        // characters 26 to 49 are bold and tappable; the string must be at least 26 characters
        // long, or setSpan throws.
        builder.setSpan(termsLinkSpan, 26, useTermsLink.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Hidden until a resend request starts.
        progressBar.setVisibility(View.INVISIBLE);
        checkBox.setText(builder);
        // Without LinkMovementMethod the ClickableSpan gets no touch events and the terms link
        // does nothing.
        checkBox.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        WebChromeClient webClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The footer stays hidden and the loading view stays shown until progress reaches
                // 100; a later repeat of 100 just sets the same visibility again.
                if (newProgress == 100) {
                    loading.setVisibility(View.GONE);
                    footer.setVisibility(View.VISIBLE);
                }
            }
        };
        webView.setWebChromeClient(webClient);
        LoginEntity login = new AuthManager(this).getCurrentLogin();
        // With no current login there is no token to put in the page address, so the screen
        // closes.
        if(login == null){
            finish();
            return;
        }

        // Scripts must be enabled before loadUrl so the page's scripts run on first load.
        webView.getSettings().setJavaScriptEnabled(true);
        // The current login's token is sent as a query parameter.
        webView.loadUrl("https://external.app.example/suspensions?token=" + login.getToken());
    }


    /**
     * Shows the progress bar and asks the service to resend the activation email; ScreenCallback
     * receives this activity.
     */
    @OnClick(R.id.suspended_user_button) void onButtonClicked(){
        progressBar.setVisibility(View.VISIBLE);
        // Same instance as SuspendedUserInfoActivity.this, kept in a local for the anonymous
        // callback.
        final SuspendedUserInfoActivity activity = this;
        new UserProfileService().resendEmailActivation(new ScreenCallback(this) {
            @Override
            public void onSuccess(Object result) {
                handleSuccess((Void) result);
            }

            public void handleSuccess(Void result) {
                // The result may arrive after the screen has gone, so the UI is only touched and
                // the main screen only opened while the activity is active.
                if (SuspendedUserInfoActivity.this.isActive()) {
                    progressBar.setVisibility(View.INVISIBLE);
                    MainActivity.start(activity);
                    activity.finish();
                }
            }

            @Override
            public void onError(List errors) {
                progressBar.setVisibility(View.INVISIBLE);
                // Shows only the first error; an empty list would throw here. -1 is
                // Snackbar.LENGTH_SHORT.
                Snackbar.make(footer, (CharSequence) errors.get(0),  -1).show();
            }
        });
    }

    /**
     * Enables the button only while the box is checked, so a resend needs agreement first.
     */
    @OnClick(R.id.suspended_user_checkbox) public void onCheckBoxClicked(View view) {
        CheckBox checkBox = (CheckBox)view;
        if(checkBox.isChecked()){
            button.setEnabled(true);
        }else{
            button.setEnabled(false);
        }
    }
}
