/*
 * Shows any loaded resource by casting it to a Drawable and setting it on the ImageView; the
 * parent's setResource then starts it if it is animated.
 */
package app.image.target;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class DrawableImageViewTarget extends AnimatableImageViewTarget {

    public DrawableImageViewTarget(ImageView imageView) {
        super(imageView);
    }

    @Override
    public void setResourceInternal(Object o) {
        ((ImageView) view).setImageDrawable((Drawable) o);
    }
}
