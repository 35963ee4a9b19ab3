/*
 * Ties a view of type T to loads of resource type Z. Subclasses implement every callback, so this
 * class does nothing itself beyond keeping the view final. SizeDeterminer keeps the callbacks
 * waiting for the view's size in a plain list; clearing empties it, and this class never adds to
 * the list or runs it.
 */
package app.image.target;

import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.request.transition.Transition;

// Base of the view targets: holds the view and receives the resource, placeholders and lifecycle calls.
public abstract class ViewTarget<T extends View, Z> {

    public final T view;
    public final SizeDeterminer sizeDeterminer = new SizeDeterminer();

    public ViewTarget(T view) {
        this.view = view;
    }

    public abstract void onResourceReady(Z resource, Transition<? super Z> transition);

    public abstract void onLoadFailed(Drawable errorDrawable);

    public abstract void onLoadStarted(Drawable placeholder);

    public abstract void onLoadCleared(Drawable placeholder);

    public abstract void onStart();

    public abstract void onStop();

    public static final class SizeDeterminer {
        public final List<Runnable> callbacks = new ArrayList<>();

        // Drops the callbacks still waiting for the view's size.
        public void clearCallbacksAndListener() {
            callbacks.clear();
        }
    }
}
