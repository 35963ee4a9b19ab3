package app.image.target;

import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import b.c.a.q.i.b_2;

// Base of the view targets: holds the view and receives the resource, placeholders and lifecycle calls.
public abstract class i<T extends View, Z> {

    public final T a;
    public final SizeDeterminer b_4 = new SizeDeterminer();

    public i(T view) {
        this.a = view;
    }

    public abstract void b(Z resource, b_2<? super Z> transition);

    public abstract void c(Drawable errorDrawable);

    public abstract void d(Drawable placeholder);

    public abstract void f(Drawable placeholder);

    public abstract void onStart();

    public abstract void onStop();

    public static final class SizeDeterminer {
        public final List<Runnable> callbacks = new ArrayList<>();

        // Drops the callbacks still waiting for the view's size.
        public void a() {
            callbacks.clear();
        }
    }
}
