/*
 * Handles the colour picker's result by storing the colour as the text screen's shadow colour and
 * reapplying the shadow; cancel does nothing.
 */
package app.text.edit;

import android.graphics.Color;

import com.lorlalin.paste.text.Activity_Text;

import yuku.ambilwarna.AmbilWarnaDialog;

public class TextShadowListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    public final Activity_Text activity;

    public TextShadowListener(Activity_Text activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(AmbilWarnaDialog picker) {
    }

    @Override
    public void onOk(AmbilWarnaDialog picker, int i) {
        this.activity.selectedColor = i;
        this.activity.shadowColor = Color.parseColor(String.format("#%08x", new Object[]{Integer.valueOf(i)}));
        Activity_Text activity_Text = this.activity;
        // The radius and offsets stay as the screen holds them, so only the shadow's colour
        // changes.
        activity_Text.textView.setShadowLayer(activity_Text.shadowRadius, this.activity.shadowDx, this.activity.shadowDy, this.activity.shadowColor);
    }
}
