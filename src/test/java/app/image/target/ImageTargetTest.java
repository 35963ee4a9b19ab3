/*
 * Checks that DrawableImageViewTarget puts a loaded drawable on its ImageView and that a later
 * failure replaces it with the given drawable. Two solid colour drawables serve as distinct
 * objects and are compared by identity.
 */
package app.image.target;

import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageTargetTest {

    @Test
    public void loadedImageShowsAndFailureShowsPlaceholder() {
        Context context = RuntimeEnvironment.getApplication();
        ImageView view = new ImageView(context);
        DrawableImageViewTarget target = new DrawableImageViewTarget(view);
        Drawable image = new ColorDrawable(0xff00ff00);
        Drawable placeholder = new ColorDrawable(0xffff0000);
        // No transition is passed, so the target must set the drawable directly.
        target.onResourceReady(image, null);
        assertSame(image, view.getDrawable());
        target.onLoadFailed(placeholder);
        assertSame(placeholder, view.getDrawable());
    }
}
