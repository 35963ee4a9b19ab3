/*
 * Handles the colour picker's result by storing the chosen colour on the text screen and setting
 * it as the text colour; cancel does nothing.
 */
package app.text.edit;

import android.graphics.Color;

import com.lorlalin.paste.text.Activity_Text;

import yuku.ambilwarna.AmbilWarnaDialog;

public class TextColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    public final Activity_Text activity;

    public TextColorListener(Activity_Text activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(AmbilWarnaDialog picker) {
    }

    @Override
    public void onOk(AmbilWarnaDialog picker, int i) {
        this.activity.selectedColor = i;
        // The format gives eight hex digits read back as ARGB, so the colour int comes back
        // unchanged.
        this.activity.textView.setTextColor(Color.parseColor(String.format("#%08x", new Object[]{Integer.valueOf(i)})));
    }
}
