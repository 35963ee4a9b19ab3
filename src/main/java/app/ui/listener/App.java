/*
 * Application subclass that also holds process-wide static state and small helpers. Its static
 * fields carry editing state across screens: the output size, the cached and original bitmaps, the
 * crop and selection paths, and several flags. They also fix a folder tree for background packs
 * under external storage, with one folder per category inside a hidden .tempZIP folder. The helper
 * methods convert dp to pixels, take the last segment of a path or URL, check for an active
 * network and read the screen size in pixels.
 */
package app.ui.listener;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.lorlalin.paste.photomontage.seamless.edit.cut.out.editor.R;

import java.io.File;
import java.net.URL;

public class App extends Application {
    /**
     * Default output size in pixels, portrait 1080 by 1920; since these are mutable statics, a
     * change made by one screen holds for every later reader.
     */
    public static int outputHeight = 1920;
    public static int outputWidth = 1080;
    public static String cropFileName = "CropImage.jpg";
    /**
     * Bitmaps held in static fields stay in memory until they are set back to null.
     */
    public static Bitmap cachedBitmap = null;
    public static Bitmap originalBitmap = null;
    public static boolean isEditing = false;
    public static boolean stickerPending = false;
    public static String cropPath = null;
    public static boolean isSharing = false;
    public static String moreAppsUrl = "market://search?q=pub:Example+Publisher";

    public static String animalJsonPath = "AutoCut/Animal/animal.json";
    public static int defaultBackgroundRes = R.drawable.cut_bg_01;
    public static String selectedPath = "";

    public static String encodedPayload1 = "kGyUSHz2+AyIqMzx3WJWA5F3JLBUAu3+DmohQOJZ/9JHbTC3N4LTjHcCwfuevlDOOii0aLMis7M=";

    public static String photoBgFolderName = "cutpic/PhotoBg";
    public static String encodedPayload2 = "rSHnXXe5xN3yguMhCVCGaG3B0AD013sDRrdov5/0e2C3GYdGQ8lg5w==";

    /**
     * Resolved once when the class loads. The final category folders below are built from
     * photoBgDir at that moment, so assigning photoBgDir later does not move them. These File
     * objects only name paths; nothing here creates the folders.
     */
    public static File externalStorageDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
    public static File photoBgDir = new File(externalStorageDir, photoBgFolderName);
    public static final File tempZipDir = new File(photoBgDir, ".tempZIP");
    public static final File animalDir = new File(tempZipDir, "Animal");
    public static final File cityDir = new File(tempZipDir, "City");
    public static final File homeDir = new File(tempZipDir, "Home");
    public static final File indiaDir = new File(tempZipDir, "India");
    public static final File industryDir = new File(tempZipDir, "Industry");
    public static final File journeyDir = new File(tempZipDir, "Journey");
    public static final File luxuryDir = new File(tempZipDir, "Luxury");
    public static final File magicDir = new File(tempZipDir, "Magic");
    public static final File miniatureDir = new File(tempZipDir, "Miniature");
    public static final File natureDir = new File(tempZipDir, "Nature");
    public static final File neonDir = new File(tempZipDir, "Neon");
    public static final File spaceDir = new File(tempZipDir, "Space");
    public static final File sportDir = new File(tempZipDir, "Sport");
    public static final File summerDir = new File(tempZipDir, "Summer");
    public static final File templeDir = new File(tempZipDir, "Temple");
    public static final File weddingDir = new File(tempZipDir, "Wedding");
    public static final File worldPlacesDir = new File(tempZipDir, "Worldplaces");

    public static int dpToPx(Context context, int dp) {
        // Uses the system display density and ignores the context argument. The cast truncates: 10
        // dp at density 2.625 is 26.25, which gives 26 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static String getUrlFileName(URL url) {
        // Returns the text after the last slash, so "/a/b/pic.png" gives "pic.png". With no slash,
        // lastIndexOf gives -1 and the whole path comes back.
        String path = url.getPath();
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public static String getFileName(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means there is no connection. A network that is still connecting
        // also counts, so true does not promise the link is usable yet.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Display.getMetrics gives the app's display area, which can leave out system decorations,
        // so this may be smaller than the physical screen.
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }
}
