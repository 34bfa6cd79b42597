/*
 * Builds a non-cancelable alert dialog from a custom layout with a fixed title, HTML-parsed
 * message and a single button that dismisses it. The dialog is created in the constructor, so show
 * can be called right after construction.
 */
package me.branevex.app.android.prod.ui.format;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import me.branevex.app.android.prod.R;

@Deprecated
public class MessageDialog implements View.OnClickListener {
    private Activity activity;
    private String title;
    private Spanned message;
    private AlertDialog dialog;
    private String buttonText;

    public MessageDialog(Activity activity, String message) {
        this.activity = activity;
        title = "PERKLY";
        // Html.fromHtml turns markup such as the <br> added by MessageBuilder into styled text
        // before createDialog reads it.
        this.message = Html.fromHtml(message);
        this.buttonText = "ENTENDI";
        createDialog();
    }

    private void createDialog() {
        if (message != null) {
            View view = activity.getLayoutInflater().inflate(R.layout.dialog_alert, null);
            ((TextView) view.findViewById(R.id.txt_title)).setText(title);
            ((TextView) view.findViewById(R.id.txt_content)).setText(message);
            ((TextView) view.findViewById(R.id.btn_ok)).setText(buttonText);
            view.findViewById(R.id.btn_ok).setOnClickListener(this);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setView(view);
            this.dialog = builder.create();
            // Back presses and outside taps leave the dialog open, so only the button closes it.
            this.dialog.setCancelable(false);
            // A transparent window background lets the inflated layout's own background replace
            // the default dialog frame.
            this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_ok) {
            dialog.dismiss();
        }
    }
}
