/*
 * Starts the app as a user would and checks the splash-to-Home handoff. It resolves the launcher
 * activity from the package manager and builds it with Robolectric. It then checks that nothing
 * starts until the main looper has advanced 1.5 seconds, and that afterwards Activity_Home has
 * been started and the splash is finishing. Home is then built from that very intent and its decor
 * view is rendered into a bitmap.
 */
package com.lorlalin.paste.photomontage.seamless.edit.cut.out.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    // The app's launch: the manifest's launcher shows its splash, then Home, drawn to target/home.png.
    @Test
    public void splashOpensHome() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage reads the manifest's MAIN/LAUNCHER entry, so the test follows
        // whatever activity is declared there instead of naming the splash class.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        // Nothing is started during setup, which shows the hand-off is deferred to the main looper
        // and does not happen in onCreate.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Robolectric's paused looper runs delayed tasks only when time is advanced, so 1500 ms
        // must cover the splash delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Activity_Home.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Home is built from the recorded intent, so it receives whatever extras the splash put in
        // it.
        View screen = Robolectric.buildActivity(Activity_Home.class, next).setup().get().getWindow().getDecorView();
        // Setup has laid out the decor view, so its size gives the bitmap's size; a zero size
        // would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the directory the tests run in.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
