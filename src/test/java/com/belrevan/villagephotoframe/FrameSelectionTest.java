/*
 * Drives the frame picker end to end under Robolectric. It builds the grid and taps the third
 * frame, then checks that the tap stores that frame's bitmap in AppUtils and requests an image
 * through ACTION_PICK. It then feeds a photo back as the pick result and opens the editing screen
 * from the intent that follows. Static state links the screens: the editor must show the very
 * bitmap the tap stored.
 */
package com.belrevan.villagephotoframe;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;

import com.belrevan.villagephotoframe.Activity.SecondFrameSelctionActivity;
import com.belrevan.villagephotoframe.Activity.ThiredEditingActivity;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.data.AppUtils;

/**
 * Start: the frame grid, a frame tap, the gallery pick, and the editing screen it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class FrameSelectionTest {

    @Test
    public void frameTapThenPhotoPickOpensEditing() throws Exception {
        SecondFrameSelctionActivity a = Robolectric.buildActivity(SecondFrameSelctionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SecondFrameSelctionActivity.class)).setup().get();
        EditingTest.idle();
        assertEquals(AppUtils.frameDrawables.length, a.recyclerView.getAdapter().getItemCount());
        View cell = a.recyclerView.getChildAt(2);
        // Each cell's image height is tied to the screen: half its width in pixels.
        assertEquals(a.getResources().getDisplayMetrics().widthPixels / 2,
                cell.findViewById(R.id.imageView).getLayoutParams().height);

        cell.performClick();
        Bitmap frame = AppUtils.bitmap;
        // The shadow records which resource a bitmap was decoded from, so this proves the tap used
        // the third drawable, matching child index 2.
        assertEquals(AppUtils.frameDrawables[2], shadowOf(frame).getCreatedFromResId());
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        // Action and MIME type are joined into one string so a single assertion checks both.
        assertEquals(Intent.ACTION_PICK + " image/*", pick.intent.getAction() + " " + pick.intent.getType());

        File photo = EditingTest.photo();
        // Answering the pending request with RESULT_OK and the photo's file URI is what makes the
        // screen start the editor.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ThiredEditingActivity.class.getName(), next.getComponent().getClassName());
        ThiredEditingActivity e = Robolectric.buildActivity(ThiredEditingActivity.class, next).setup().get();
        // assertSame, not assertEquals: the static frameImage must hold the exact bitmap instance
        // the tap stored.
        assertSame(frame, ((BitmapDrawable) ThiredEditingActivity.frameImage.getDrawable()).getBitmap());
        Bitmap shown = ((BitmapDrawable) e.collagePhoto.getDrawable()).getBitmap();
        // Width and height are compared as one pair, so a failure shows both.
        assertEquals(Arrays.asList(40, 20), Arrays.asList(shown.getWidth(), shown.getHeight()));
    }
}
