/*
 * Tests the screens around the editor: the Ads screen's exit and stay buttons, the Creation grid
 * of saved pictures, and the Share screen. saveCreation writes a small JPEG into the creations
 * folder, which is external storage joined with the address_file string. Activity_Creation then
 * lists that one item and Activity_Share can load and send it. waitForImage bridges Glide's
 * background decoding and the test thread by polling the main looper.
 */
package com.lorlalin.paste.photomontage.seamless.edit.cut.out.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    // A creation as the editor saves it.
    static String saveCreation() throws Exception {
        // The path is built by plain string concatenation, so address_file has to supply the
        // separators on both sides of the folder name.
        File file = new File(Environment.getExternalStorageDirectory() + RuntimeEnvironment.getApplication().getString(R.string.address_file) + "1700000000000.jpg");
        // The folder is made on first use; mkdirs' result is ignored, so a failure would surface
        // as FileNotFoundException from the stream.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 40 by 30 bitmap is enough, because the tests check the item count and the
            // path, not the content.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }

    // Glide decodes off the main thread and posts the image to it.
    static void waitForImage(ImageView view) throws InterruptedException {
        // At most 250 rounds of 20 ms, about five seconds; if no drawable arrives by then, the
        // caller's assertNotNull reports it.
        for (int i = 0; i < 250 && view.getDrawable() == null; i++) {
            Thread.sleep(20);
            // Sleeping gives the decode thread time, and idling the main looper runs the result
            // that Glide posted there.
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void exitClosesTheApp() {
        Activity_Ads ads = Robolectric.buildActivity(Activity_Ads.class).setup().get();
        // Exit must only finish the screen; no next activity may be started.
        ads.btnExit.performClick();
        assertTrue(ads.isFinishing());
        assertNull(shadowOf(ads).getNextStartedActivity());
    }

    @Test
    public void stayReturnsHome() {
        Activity_Ads ads = Robolectric.buildActivity(Activity_Ads.class).setup().get();
        // Stay also finishes the screen, but first starts Activity_Home.
        ads.btnStay.performClick();
        assertTrue(ads.isFinishing());
        assertEquals(Activity_Home.class.getName(), shadowOf(ads).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void creationOpensInShare() throws Exception {
        String path = saveCreation();
        Activity_Creation creation = Robolectric.buildActivity(Activity_Creation.class).setup().get();
        // One saved file gives exactly one grid item, and the empty-state text is then hidden.
        assertEquals(1, creation.gridCreation.getCount());
        assertEquals(View.GONE, creation.findViewById(R.id.txtEmpty).getVisibility());
        // performItemClick with a null view still invokes the grid's item click listener for
        // position 0.
        creation.gridCreation.performItemClick(null, 0, 0);
        Intent intent = shadowOf(creation).getNextStartedActivity();
        assertEquals(Activity_Share.class.getName(), intent.getComponent().getClassName());
        // The Share intent carries the saved file's path as its data.
        assertEquals(path, intent.getData().getPath());
    }

    @Test
    public void shareSendsTheSavedFile() throws Exception {
        String path = saveCreation();
        // Share is opened the way the Creation grid opens it, with the file path as data.
        Activity_Share share = Robolectric.buildActivity(Activity_Share.class, new Intent().setData(Uri.parse(path))).setup().get();
        waitForImage(share.imgShare);
        assertNotNull(share.imgShare.getDrawable());
        share.btnShare.performClick();
        // The started intent wraps the real send intent in EXTRA_INTENT, as a chooser does.
        Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Without the read grant, the receiving app could not open the content URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The content URI reads back the saved file.
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The URI is read through the app's own content resolver, so its provider must map it back
        // to the saved file; equal byte counts show that it does.
        try (InputStream in = share.getContentResolver().openInputStream(uri)) {
            assertEquals(new File(path).length(), in.readAllBytes().length);
        }
    }
}
