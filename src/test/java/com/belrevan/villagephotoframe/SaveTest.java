/*
 * Runs the editor's save action twice under native graphics, so bitmaps really encode and decode.
 * The first run has a plain file blocking the output folder, and the save must fail without
 * leaving the editor. The second runs normally: exactly one JPEG of the capture view's size must
 * appear, and the share screen must open showing it. The editor reads its frame and photo from
 * AppUtils statics, so both are set before it is built.
 */
package com.belrevan.villagephotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.belrevan.villagephotoframe.Activity.FourShareActivity;
import com.belrevan.villagephotoframe.Activity.ThiredEditingActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import app.data.AppUtils;

/**
 * Saving the framed photo from the editor and showing it on the share screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveTest {

    /** Writes a noisy w x h picture (JPEG or PNG), so it stays well over 1 KB. */
    static File picture(File file, int w, int h, Bitmap.CompressFormat format) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // Seeding with w * h makes the noise repeat for a given size, e.g. 30000 for 200 x 150.
        Random random = new Random(w * h);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // The high byte 0xFF keeps every pixel opaque, and nextInt(0xFFFFFF) picks the
                // colour bits.
                bitmap.setPixel(x, y, 0xFF000000 | random.nextInt(0xFFFFFF));
            }
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 90 applies to JPEG; PNG is lossless and ignores it.
            bitmap.compress(format, 90, out);
        }
        return file;
    }

    @Test
    public void saveWritesPictureAndOpensShare() throws Exception {
        // A blank 100 x 100 frame is enough, since the test checks sizes, not pixels.
        AppUtils.bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        File photo = picture(new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png"), 200, 150,
                Bitmap.CompressFormat.PNG);
        AppUtils.imageUri = Uri.fromFile(photo);
        ThiredEditingActivity editor = Robolectric.buildActivity(ThiredEditingActivity.class, new Intent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View capture = editor.findViewById(R.id.capture_Main);
        // The editor is expected to save into Pictures/<app name>; the test watches that path.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                editor.getString(R.string.app_name));

        // a file where the folder should be: nothing is written, the editor stays
        dir.getParentFile().mkdirs();
        // createNewFile returns true only if nothing existed there, and a plain file at this path
        // keeps the folder from being made.
        assertTrue(dir.createNewFile());
        editor.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
        assertNull(shadowOf(editor).getNextStartedActivity());
        // Removing the blocking file lets the second save create the folder.
        assertTrue(dir.delete());

        editor.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        File[] saved = dir.listFiles();
        // Exactly one file shows the failed attempt left nothing behind and the second save wrote
        // once.
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("Frame\\d+\\.jpg"));
        // More than 1024 bytes rules out an empty or stub file.
        assertTrue(saved[0].length() > 1024);
        BitmapFactory.Options size = new BitmapFactory.Options();
        // Bounds-only decoding reads the stored width and height without loading pixels.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved[0].getPath(), size);
        // The saved image must match the capture view's laid-out size in both dimensions.
        assertEquals(capture.getWidth(), size.outWidth);
        assertEquals(capture.getHeight(), size.outHeight);
        assertTrue(editor.isFinishing());

        // On success the editor both finishes and starts the share screen.
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(FourShareActivity.class.getName(), next.getComponent().getClassName());
        FourShareActivity share = Robolectric.buildActivity(FourShareActivity.class, next).setup().get();
        Bitmap shown = ((BitmapDrawable) share.displayImage.getDrawable()).getBitmap();
        // The share screen's bitmap has the saved file's size.
        assertEquals(size.outWidth, shown.getWidth());
        assertEquals(size.outHeight, shown.getHeight());
    }
}
