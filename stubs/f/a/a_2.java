// Stand-in for the colour picker dialog (obfuscated name a_2): a swatch and A (with alpha), R, G, B bars; OK and Cancel report to h.
package f.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class a_2 implements SeekBar.OnSeekBarChangeListener {

    public interface h {
        void a(a_2 picker, int color);

        void b(a_2 picker);
    }

    public final AlertDialog a;
    public final View swatch;
    public final SeekBar alpha, red, green, blue;

    public a_2(Context context, int color, boolean alphaSupport, final h listener) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        swatch = new View(context);
        layout.addView(swatch, LinearLayout.LayoutParams.MATCH_PARENT, 3 * pad);
        alpha = alphaSupport ? bar(layout, Color.alpha(color), Color.GRAY) : null;
        red = bar(layout, Color.red(color), Color.RED);
        green = bar(layout, Color.green(color), Color.GREEN);
        blue = bar(layout, Color.blue(color), Color.BLUE);
        swatch.setBackgroundColor(color());
        a = new AlertDialog.Builder(context).setView(layout)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.a(a_2.this, color());
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.b(a_2.this);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        listener.b(a_2.this);
                    }
                }).create();
    }

    public SeekBar bar(LinearLayout layout, int value, int tint) {
        SeekBar bar = new SeekBar(layout.getContext());
        bar.setMax(255);
        bar.setProgress(value);
        bar.setProgressTintList(ColorStateList.valueOf(tint));
        bar.setOnSeekBarChangeListener(this);
        layout.addView(bar);
        return bar;
    }

    // Opaque unless the alpha bar is there.
    public int color() {
        return Color.argb(alpha != null ? alpha.getProgress() : 255, red.getProgress(), green.getProgress(), blue.getProgress());
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        swatch.setBackgroundColor(color());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
