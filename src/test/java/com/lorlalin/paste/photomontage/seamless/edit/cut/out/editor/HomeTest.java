/*
 * Drives Activity_Home under Robolectric: picking and cutting a photo, refused permission, the
 * creations button, back with and without a network, and the native ad area. Two fake providers
 * answer content URIs: Media returns a path column and opens the file it names, while Documents
 * returns only a display name, so Home must read the bytes through the provider. The static
 * Media.path ties each test's generated picture to both providers. pick runs async tasks inline
 * and idles the main looper, so results are in place before the assertions.
 */
package com.lorlalin.paste.photomontage.seamless.edit.cut.out.editor;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    // Android's media provider as far as Home uses it: the picked image's `_data` path.
    public static class Media extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instances, not the test; each pick sets
         * it before the providers are queried.
         */
        static String path;

        /**
         * Every query returns one row, whatever URI, columns or selection is asked for.
         */
        public Cursor query(Uri uri, String[] columns, String s, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        public boolean onCreate() { return true; }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String s, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String s, String[] args) { return 0; }
        /**
         * Serves the bytes for both providers; Documents inherits it, so a document read returns
         * the same file.
         */
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY);
        }
    }

    // A document provider: the picture's bytes and name, but no file path.
    public static class Documents extends Media {
        public Cursor query(Uri uri, String[] columns, String s, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_display_name"});
            cursor.addRow(new Object[]{"pic.jpg"});
            return cursor;
        }
    }

    /**
     * Only the authority matters, because Media ignores the rest of the URI.
     */
    static final String PHOTO = "content://media/external/images/media/1";

    Application app = RuntimeEnvironment.getApplication();

    /**
     * setup runs create, start and resume; idling the main looper lets work posted during startup
     * finish before the test looks.
     */
    Activity_Home home() {
        Activity_Home home = Robolectric.buildActivity(Activity_Home.class).setup().get();
        ShadowLooper.idleMainLooper();
        return home;
    }

    /**
     * Clears the active network so that the tests below reach Home's offline paths.
     */
    void offline() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    // Picks a 60x40 JPEG taken turned (EXIF 6): white, with a red block unless plain.
    Activity_Home pick(boolean plain, String picked) throws Exception {
        Bitmap pic = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        pic.eraseColor(Color.WHITE);
        if (!plain) {
            // A 20 x 20 block in the middle of the 60 x 40 picture: columns 20 to 39, rows 10 to
            // 29.
            for (int x = 20; x < 40; x++) for (int y = 10; y < 30; y++) pic.setPixel(x, y, Color.RED);
        }
        File file = new File(app.getCacheDir(), "pic.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            pic.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        ExifInterface exif = new ExifInterface(file.getPath());
        // Value 6 means the picture must turn 90 degrees clockwise to be upright, so the upright
        // result is taller than wide: 40 x 60 from 60 x 40.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, "6");
        exif.saveAttributes();
        // Set before the providers are built, so both serve this file.
        Media.path = file.getPath();
        return pick(picked);
    }

    Activity_Home pick(String picked) {
        // Registers the fake providers under the authorities media and documents, so content URIs
        // with those hosts reach them.
        Robolectric.buildContentProvider(Media.class).create("media");
        Robolectric.buildContentProvider(Documents.class).create("documents");
        // Granted first, so the click leads straight to the picker instead of a permission
        // request.
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE);
        // Runs AsyncTask work on the calling thread, so the cut finishes within receiveResult and
        // the idle below.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Activity_Home home = home();
        home.imgCut.performClick();
        Intent picker = shadowOf(home).getNextStartedActivity();
        // The picker is wrapped in a chooser: the started intent carries the ACTION_PICK intent as
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_PICK, ((Intent) picker.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // Delivers the picked URI as if the user had chosen it.
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse(picked)));
        // Runs what Home posted back to the main thread after the cut.
        ShadowLooper.idleMainLooper();
        return home;
    }

    @Test
    public void cutPhotoOpensSquareWithForeground() throws Exception {
        Activity_Home home = pick(false, PHOTO);
        // Fitted to twice the preview's parent, then turned upright.
        int width = ((View) home.imgShowCutImage.getParent()).getWidth();
        // A delta of 1 allows for rounding in the scaling. Example: a parent 500 px wide gives a
        // result about 1000 px high.
        assertEquals(2 * width, home.result.getHeight(), 1);
        assertTrue(home.result.getWidth() < home.result.getHeight());
        // The preview must show the very bitmap held in result.
        assertSame(home.result, ((BitmapDrawable) home.imgShowCutImage.getDrawable()).getBitmap());
        File[] saved = new File(Environment.getExternalStorageDirectory() + home.getString(R.string.address_crop)).listFiles();
        // Exactly one file, so each cut writes a single PNG to the crop folder.
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".png"));
        Bitmap cut = BitmapFactory.decodeFile(saved[0].getPath());
        // The corner lies in the white area and must be fully transparent; the centre lies in the
        // red block and must stay opaque.
        assertEquals(0, Color.alpha(cut.getPixel(1, 1)));
        assertEquals(255, Color.alpha(cut.getPixel(cut.getWidth() / 2, cut.getHeight() / 2)));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(Activity_Square.class.getName(), next.getComponent().getClassName());
        // Square is built from the intent Home started, so it receives what Home put in that
        // intent.
        Activity_Square square = Robolectric.buildActivity(Activity_Square.class, next).setup().get();
        // The face image must match the saved cut pixel for pixel.
        assertTrue(cut.sameAs(((BitmapDrawable) square.faceImage.getDrawable()).getBitmap()));
    }

    @Test
    public void plainPictureAsksToTryAgain() throws Exception {
        Activity_Home home = pick(true, PHOTO);
        // Each failure case checks the same three things: the toast, a dismissed progress dialog
        // and no next screen.
        assertEquals("Please try again...", ShadowToast.getTextOfLatestToast());
        assertFalse(home.progressDialog.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void cutOutThatCannotBeWrittenIsReported() throws Exception {
        // A file stands where the crop folder should be.
        File folder = new File(Environment.getExternalStorageDirectory() + app.getString(R.string.address_crop));
        // Makes the parent folders, so only the last path element is wrong.
        folder.getParentFile().mkdirs();
        // A plain file with the folder's name blocks creating the folder, so writing the PNG
        // fails.
        folder.createNewFile();
        Activity_Home home = pick(false, PHOTO);
        assertEquals("Couldn't save photo, error", ShadowToast.getTextOfLatestToast());
        assertFalse(home.progressDialog.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void documentWithoutFilePathIsReadFromItsProvider() throws Exception {
        Activity_Home home = pick(false, "content://documents/document/1");
        // Turned upright: the copy keeps the picture's EXIF.
        assertTrue(home.result.getWidth() < home.result.getHeight());
        assertEquals(Activity_Square.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Bytes that are no picture are refused.
        try (FileOutputStream out = new FileOutputStream(Media.path)) {
            out.write(new byte[]{1, 2, 3});
        }
        // Creates a fresh Home and picks the same document, now holding the broken bytes.
        home = pick("content://documents/document/1");
        assertEquals("Something wrong....\nPlease select image", ShadowToast.getTextOfLatestToast());
        assertFalse(home.progressDialog.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void noNetworkAsksForConnection() {
        // Set before home(), so every check Home makes sees no network.
        offline();
        Activity_Home home = home();
        // No permission is granted here, yet nothing starts: a permission request would show as a
        // started activity, as creationsOpenOncePermitted sees, so the network check comes first.
        home.imgCut.performClick();
        assertEquals("Please check internet connection !!!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void refusedPermissionOffersSettings() {
        Activity_Home home = home();
        home.imgCut.performClick();
        // Robolectric records the request instead of showing the system dialog.
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // -1 is PackageManager.PERMISSION_DENIED, so this reports a refusal.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1});
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The first refusal shows Home's dialog; its later button closes the dialog without
        // leaving Home.
        dialog.findViewById(R.id.btnLATER).performClick();
        assertFalse(dialog.isShowing());
        // A second refusal shows the dialog again; its other button opens this app's details in
        // the system settings.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1});
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDOES).performClick();
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The package scheme URI points the settings screen at this app.
        assertEquals("package:" + home.getPackageName(), settings.getDataString());
        assertEquals("Please Give Permission First !!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void creationsOpenOncePermitted() {
        Activity_Home home = home();
        home.imgCreation.performClick();
        // Without the permission, the click starts the system permission request, which
        // Robolectric records as a started intent.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(home).getNextStartedActivity().getAction());
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE);
        // Once the permission is granted, the same click opens the creations screen directly.
        home.imgCreation.performClick();
        assertEquals(Activity_Creation.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backOnlineOpensAds() {
        Activity_Home home = home();
        home.onBackPressed();
        // Online, back opens the ads screen and finishes Home at once, which is why Activity_Ads
        // starts Home again.
        assertEquals(Activity_Ads.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void backOfflineAsksBeforeExit() {
        offline();
        Activity_Home home = home();
        home.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button keeps Home; idling runs the dialog's posted dismiss.
        exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(exit.isShowing());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        // The positive button finishes Home.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(home.isFinishing());
    }

    @Test
    public void onlineNativeAdFillsPlaceholder() {
        Activity_Home home = home();
        UnifiedNativeAdView ad = (UnifiedNativeAdView) ((ViewGroup) home.findViewById(R.id.fl_adplaceholder)).getChildAt(0);
        // Home keeps the loaded ad in nativeAd, and the view must hold that same object.
        assertSame(home.nativeAd, ad.nativeAd);
        assertEquals(home.getString(R.string.ads_native), ((TextView) ad.getHeadlineView()).getText().toString());
        assertTrue(ad.getHeadlineView().isShown());
        // The body stays in the layout as INVISIBLE and keeps its space, while the icon is GONE
        // and takes none.
        assertEquals(View.INVISIBLE, ad.getBodyView().getVisibility());
        assertEquals(View.GONE, ad.getIconView().getVisibility());
    }

    @Test
    public void offlineAdAreaHasNoHeight() {
        offline();
        // A height of 0 after layout means the ad area collapses when offline instead of only
        // hiding its content.
        assertEquals(0, home().findViewById(R.id.relAds).getHeight());
    }
}
