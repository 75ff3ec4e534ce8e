package com.belrevan.villagephotoframe;

import static org.junit.Assert.assertEquals;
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
    public void progressReachesFullAndHomeOpens() throws Exception {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        for (int i = 0; i < 300 && !splash.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(100, splash.progressBar.getProgress());
        assertTrue(splash.isFinishing());
        assertEquals(FirstActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
