/*
 * Collects text lines and shows them together in a MessageDialog, appending an HTML line break
 * after each so the dialog renders them on separate lines.
 */
package me.branevex.app.android.prod.ui.format;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class MessageBuilder {
    private final List<String> lines;
    private final Activity activity;

    public MessageBuilder(Activity activity) {
        this.lines = new ArrayList<>();
        this.activity = activity;
    }

    public MessageBuilder(Activity activity, List<String> lines) {
        this.activity = activity;
        this.lines = lines;
    }

    public MessageBuilder addLine(String line) {
        lines.add(line);
        return this;
    }

    private void showMessage(String prefix) {
        for (String line : lines) {
            // With lines "a" and "b" and an empty prefix, the text becomes "a<br>b<br>", keeping
            // the trailing break.
            prefix += line + "<br>";
        }
        new MessageDialog(this.activity, prefix).show();
    }

    public void show() {
        showMessage("");
    }
}
