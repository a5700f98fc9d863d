/*
 * Runs the app headlessly from its launch intent and records each screen it reaches. run() empties
 * the screens folder, launches the launcher activity, then repeatedly moves the main looper clock
 * forward by STEP_MS and checks what the current activity has started. An explicit intent saves a
 * picture of the current screen, launches the next activity and resets the quiet counter, while an
 * implicit one is only printed. The loop ends after QUIET_MS of looper time with no new screen,
 * saves the last screen and returns the simple class names in the order reached, the last of which
 * the test checks.
 */
package com.renvivik.happyminds;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.api.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app from its launcher activity with the API stand-in behind the proxy
 * setting, lets it take its own course while the clock runs, launches each activity it starts,
 * and saves every screen it reaches as target/screens/NN-Name.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    /**
     * Looper time per round; with QUIET_MS at 10000 the loop ends after 100 rounds in a row
     * without a new screen.
     */
    private static final long STEP_MS = 100;
    /** The start ends after this much app time without a new screen. */
    private static final long QUIET_MS = 10000;
    /**
     * Relative to the test run's working directory; run() empties it first, so only this run's
     * pictures remain.
     */
    private static final File SCREENS = new File("target/screens");

    @Test
    public void aFreshInstallReachesTheSignInScreen() throws Exception {
        // Started before run() so the proxy properties are set from the first screen on; the
        // finally block stops it even when run() or the assertion throws.
        ApiServer api = TestHost.startApi();
        try {
            List<String> screens = run();
            // The list always holds at least the launch screen, so size() - 1 is never negative.
            assertEquals("RegistrationActivity", screens.get(screens.size() - 1));
        } finally {
            TestHost.stopApi(api);
        }
    }

    private static List<String> run() throws Exception {
        SCREENS.mkdirs();
        // Pictures from an earlier run are removed so the numbered names start fresh.
        for (File old : SCREENS.listFiles()) {
            old.delete();
        }
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        List<String> screens = new ArrayList<>();
        Activity screen = reach(TestHost.launch(launcher), screens);
        // Counts looper time since the last new screen, not wall time.
        long quiet = 0;
        while (quiet < QUIET_MS) {
            // idleFor advances the looper clock and runs every task due within it, so delayed
            // posts fire as they would on a device.
            shadowOf(Looper.getMainLooper()).idleFor(STEP_MS, TimeUnit.MILLISECONDS);
            Thread.sleep(10); // lets the app's worker threads answer in real time
            quiet += STEP_MS;
            // getNextStartedActivity removes the intent it returns, so each start is handled once,
            // and only one is taken per round.
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next == null) {
                continue;
            }
            // An intent with no component names no class to launch, so the current screen stays.
            if (next.getComponent() == null) {
                System.out.println("The app asks another app: " + next);
                continue;
            }
            // Saved just before leaving it, numbered by its 1-based position: the first screen
            // reached is saved when screens.size() is 1, giving 01-<class>.png.
            save(screen, screens.size());
            screen = reach(TestHost.launch(next), screens);
            quiet = 0;
        }
        // The last screen reached is saved once the app stays quiet, so every reached screen gets
        // one picture.
        save(screen, screens.size());
        System.out.println("Screens reached: " + screens);
        return screens;
    }

    /**
     * Records the screen's simple class name and returns the same activity, so launching and
     * recording happen in one expression.
     */
    private static Activity reach(Activity screen, List<String> screens) {
        screens.add(screen.getClass().getSimpleName());
        System.out.println("Screen " + screens.size() + ": " + screen.getClass().getSimpleName());
        return screen;
    }

    private static void save(Activity screen, int number) throws IOException {
        View view = screen.getWindow().getDecorView();
        // setup() has laid the decor view out, so its size matches the configured w360dp-h640dp at
        // xhdpi, 720 by 1280 pixels; NATIVE graphics mode makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // %02d pads to two digits, so screen number 3 is written as 03-<class>.png.
        String name = String.format("%02d-%s.png", number, screen.getClass().getSimpleName());
        try (OutputStream out = new FileOutputStream(new File(SCREENS, name))) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
