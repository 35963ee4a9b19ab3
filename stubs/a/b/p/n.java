// Stand-in for appcompat's AppCompatImageView (obfuscated name n): a plain ImageView.
package a.b.p;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class n extends ImageView {

    public n(Context context) {
        super(context);
    }

    public n(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
