/*
 * Connects the suspended-user screen's view fields, terms string and click handlers to views
 * inside a given root view, and clears the view fields again. The constructor looks up each
 * required view by id and fails with the quoted field description if one is missing. It keeps the
 * button and checkbox views so it can attach debounced click listeners that call onButtonClicked
 * and onCheckBoxClicked. unbind can succeed only once per instance.
 */
package me.branevex.app.android.prod.ui.features.user;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.branevex.app.android.prod.R;

public final class SuspendedUserInfoActivity_ViewBinding implements Unbinder {
    private SuspendedUserInfoActivity target;

    private View buttonView;
    private View checkBoxView;

    public SuspendedUserInfoActivity_ViewBinding(SuspendedUserInfoActivity target, View source) {
        this.target = target;

        // Each required lookup names the field in its message, so a layout missing this id fails
        // here with a readable error.
        target.footer = Utils.findRequiredView(source, R.id.suspended_user_footer, "field 'footer'");

        target.loading = Utils.findRequiredView(source, R.id.suspended_user_loading, "field 'loading'");

        target.webView = Utils.findRequiredViewAsType(source, R.id.suspended_user_web_view, "field 'webView'", WebView.class);

        buttonView = Utils.findRequiredView(source, R.id.suspended_user_button, "field 'button' and method 'onButtonClicked'");
        target.button = buttonView;
        buttonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonClicked();
            }
        });

        checkBoxView = Utils.findRequiredView(source, R.id.suspended_user_checkbox, "field 'checkBox' and method 'onCheckBoxClicked'");
        // The view must be an AppCompatCheckBox; castView fails with the field name if it is
        // another type.
        target.checkBox = Utils.castView(checkBoxView, R.id.suspended_user_checkbox, "field 'checkBox'", AppCompatCheckBox.class);
        checkBoxView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCheckBoxClicked(p0);
            }
        });

        target.progressBar = Utils.findRequiredViewAsType(source, R.id.suspended_user_progress, "field 'progressBar'", ProgressBar.class);
        
        // Read from the root view's resources, not from a view lookup.
        target.useTermsLink = source.getResources().getString(R.string.suspended_user_use_terms_agreed);
    }

    @Override
    public void unbind() {
        SuspendedUserInfoActivity target = this.target;
        // A second unbind throws, because target was set to null by the first.
        if(target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared before the fields, so repeated calls are detected even if a later step fails.
        this.target = null;

        target.footer = null;
        target.loading = null;
        target.webView = null;
        target.button = null;
        target.checkBox = null;
        target.progressBar = null;
    }
}
