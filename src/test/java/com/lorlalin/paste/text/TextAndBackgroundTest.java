/*
 * Tests the text and background screens that feed the square editor. Text typed in Activity_Text
 * is coloured red with a blue shadow through SquareTest's colour picker helper. Done stores it as
 * App.cachedBitmap, and the editor adds that as a StickerView to frameLayout2 on its next resume;
 * empty text is refused with a toast. A picture saved in App.natureDir is picked in
 * Select_Background, whose result is fed back to the editor and shown as a 600 px main image.
 */
package com.lorlalin.paste.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import app.text.edit.StickerView;
import app.ui.listener.App;

import com.blendme.bgs.Select_Background;
import com.lorlalin.paste.photomontage.seamless.edit.cut.out.editor.Activity_Square;
import com.lorlalin.paste.photomontage.seamless.edit.cut.out.editor.R;
import com.lorlalin.paste.photomontage.seamless.edit.cut.out.editor.SquareTest;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TextAndBackgroundTest {

    @Test
    public void styledTextComesBackAsSticker() {
        ActivityController<Activity_Square> editor = Robolectric.buildActivity(Activity_Square.class).setup();
        Activity_Square square = editor.get();
        FrameLayout layer = square.findViewById(R.id.frameLayout2);
        // Counting the children first lets the test find the new sticker even when the layer
        // already holds views.
        int before = layer.getChildCount();
        square.findViewById(R.id.img_editor_text).performClick();
        // The editor starts the text screen by intent, and the test builds it from that intent.
        Activity_Text text = Robolectric.buildActivity(Activity_Text.class, shadowOf(square).getNextStartedActivity()).setup().get();
        ((EditText) text.findViewById(R.id.editText)).setText("Hi");
        text.findViewById(R.id.btnColor).performClick();
        // Hue 0 gives red text, and a third of the bar gives a blue shadow.
        SquareTest.pickColour(0);
        text.findViewById(R.id.btnShadow).performClick();
        SquareTest.pickColour(1 / 3f);
        text.findViewById(R.id.btnDone).performClick();

        assertTrue(text.isFinishing());
        assertTrue(has(App.cachedBitmap, Color.RED));
        assertTrue(has(App.cachedBitmap, Color.BLUE));
        // The sticker appears only once the editor pauses and resumes, as it would on return from
        // the text screen.
        editor.pause().resume();
        assertEquals(before + 1, layer.getChildCount());
        // The new StickerView is appended after the existing children.
        assertTrue(layer.getChildAt(before) instanceof StickerView);
    }

    @Test
    public void emptyTextIsRefused() {
        Activity_Text text = Robolectric.buildActivity(Activity_Text.class).setup().get();
        // With the field left empty, Done shows a toast and keeps the screen open.
        text.findViewById(R.id.btnDone).performClick();
        assertEquals("Please enter text", ShadowToast.getTextOfLatestToast());
        assertFalse(text.isFinishing());
    }

    @Test
    public void pickedBackgroundBecomesMainImage() throws Exception {
        // Select_Background lists files in App.natureDir, so a green PNG is written there first.
        App.natureDir.mkdirs();
        Bitmap green = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(new File(App.natureDir, "green.png"))) {
            green.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Activity_Square square = Robolectric.buildActivity(Activity_Square.class).setup().get();
        square.findViewById(R.id.btnWeb).performClick();
        Intent request = shadowOf(square).getNextStartedActivity();
        Select_Background pickScreen = Robolectric.buildActivity(Select_Background.class, request).setup().get();
        GridView grid = pickScreen.findViewById(R.id.gridBackground);
        // The first grid item is the only file; picking it finishes the screen with a result,
        // which is fed back to the editor's request.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertTrue(pickScreen.isFinishing());
        shadowOf(square).receiveResult(request, shadowOf(pickScreen).getResultCode(), shadowOf(pickScreen).getResultIntent());

        Bitmap main = ((BitmapDrawable) ((ImageView) square.findViewById(R.id.imageView1)).getDrawable()).getBitmap();
        // The 40 px picture comes back scaled to 600 px and is still green in the middle.
        assertEquals(600, main.getWidth());
        assertEquals(Color.GREEN, main.getPixel(300, 300));
    }

    // Ignores alpha, so the blurred shadow counts.
    private static boolean has(Bitmap bitmap, int color) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        for (int pixel : pixels) {
            // Color.RED, 0xFFFF0000, thus matches any pixel whose RGB is FF0000, whatever its
            // alpha; an empty bitmap returns false.
            if ((pixel & 0xFFFFFF) == (color & 0xFFFFFF)) {
                return true;
            }
        }
        return false;
    }
}
