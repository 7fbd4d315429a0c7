/*
 * Drives a Robolectric run through the launch flow. Each activity is built from the intent its
 * predecessor started, the main looper is drained so posted work finishes, and its window is drawn
 * into a PNG. The tutorial is finished by paging to its last page and clicking its visible button.
 * Its result code is then handed back to the splash activity, which then starts the login screen.
 */
package com.ixberio.klikinapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The README's start command: launches the app from its launcher intent, follows the screens it
 * opens (splash, tutorial, login) and saves each as target/screens/NN-name.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreens {

    @Test
    public void start() throws Exception {
        TestSupport.setUp();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = launch(launcher);
        save(splash, "01-splash");

        // The splash activity starts the tutorial for a result, so the intent is taken from the
        // shadow's for-result queue, not the plain started-activity one.
        ShadowActivity.IntentForResult tutorialIntent = shadowOf(splash).getNextStartedActivityForResult();
        Activity tutorial = launch(tutorialIntent.intent);
        save(tutorial, "02-tutorial");
        ViewPager pager = tutorial.findViewById(R.id.tutorial_pager);
        // Jumps straight to the last page without animation. The idle call lets the pager lay out
        // that page before the search.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        shadowOf(Looper.getMainLooper()).idle();
        View button = null;
        // The pager keeps neighbouring pages as children, so several pages can have a button; the
        // last visible one found is clicked. If none is visible, button stays null and
        // performClick throws.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View candidate = pager.getChildAt(i).findViewById(R.id.button);
            if (candidate.getVisibility() == View.VISIBLE) {
                button = candidate;
            }
        }
        button.performClick();
        // The tutorial's result is delivered to the splash activity by hand here, and that is what
        // leads it to start the next activity.
        shadowOf(splash).receiveResult(tutorialIntent.intent, shadowOf(tutorial).getResultCode(), null);

        save(launch(shadowOf(splash).getNextStartedActivity()), "03-login");
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // The activity class is resolved from the intent's component name, so each intent must
        // name an explicit component.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void save(Activity activity, String name) throws IOException {
        View decor = activity.getWindow().getDecorView();
        // The decor view must already be laid out by setup and idle, because a zero width or
        // height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        // Creates target/screens if it is missing; the path is relative to the working directory.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
