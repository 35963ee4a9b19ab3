// Stand-in for the image loader's request (obfuscated name h): decodes at once and shows through a DrawableImageViewTarget.
package b.c.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import app.image.target.DrawableImageViewTarget;

public class h {
    public final Context context;
    public final int resId;
    public final String path;
    public int placeholder;

    public h(Context context, int resId, String path) {
        this.context = context;
        this.resId = resId;
        this.path = path;
    }

    public h i(int placeholderResId) {
        placeholder = placeholderResId;
        return this;
    }

    public void w(ImageView imageView) {
        Bitmap bitmap = path != null ? BitmapFactory.decodeFile(path)
                : BitmapFactory.decodeResource(context.getResources(), resId);
        DrawableImageViewTarget target = new DrawableImageViewTarget(imageView);
        if (bitmap != null) {
            target.b(new BitmapDrawable(context.getResources(), bitmap), null);
        } else {
            target.c(placeholder != 0 ? context.getDrawable(placeholder) : null);
        }
    }
}
