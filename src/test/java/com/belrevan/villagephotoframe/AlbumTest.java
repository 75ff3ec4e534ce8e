/*
 * Tests the album end to end under Robolectric with native graphics. It writes pictures with
 * SaveTest.picture into the app's folder under the public Pictures directory, then builds
 * FiveAlbumActivity and checks which files are listed. It taps one picture and builds the share
 * screen from the recorded intent to check which bitmap arrives. Then it deletes both listed
 * pictures through the confirm dialog, with EditingTest.Rows registered as the media provider.
 */
package com.belrevan.villagephotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.belrevan.villagephotoframe.Activity.FiveAlbumActivity;
import com.belrevan.villagephotoframe.Activity.FourShareActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import app.adapters.ImageListAdapter;
import app.data.AppUtils;

/**
 * The album: lists the saved pictures, opens one on the share screen, deletes them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlbumTest {

    @Test
    public void albumListsOpensAndDeletes() throws Exception {
        // The folder is named by the app_name string; pictures written anywhere else would not be
        // listed.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                RuntimeEnvironment.getApplication().getString(R.string.app_name));
        SaveTest.picture(new File(dir, "Frame1.jpg"), 60, 40, Bitmap.CompressFormat.JPEG);
        // This is the only portrait picture (50x70), so the bitmap size on the share screen later
        // shows which file the tap opened.
        String tall = SaveTest.picture(new File(dir, "Frame2.jpg"), 50, 70, Bitmap.CompressFormat.JPEG).getPath();
        // Not listed: a .png, and a .jpg of 1 KB or less (an incomplete write).
        SaveTest.picture(new File(dir, "Frame3.png"), 60, 40, Bitmap.CompressFormat.PNG);
        // 1024 zero bytes sit exactly on the limit, so this file checks that a size equal to 1 KB
        // is also rejected.
        try (FileOutputStream out = new FileOutputStream(new File(dir, "Frame4.jpg"))) {
            out.write(new byte[1024]);
        }
        FiveAlbumActivity album = Robolectric.buildActivity(FiveAlbumActivity.class, new Intent()).setup().get();
        ImageListAdapter adapter = (ImageListAdapter) album.recyclerView.getAdapter();
        // Only Frame1 and Frame2 are listed, so the empty-state text stays hidden.
        assertEquals(2, adapter.getItemCount());
        assertEquals(View.GONE, album.noImageText.getVisibility());

        // The adapter's order is not assumed; the position comes from the path so that the tap
        // hits the tall picture.
        int at = adapter.paths.indexOf(tall);
        album.recyclerView.findViewHolderForAdapterPosition(at).itemView.performClick();
        assertEquals(tall, AppUtils.currentPath);
        // Robolectric records the started intent instead of launching it, so the share screen is
        // built here from that intent.
        Intent next = shadowOf(album).getNextStartedActivity();
        FourShareActivity share = Robolectric.buildActivity(FourShareActivity.class, next).setup().get();
        Bitmap shown = ((BitmapDrawable) share.displayImage.getDrawable()).getBitmap();
        // The size 50x70 matches only Frame2, so the tapped path reached the share screen.
        assertEquals(50, shown.getWidth());
        assertEquals(70, shown.getHeight());

        // A media store with no row for either picture: each delete removes no row.
        Robolectric.setupContentProvider(EditingTest.Rows.class, "media");
        ShadowContentResolver resolver = shadowOf(album.getContentResolver());
        // The paths are copied into an array first, because each delete removes an entry from
        // adapter.paths and shifts later positions.
        for (String gone : new String[]{adapter.paths.get(0), adapter.paths.get(1)}) {
            // The count of statements before this delete; the statement this delete adds is read
            // at that index.
            int asked = resolver.getDeleteStatements().size();
            delete(album, adapter.paths.indexOf(gone));
            assertFalse(adapter.paths.contains(gone));
            assertEquals("Image deleted", ShadowToast.getTextOfLatestToast());
            assertFalse(new File(gone).exists());
            ShadowContentResolver.DeleteStatement statement = resolver.getDeleteStatements().get(asked);
            // The media row is addressed by the _data column, with the file's canonical path as
            // the only argument.
            assertEquals("_data=?", statement.getWhere());
            assertEquals(Arrays.asList(new File(gone).getCanonicalPath()), Arrays.asList(statement.getSelectionArgs()));
        }
        // After both deletes the list is empty and the empty-state text shows.
        assertEquals(0, adapter.getItemCount());
        assertEquals(View.VISIBLE, album.noImageText.getVisibility());
    }

    /** Taps the delete button of the item at the position and answers "Yes". */
    static void delete(FiveAlbumActivity album, int position) {
        album.recyclerView.findViewHolderForAdapterPosition(position)
                .itemView.findViewById(R.id.iv_delete).performClick();
        // The confirm dialog must be showing before Yes is pressed; otherwise the click would
        // prove nothing.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work posted by the Yes handler, such as the toast and the list update,
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
