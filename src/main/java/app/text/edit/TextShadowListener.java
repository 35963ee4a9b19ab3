package app.text.edit;

import android.graphics.Color;

import com.lorlalin.paste.text.Activity_Text;

import f.a.a_2;

/**
 * Receives an int colour and applies it to the text shadow, also storing it as the selected
 * colour.
 */
public class TextShadowListener implements a_2.h {
    public final Activity_Text activity;

    public TextShadowListener(Activity_Text activity) {
        this.activity = activity;
    }

    @Override
    public void b(a_2 picker) {
    }

    @Override
    public void a(a_2 picker, int i) {
        this.activity.selectedColor = i;
        // The eight-digit hex round trip keeps the alpha byte, e.g. 0x80FF0000 becomes #80ff0000
        // and parses back to that int.
        this.activity.shadowColor = Color.parseColor(String.format("#%08x", new Object[]{Integer.valueOf(i)}));
        Activity_Text activity_Text = this.activity;
        // Radius and offsets are passed again unchanged, so only the shadow colour changes.
        activity_Text.textView.setShadowLayer(activity_Text.shadowRadius, this.activity.shadowDx, this.activity.shadowDy, this.activity.shadowColor);
    }
}
