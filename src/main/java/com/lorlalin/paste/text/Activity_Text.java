/*
 * Lets the user type text and pick its colour and shadow colour in colour dialogs. On Done it
 * renders the text into a bitmap and hands it back through App's static fields. Colour choices go
 * through listener objects built with this activity, and the shadow radius and offsets kept here
 * size the bitmap's margin. Leaving without Done changes nothing in App.
 */
package com.lorlalin.paste.text;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.text.edit.TextColorListener;
import app.text.edit.TextShadowListener;
import app.ui.listener.App;

import com.lorlalin.paste.photomontage.seamless.edit.cut.out.editor.R;

import yuku.ambilwarna.AmbilWarnaDialog;

public class Activity_Text extends Activity {
    /**
     * Only the starting colour; the colour dialog and renderText read the view's current colour
     * instead.
     */
    public int selectedColor = Color.BLACK;
    /**
     * These values set the margin in renderText, so they must match the shadow layer on the view's
     * paint, or the shadow is clipped or the bitmap gets extra space.
     */
    public int shadowColor = Color.GRAY;
    public float shadowRadius = 4f;
    public float shadowDx = 3f;
    public float shadowDy = 3f;
    public TextView textView;

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.text_edit);
        this.textView = findViewById(R.id.editText);
        this.textView.setTextColor(this.selectedColor);
        findViewById(R.id.btnColor).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The true argument turns on the dialog's alpha slider.
                new AmbilWarnaDialog(Activity_Text.this, Activity_Text.this.textView.getCurrentTextColor(), true, new TextColorListener(Activity_Text.this)).show();
            }
        });
        findViewById(R.id.btnShadow).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                new AmbilWarnaDialog(Activity_Text.this, Activity_Text.this.shadowColor, true, new TextShadowListener(Activity_Text.this)).show();
            }
        });
        findViewById(R.id.btnDone).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                String text = Activity_Text.this.textView.getText().toString();
                // Blank or whitespace-only text is refused before anything is rendered or stored.
                if (text.trim().isEmpty()) {
                    Toast.makeText(Activity_Text.this, "Please enter text", Toast.LENGTH_SHORT).show();
                    return;
                }
                App.cachedBitmap = Activity_Text.this.renderText(text);
                // Set after the bitmap, so both fields are in place by the time this screen
                // finishes.
                App.stickerPending = true;
                Activity_Text.this.finish();
            }
        });
    }

    // Draws the text with the view's own paint, which carries the shadow layer, on a margin wide
    // enough for the shadow.
    public Bitmap renderText(String text) {
        TextPaint paint = this.textView.getPaint();
        // The paint is the view's own object, so this colour stays set on it after rendering.
        paint.setColor(this.textView.getCurrentTextColor());
        // The width of the longest line, rounded up; text with line breaks is measured line by
        // line, so the layout wraps no further.
        int width = (int) Math.ceil(Layout.getDesiredWidth(text, paint));
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, width).setAlignment(Layout.Alignment.ALIGN_CENTER).build();
        // The margin covers the blur plus the larger offset on every side. Example: radius 4 and
        // offsets 3, 3 give ceil(4 + 3) = 7 px, so a 100 x 40 layout becomes a 114 x 54 bitmap.
        int margin = (int) Math.ceil(this.shadowRadius + Math.max(Math.abs(this.shadowDx), Math.abs(this.shadowDy)));
        Bitmap bitmap = Bitmap.createBitmap(width + margin * 2, layout.getHeight() + margin * 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Moves the origin in by the margin, so the text sits inside the transparent border.
        canvas.translate(margin, margin);
        layout.draw(canvas);
        return bitmap;
    }
}
