/*
 * Tests Activity_Square, the square editor, by driving its UI as a user would. Stickers are added
 * from the sticker dialog, then selected, dragged, scaled, turned, flipped and deleted by touches
 * on squareLayout, and the face image is moved by one and two fingers. Backgrounds come from
 * thumbnails, colours, or a gallery picture cropped by UCrop. Other tests cover cut images being
 * used or deleted, saving and its failure, and the back prompt. Helpers build MotionEvents, render
 * the frame so stickers place their button rects, and click buttons of the latest AlertDialog.
 * Tests that set static App fields before opening the editor clear them afterwards, because
 * closing the activity does not reset them.
 */
package com.lorlalin.paste.photomontage.seamless.edit.cut.out.editor;

import static android.app.AlertDialog.BUTTON_NEGATIVE;
import static android.app.AlertDialog.BUTTON_NEUTRAL;
import static android.app.AlertDialog.BUTTON_POSITIVE;
import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import app.text.edit.ResourceIds;
import app.text.edit.StickerView;
import app.ui.listener.App;

import com.android.internal.os.BackgroundThread;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SquareTest {

    @Test
    public void stickersAreAddedSelectedAndDeleted() {
        Activity_Square square = open();
        StickerView first = addSticker(square, 0);
        // Picking a sticker closes the dialog, whose grid lists 50 stickers.
        assertFalse(square.dialog.isShowing());
        assertEquals(50, ((GridView) square.dialog.findViewById(R.id.gridViewDialog)).getCount());
        StickerView second = addSticker(square, 1);
        // The second sticker's bitmap decodes from stickerIds[1], so a grid position maps straight
        // to that array.
        assertTrue(second.sourceBitmap.sameAs(BitmapFactory.decodeResource(square.getResources(), ResourceIds.stickerIds[1])));
        // items keeps stickers in the order they were added, and each one is also a child of
        // stickerLayout.
        assertEquals(Arrays.asList(first, second), square.items);
        assertEquals(2, square.stickerLayout.getChildCount());
        // Only the newest sticker is in edit; adding one takes edit away from the others.
        assertTrue(second.inEdit);
        assertFalse(first.inEdit);
        // Both sit in the middle: drag the second aside, then tap the first.
        touch(square, ACTION_DOWN, 540, 540);
        // The move drags the sticker in edit, the second one, 300 px to the right, clear of the
        // first, which still sits under the centre.
        touch(square, ACTION_MOVE, 840, 540);
        // A new down at the centre now hits only the first sticker, which takes edit.
        touch(square, ACTION_DOWN, 540, 540);
        assertTrue(first.inEdit);
        assertFalse(second.inEdit);
        // A touch on the delete button of the sticker in edit removes it from both items and
        // stickerLayout.
        touch(square, ACTION_DOWN, first.deleteRect.centerX(), first.deleteRect.centerY());
        assertEquals(Arrays.asList(second), square.items);
        assertEquals(1, square.stickerLayout.getChildCount());
    }

    @Test
    public void stickerScalesTurnsAndFlips() {
        Activity_Square square = open();
        StickerView sticker = addSticker(square, 0);
        // The zoom button goes from (74, 74) off the centre to (-148, 148): twice as far, a quarter turn.
        touch(square, ACTION_DOWN, sticker.zoomRect.centerX(), sticker.zoomRect.centerY());
        touch(square, ACTION_MOVE, 540 - 148, 540 + 148);
        // The offset grows from 74√2 to 148√2, giving scale 2, and its angle goes from 45° to
        // 135°, a 90° turn; so (1, 0) maps to (0, 2).
        assertArrayEquals(new float[]{0, 2}, unit(sticker), 0.01f);
        // Two fingers 100 px apart come to 50 px, a quarter turn more.
        touch(square, ACTION_DOWN, 540, 540);
        // ACTION_POINTER_DOWN with index 1 shifted into the action bits adds a second finger at
        // (640, 540), 100 px right of the first.
        touch(square, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 540, 540, 640, 540);
        // The second finger moves to (540, 590). The span goes from 100 to 50, halving the scale
        // from 2 to 1, and its angle goes from 0° to 90°. So (0, 2) turns a further quarter and
        // becomes (-1, 0).
        touch(square, ACTION_MOVE, 540, 540, 540, 590);
        assertArrayEquals(new float[]{-1, 0}, unit(sticker), 0.01f);
        // The flip button stays put: a second tap there flips back.
        draw(square);
        float x = sticker.flipRect.centerX(), y = sticker.flipRect.centerY();
        touch(square, ACTION_DOWN, x, y);
        assertTrue(sticker.mirrored);
        draw(square);
        touch(square, ACTION_DOWN, x, y);
        assertFalse(sticker.mirrored);
        // Neither tap on a button added or removed a sticker.
        assertEquals(1, square.items.size());
    }

    @Test
    public void faceMovesScalesAndTurns() {
        // The editor reads App.originalBitmap while opening, so the field is set only around
        // open() and cleared at once.
        App.originalBitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Activity_Square square = open();
        App.originalBitmap = null;
        touch(square, ACTION_DOWN, 540, 540);
        // One finger dragged 100 px right translates the face by 100.
        touch(square, ACTION_MOVE, 640, 540);
        assertEquals(100, square.faceImage.getTranslationX(), 0.01);
        // A second finger lands 40 px right of the first, at (680, 540).
        touch(square, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 640, 540, 680, 540);
        // It moves to (640, 620), 80 px straight below the first finger. The span doubles from 40
        // to 80, giving scale 2, and the line between the fingers turns from 0° to 90°.
        touch(square, ACTION_MOVE, 640, 540, 640, 620);
        assertEquals(2, square.faceImage.getScaleX(), 0.01);
        assertEquals(90, square.faceImage.getRotation(), 0.01);
    }

    @Test
    public void backgroundFromThumbnailOrColour() {
        Activity_Square square = open();
        square.backgroundButton.performClick();
        // In the background prompt, neutral opens the thumbnail grid, negative the colour picker
        // and positive the gallery.
        press(BUTTON_NEUTRAL);
        GridView grid = square.dialog.findViewById(R.id.gridViewDialog);
        // There are seven thumbnails; tapping position 2 sets the image of iconIds[2] as the
        // background and closes the dialog.
        assertEquals(7, grid.getCount());
        grid.performItemClick(null, 2, 2);
        assertFalse(square.dialog.isShowing());
        assertTrue(bitmap(square.mainImage).sameAs(BitmapFactory.decodeResource(square.getResources(), ResourceIds.iconIds[2])));

        square.backgroundButton.performClick();
        press(BUTTON_NEGATIVE);
        // A third of the hue bar is blue, and the chosen colour fills a 480 px square.
        pickColour(1 / 3f);
        Bitmap background = bitmap(square.mainImage);
        assertEquals(480, background.getWidth());
        // The far corner is blue too, so the whole square is filled.
        assertEquals(Color.BLUE, background.getPixel(479, 479));
    }

    @Test
    public void galleryPictureIsCroppedSquare() throws Exception {
        Activity_Square square = open();
        // Green with a red strip on the left, which the square crop cuts off.
        Bitmap wide = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        wide.eraseColor(Color.GREEN);
        Canvas canvas = new Canvas(wide);
        // The clip limits drawColor to the left 10 px, so only that strip turns red.
        canvas.clipRect(0, 0, 10, 40);
        canvas.drawColor(Color.RED);
        File picture = write(wide, new File(square.getCacheDir(), "wide.png"));
        square.backgroundButton.performClick();
        press(BUTTON_POSITIVE);
        Intent pick = shadowOf(square).getNextStartedActivity();
        // The gallery result hands back the file URI, which the editor passes to UCrop in a newly
        // started intent.
        shadowOf(square).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent crop = shadowOf(square).getNextStartedActivity();
        // UCropActivity runs for real on that intent; its result code and intent, read right after
        // setup, are fed back to the editor as if returned.
        Activity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        shadowOf(square).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        Bitmap background = bitmap(square.mainImage);
        assertEquals(480, background.getHeight());
        int corner = background.getPixel(0, 0);
        // The corner is green, not red, so the square starts at x 10 or beyond: a centred 40 px
        // square of the 60 by 40 picture spans x 10 to 50. The loose thresholds allow for
        // resampling.
        assertTrue(Color.green(corner) > 200 && Color.red(corner) < 60);
    }

    @Test
    public void cutImagesAreUsedOrDeleted() throws Exception {
        Activity_Square square = open();
        square.eraseButton.performClick();
        assertTrue(square.cutDialog.isShowing());
        // With no cut images saved, the grid in the cut dialog gets no adapter at all.
        assertNull(square.cutGrid.getAdapter());

        Bitmap cut = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        cut.eraseColor(Color.BLUE);
        // Cut images are read from the address_crop folder, and the grid is filled each time the
        // dialog opens, so the file is written before pickCut reopens it.
        File dir = new File(Environment.getExternalStorageDirectory(), square.getString(R.string.address_crop));
        dir.mkdirs();
        File file = write(cut, new File(dir, "cut.png"));
        // Positive uses the cut as faceImage and closes the dialog.
        pickCut(square, BUTTON_POSITIVE);
        assertTrue(bitmap(square.faceImage).sameAs(cut));
        assertFalse(square.cutDialog.isShowing());
        App.originalBitmap = null;

        pickCut(square, BUTTON_NEGATIVE);
        // Negative deletes the file from disk and also closes the dialog.
        assertFalse(file.exists());
        assertFalse(square.cutDialog.isShowing());
    }

    @Test
    public void saveWritesTheFrameAndOpensShare() {
        // Registers Media under the media store's authority "media", so the scan request for the
        // saved file reaches Media.call, which records the path.
        Robolectric.setupContentProvider(Media.class, "media");
        // Paused AsyncTasks now run inline, so the save completes within the click.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Activity_Square square = open();
        // A clear frame, so only the sticker's box is saved.
        square.mainImage.setImageDrawable(null);
        StickerView sticker = addSticker(square, 0);
        square.saveButton.performClick();
        // Negative cancels the save prompt; nothing is saved, and the next started activity read
        // below is the Share screen.
        press(BUTTON_NEGATIVE);
        assertTrue(sticker.inEdit);

        square.saveButton.performClick();
        press(BUTTON_POSITIVE);
        Intent share = shadowOf(square).getNextStartedActivity();
        assertEquals(Activity_Share.class.getName(), share.getComponent().getClassName());
        // The Share data is a plain file path with no scheme, so it can be decoded directly.
        String path = share.getData().toString();
        assertTrue(path.startsWith(Environment.getExternalStorageDirectory() + square.getString(R.string.address_file)));
        Bitmap saved = BitmapFactory.decodeFile(path);
        // Only the sticker's box is kept: the width lies between 100 and 120 px, and the pixel at
        // (55, 55) is reddish.
        assertTrue(saved.getWidth() > 100 && saved.getWidth() < 120);
        assertTrue(Color.red(saved.getPixel(55, 55)) > 100);
        // The scan reaches Media only after this background looper is idled.
        shadowOf(BackgroundThread.get().getLooper()).idle();
        assertTrue(Media.scanned.endsWith(new File(path).getName()));
        assertFalse(square.interstitialAd.isLoaded());
    }

    @Test
    public void saveThatCannotBeWrittenIsReported() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Activity_Square square = open();
        // A file stands where the creations folder should be.
        File folder = new File(Environment.getExternalStorageDirectory() + square.getString(R.string.address_file));
        folder.getParentFile().mkdirs();
        // createNewFile puts a plain file at the folder path, so the editor can neither create the
        // folder nor write into it.
        folder.createNewFile();
        square.saveButton.performClick();
        press(BUTTON_POSITIVE);
        // The failure shows a toast with this exact text and opens no Share screen.
        assertEquals("Couldn't save photo, error", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(square).getNextStartedActivity());
    }

    @Test
    public void backAsksBeforeLeaving() {
        Activity_Square square = open();
        // A key-down alone opens the leave prompt.
        square.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Negative keeps the editor open; positive, below, finishes it.
        press(BUTTON_NEGATIVE);
        assertFalse(square.isFinishing());
        square.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        press(BUTTON_POSITIVE);
        assertTrue(square.isFinishing());
    }

    @Test
    public void textStickerIsAddedOnce() {
        // A cached bitmap with stickerPending set is turned into a sticker by the editor when it
        // resumes.
        App.cachedBitmap = Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888);
        App.stickerPending = true;
        ActivityController<Activity_Square> editor = Robolectric.buildActivity(Activity_Square.class).setup();
        // Setup has already resumed once; a second pause and resume must not add another sticker,
        // so the pending sticker is added only once.
        editor.pause().resume();
        Activity_Square square = editor.get();
        assertEquals(Arrays.asList(square.stickerLayout.getChildAt(0)), square.items);
        assertTrue(square.currentSticker.inEdit);
        // The sticker holds the very cached bitmap, not a copy.
        assertSame(App.cachedBitmap, square.currentSticker.sourceBitmap);
    }

    static Activity_Square open() {
        // setup runs create, start and resume, so the editor is visible and its listeners are set.
        return Robolectric.buildActivity(Activity_Square.class).setup().get();
    }

    // Taps sticker i in the sticker dialog (its image's id is the sticker's resource id).
    static StickerView addSticker(Activity_Square square, int i) {
        square.stickerButton.performClick();
        GridView grid = square.dialog.findViewById(R.id.gridViewDialog);
        // A fresh view for position i is taken from the adapter, and its image, found by the
        // sticker's resource id, is clicked directly.
        grid.getAdapter().getView(i, null, grid).findViewById(ResourceIds.stickerIds[i]).performClick();
        // Runs what the click posted to the main looper before the frame is drawn.
        ShadowLooper.idleMainLooper();
        draw(square);
        return square.currentSticker;
    }

    // Drawing places the buttons of the sticker in edit.
    static void draw(Activity_Square square) {
        // The bitmap is thrown away; the draw is done only for its effect on the stickers' button
        // rects.
        square.squareLayout.draw(new Canvas(Bitmap.createBitmap(1080, 1080, Bitmap.Config.ARGB_8888)));
    }

    // One touch on the editor's frame, with one pointer per x, y pair.
    static void touch(Activity_Square square, int action, float... xy) {
        // xy holds x, y pairs, so the integer division drops an odd last value.
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[xy.length / 2];
        MotionEvent.PointerCoords[] points = new MotionEvent.PointerCoords[ids.length];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            // Pointer ids follow index order, so pointer index 1 in an ACTION_POINTER_DOWN is the
            // second pair.
            ids[i].id = i;
            points[i] = new MotionEvent.PointerCoords();
            points[i].x = xy[2 * i];
            points[i].y = xy[2 * i + 1];
        }
        // The arguments are down and event time 0, no meta or button state, precision 1, and zero
        // device, edge flags, source and flags.
        square.squareLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, ids.length, ids, points, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    // The sticker's x unit vector as placed: its scale and turn.
    static float[] unit(StickerView sticker) {
        float[] vector = {1, 0};
        // mapVectors applies scale and rotation but not translation: (0, 2) means double size
        // turned a quarter, and (2, 0) means double size unturned.
        sticker.matrix.mapVectors(vector);
        return vector;
    }

    static void press(int button) {
        // Always acts on the most recently shown AlertDialog, so it must follow right after the
        // action that opens that dialog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    // Picks the opaque, full colour whose hue lies at the given height of the picker's hue bar (0
    // is red, a third blue), and presses OK.
    public static void pickColour(float hueBarHeight) {
        // Idling first lets the picker show, so that it is the latest dialog.
        ShadowLooper.idleMainLooper();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // Taps the hue bar's left edge at the given fraction of its height.
        tap(picker.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewHue), 0, hueBarHeight);
        // The top-right of the saturation/brightness square gives full saturation and brightness.
        tap(picker.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewSatBri), 1, 0);
        // The top of the alpha bar gives full opacity.
        tap(picker.findViewById(yuku.ambilwarna.R.id.ambilwarna_alphaCheckered), 0, 0);
        press(BUTTON_POSITIVE);
    }

    static void tap(View view, float x, float y) {
        // x and y are fractions of the measured size, so the view must already be measured; a zero
        // size would put every tap at (0, 0).
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, ACTION_DOWN, x * view.getMeasuredWidth(), y * view.getMeasuredHeight(), 0));
    }

    static void pickCut(Activity_Square square, int button) {
        square.eraseButton.performClick();
        // Opens the cut dialog and taps the first cut's border view; press then answers the prompt
        // this raises.
        square.cutGrid.getAdapter().getView(0, null, square.cutGrid).findViewById(R.id.imgItemBorder).performClick();
        press(button);
    }

    static Bitmap bitmap(ImageView view) {
        // Throws ClassCastException if the drawable is not a BitmapDrawable, and
        // NullPointerException if there is none.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    static File write(Bitmap bitmap, File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG ignores the quality value and is lossless, so pixels read back exactly.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    // The media store: notes the file it is asked to scan.
    public static class Media extends ContentProvider {
        /**
         * Static so the test can read it after the provider instance has handled the call; it
         * holds only the last path and is never reset.
         */
        static String scanned;

        /**
         * The scan arrives as a provider call with the path as arg, answered by an empty Bundle.
         */
        public Bundle call(String method, String arg, Bundle extras) {
            scanned = arg;
            return new Bundle();
        }

        public boolean onCreate() {
            return true;
        }

        /**
         * The other operations do nothing: queries and types give null, and changes report 0 rows.
         */
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            return null;
        }

        public String getType(Uri u) {
            return null;
        }

        public Uri insert(Uri u, ContentValues v) {
            return null;
        }

        public int delete(Uri u, String s, String[] a) {
            return 0;
        }

        public int update(Uri u, ContentValues v, String s, String[] a) {
            return 0;
        }
    }
}
