package app.image.target;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.image.target.i;
import b.c.a.q.i.b_2;

public abstract class AnimatableImageViewTarget<Z> extends i<ImageView, Z> {

    public Animatable animatable;

    public AnimatableImageViewTarget(ImageView imageView) {
        super(imageView);
    }

    /**
     * The transition argument is ignored, so the resource is shown at once.
     */
    @Override
    public void b(Z resource, b_2<? super Z> transition) {
        setResource(resource);
    }

    @Override
    public void c(Drawable errorDrawable) {
        // Clearing the resource first also drops the animatable reference, so onStart cannot
        // restart an animation from an image that has been replaced.
        setResource(null);
        ((ImageView) super.a).setImageDrawable(errorDrawable);
    }

    @Override
    public void d(Drawable placeholder) {
        setResource(null);
        ((ImageView) super.a).setImageDrawable(placeholder);
    }

    @Override
    public void f(Drawable placeholder) {
        b_4.a();

        if (animatable != null) {
            animatable.stop();
        }

        setResource(null);
        ((ImageView) super.a).setImageDrawable(placeholder);
    }

    /**
     * Shows the resource before starting it. A previous animatable is replaced without being
     * stopped, so callers that need it stopped must stop it first, as f does.
     */
    public final void setResource(Z resource) {
        setResourceInternal(resource);
        if (resource instanceof Animatable) {
            animatable = (Animatable) resource;
            animatable.start();
        } else {
            animatable = null;
        }
    }

    public abstract void setResourceInternal(Z resource);

    @Override
    public void onStart() {
        // Acts only on the current animatable, which is null after a placeholder, an error or a
        // non-animatable resource.
        if (animatable != null) {
            animatable.start();
        }
    }

    @Override
    public void onStop() {
        if (animatable != null) {
            animatable.stop();
        }
    }
}
