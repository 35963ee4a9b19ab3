/*
 * Connects the image-load lifecycle to an ImageView and runs any animated resource it shows. Each
 * load event goes through setResource, which gives the resource to the subclass's
 * setResourceInternal and keeps the animatable field pointing at it while it runs. onStart and
 * onStop resume and pause that animation with the host lifecycle. The failure, start and clear
 * events pass null first and then set the given drawable on the view, so the placeholder or error
 * drawable replaces whatever setResourceInternal drew.
 */
package app.image.target;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.transition.Transition;

public abstract class AnimatableImageViewTarget<Z> extends ViewTarget<ImageView, Z> {

    /**
     * Holds the shown resource only while it is Animatable and is null otherwise; onStart, onStop
     * and onLoadCleared act only through this field.
     */
    public Animatable animatable;

    public AnimatableImageViewTarget(ImageView imageView) {
        super(imageView);
    }

    @Override
    public void onResourceReady(Z resource, Transition<? super Z> transition) {
        setResource(resource);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        setResource(null);
        view.setImageDrawable(errorDrawable);
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        setResource(null);
        view.setImageDrawable(placeholder);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        sizeDeterminer.clearCallbacksAndListener();

        // The animation is stopped here, before setResource(null) drops the reference, because the
        // resource would otherwise keep running after the clear.
        if (animatable != null) {
            animatable.stop();
        }

        setResource(null);
        view.setImageDrawable(placeholder);
    }

    /**
     * Shows the resource before starting it. A previous animatable is replaced without being
     * stopped, so callers that need it stopped must stop it first, as onLoadCleared does.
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

    /**
     * Subclasses put the resource on the view here; on start, failure and clear it receives null
     * just before the drawable is set.
     */
    public abstract void setResourceInternal(Z resource);

    @Override
    public void onStart() {
        // Resumes an animation that onStop paused and does nothing for a still resource.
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
