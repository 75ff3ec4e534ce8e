/*
 * Times the splash screen's progress count against real sleeps. One test waits for progressStatus
 * to reach 100, then checks that the bar shows it and that home is started exactly once. The other
 * presses back half a second in and checks that the count stops short of 100 and nothing starts.
 */
package com.belrevan.villagephotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belrevan.villagephotoframe.Activity.FirstActivity;
import com.belrevan.villagephotoframe.Activity.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The splash fills its progress bar and, with no ad loaded, opens home. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void progressReachesFullAndHomeOpensOnce() throws Exception {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // The main thread runs nothing until the count is done, so every step's update is queued.
        for (int i = 0; i < 200 && splash.progressStatus < 100; i++) {
            // The poll allows about 10 s in all (200 × 50 ms) before giving up.
            Thread.sleep(50);
        }
        Thread.sleep(300);
        // Idling runs every queued progress update and the start of home in one go.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(100, splash.progressBar.getProgress());
        assertTrue(splash.isFinishing());
        assertEquals(FirstActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // A second null intent shows home was started only once.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void backBeforeTheEndOpensNothing() throws Exception {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        Thread.sleep(500);
        splash.onBackPressed();
        // Had back not stopped the count, this long wait would let it run on; a status still below
        // 100 and no intent show it halted.
        Thread.sleep(5500);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.progressStatus < 100);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
