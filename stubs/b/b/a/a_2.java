// Stand-in for a library's static helpers, under the name a_2 the app uses: null checks, error logs, bitmap decoding.
package b.b.a;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

public final class a_2 {
    public static void k(Object object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
    }

    public static void W2(String message, Throwable e) {
        Log.e("Ads", message, e);
    }

    public static void S2(String message, Throwable e) {
        Log.e("Ads", message, e);
    }

    // Decodes the file with the largest power-of-two sample that keeps its longer side at least
    // maxSide, then scales it down to maxSide.
    public static Bitmap C(String path, int maxSide, boolean filter) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int side = Math.max(options.outWidth, options.outHeight);
        options.inSampleSize = 1;
        while (side / (options.inSampleSize * 2) >= maxSide) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        float scale = (float) maxSide / Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (scale >= 1) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), filter);
    }
}
