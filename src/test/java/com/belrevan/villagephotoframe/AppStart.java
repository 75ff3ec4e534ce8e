/*
 * Runs the app from a JUnit method under Robolectric. It starts AppListServer, builds
 * SplashScreen, and then polls every 50 ms, idling the main looper and building each app activity
 * that the current one starts. The wait allows 10 s at first and resets to 3 s after each new
 * activity. When the wait runs out, it prints the class of the last activity and its visible
 * texts, and writes a PNG of that activity's window.
 */
package com.belrevan.villagephotoframe;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrevan.villagephotoframe.Activity.SplashScreen;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import appserver.AppListServer;

/**
 * Not a test: the start command (see README). Does the host's part: starts the launcher activity,
 * lets its main looper run as time passes, starts each activity the app asks for, and reports where
 * the app rests, with a screenshot in target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void run() throws Exception {
        // The server starts before any activity is built, so it is already running when the splash
        // screen comes up.
        AppListServer.start();
        Activity activity = Robolectric.buildActivity(SplashScreen.class).setup().get();
        long restUntil = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < restUntil) {
            // Sleeping between idles gives background threads time to post their results to the
            // main looper.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes the recorded intent, so each start is handled once.
            Intent next = shadowOf(activity).getNextStartedActivity();
            // Only the app's own activities are started; other requests (permissions) go unanswered.
            if (next != null && next.getComponent() != null) {
                // The class is loaded by the name in the intent's component and built with that
                // intent, so the new activity receives its extras.
                activity = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                // Each new screen moves the deadline to three seconds from now, so the loop ends
                // once the app stops moving on.
                restUntil = System.currentTimeMillis() + 3000;
            }
        }
        System.out.println("Activity: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // The decor view is measured and laid out at its current size before drawing, so the
        // screenshot shows a completed layout.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // A relative path under the working directory; FileOutputStream throws if the target
        // folder does not exist.
        File file = new File("target/home.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    /**
     * Walks the view tree depth first and prints each shown TextView with non-empty text; buttons
     * are printed too, since they are TextViews.
     */
    static void printTexts(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("Text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
