// Stand-in for the ad SDK's interstitial ad (obfuscated name k): loads and shows a plain placeholder.
package b.e.b.a.a;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public final class k {
    public final Context context;
    public String unitId;
    public boolean loaded;

    public k(Context context) {
        this.context = context;
    }

    public void c(String unitId) {
        this.unitId = unitId;
    }

    public boolean a() {
        return loaded;
    }

    public void b(e_2 request) {
        loaded = true;
    }

    // Shows once, full screen; a tap or back closes it.
    public void e() {
        loaded = false;
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView text = new TextView(context);
        text.setText("Advertisement\n" + unitId + "\n\nTap to close");
        text.setGravity(Gravity.CENTER);
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(text);
        dialog.show();
    }
}
