// Stand-in for the image loader's entry point (obfuscated name b_2): d gives a loader, j and k a request for a resource or a file.
package b.c.a;

import android.content.Context;

public class b_2 {
    public final Context context;

    public b_2(Context context) {
        this.context = context;
    }

    public static b_2 d(Context context) {
        return new b_2(context);
    }

    public h j(int resId) {
        return new h(context, resId, null);
    }

    public h k(String path) {
        return new h(context, 0, path);
    }
}
