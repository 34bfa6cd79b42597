/*
 * Checks MessageBuilder in a bare AppCompatActivity. Lines added with addLine appear in the latest
 * dialog, one per line, the OK button reads ENTENDI, and clicking it closes the dialog.
 */
package me.branevex.app.android.prod.ui.format;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import me.branevex.app.android.prod.R;

@RunWith(RobolectricTestRunner.class)
public class MessageDialogTest {

    @Test
    public void showsTheHtmlMessageAndClosesOnOk() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        new MessageBuilder(activity).addLine("first").addLine("second").show();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView content = dialog.findViewById(R.id.txt_content);
        // The text is trimmed, so whitespace around the rendered message does not affect the
        // comparison.
        assertEquals("first\nsecond", content.getText().toString().trim());
        assertEquals("ENTENDI", ((TextView) dialog.findViewById(R.id.btn_ok)).getText().toString());

        dialog.findViewById(R.id.btn_ok).performClick();
        assertFalse(dialog.isShowing());
    }
}
