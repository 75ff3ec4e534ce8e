/*
 * Checks the share screen in two parts. The first writes a 3000-byte picture into the public
 * picture folder and points AppUtils.currentPath at it. It shows that each app button starts
 * nothing until its package is installed, and then sends the file to that package as a content
 * URI. The More button wraps the same send in a chooser. The second part drives the RateThisApp
 * prompt that opening the screen runs: it sets the stored launch count, dates and opt-out in the
 * library's preferences and counts the dialogs shown.
 */
package com.belrevan.villagephotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.belrevan.villagephotoframe.Activity.FourShareActivity;
import com.kobakei.ratethisapp.RateThisApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import app.data.AppUtils;

/**
 * The share screen: sending the picture to an app or a chooser, and the rate prompt it runs.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @Test
    public void sharesPictureToInstalledAppsAndChooser() throws Exception {
        // As on a device, the public picture folder lies in the external storage root.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        File picture = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "Village Photo Frame/Frame1.jpg");
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // 3000 zero bytes: the content only needs a known length to compare with what the
            // provider serves.
            out.write(new byte[3000]);
        }
        AppUtils.currentPath = picture.getPath();
        FourShareActivity share = Robolectric.buildActivity(FourShareActivity.class, new Intent()).setup().get();
        ImageView[] buttons = {share.facebookButton, share.instagramButton, share.whatsappButton};
        String[] apps = {"com.facebook.katana", "com.instagram.android", "com.whatsapp"};
        for (ImageView button : buttons) {
            button.performClick();
            // With the package not installed, the tap starts no activity.
            assertNull(shadowOf(share).getNextStartedActivity());
        }
        for (int i = 0; i < apps.length; i++) {
            PackageInfo app = new PackageInfo();
            app.packageName = apps[i];
            // Once the package is installed, its button must send an intent aimed at that package.
            shadowOf(share.getPackageManager()).installPackage(app);
            buttons[i].performClick();
            Intent sent = shadowOf(share).getNextStartedActivity();
            assertEquals(apps[i], sent.getPackage());
            assertSendsPicture(share, sent, picture);
        }
        share.moreButton.performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The send intent travels inside the chooser as EXTRA_INTENT and gets the same checks.
        assertSendsPicture(share, (Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT), picture);
    }

    static void assertSendsPicture(Context context, Intent sent, File picture) throws Exception {
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The read grant lets the receiving app open the content URI.
        assertTrue((sent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // The authority is the FileProvider name under the app's package.
        assertEquals("com.belrevan.villagephotoframe.fileProvider", uri.getAuthority());
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // Reading through the content resolver proves the URI maps back to the file: 3000
            // bytes written, 3000 read.
            assertEquals(picture.length(), in.readAllBytes().length);
        }
    }

    @Test
    public void ratePromptFromFifthOpeningUntilOptedOut() {
        // A fresh install (Robolectric gives the package an install time of 0).
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).firstInstallTime =
                System.currentTimeMillis();
        // Openings one to four show nothing and the fifth shows the prompt.
        for (int i = 1; i <= 4; i++) {
            assertFalse(prompts());
        }
        assertTrue(prompts());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling runs the click's queued work before the next opening is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // After the negative button, later openings show no prompt.
        assertFalse(prompts());
    }

    @Test
    public void ratePromptDayAndLaunchThresholds() {
        long now = System.currentTimeMillis();
        // All dates are milliseconds counted back from now; one day is 86,400,000.
        long day = TimeUnit.DAYS.toMillis(1);
        // Fresh install, 4th launch.
        assertFalse(prompts(now, 3, 0, false));
        // Installed 3 days ago, never asked later; a little under 3 days is too soon.
        assertTrue(prompts(now - 3 * day, 0, 0, false));
        assertFalse(prompts(now - 3 * day + TimeUnit.HOURS.toMillis(1), 0, 0, false));
        // Installed long ago, but "later" was a day ago.
        assertFalse(prompts(now - 30 * day, 0, now - day, false));
        // Opted out: neither launches nor days bring it back.
        assertFalse(prompts(now - 30 * day, 9, 0, true));
    }

    /**
     * Writes the four values RateThisApp keeps in its "RateThisApp" preferences and opens the
     * screen once, so a stored launch count of 3 makes that opening the fourth.
     */
    static boolean prompts(long installDate, int launches, long askLaterDate, boolean optOut) {
        RuntimeEnvironment.getApplication().getSharedPreferences("RateThisApp", Context.MODE_PRIVATE).edit()
                .putLong("rta_install_date", installDate).putInt("rta_launch_times", launches)
                .putLong("rta_ask_later_date", askLaterDate).putBoolean("rta_opt_out", optOut).commit();
        return prompts();
    }

    /** Opens the share screen; true when it shows the rate prompt. */
    static boolean prompts() {
        // dialogRef is a static field that outlives each activity; clearing it starts every
        // opening from the same state.
        RateThisApp.dialogRef = null;
        // Comparing counts before and after detects a new dialog even though earlier ones stay
        // recorded.
        int shown = ShadowDialog.getShownDialogs().size();
        Robolectric.buildActivity(FourShareActivity.class, new Intent()).setup();
        return ShadowDialog.getShownDialogs().size() > shown;
    }
}
