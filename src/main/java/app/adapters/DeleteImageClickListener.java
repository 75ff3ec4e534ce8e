/*
 * Asks for confirmation before deleting one image of an ImageListAdapter. On confirm it removes
 * the file through the adapter's deleteImageFile, drops its path from the adapter's list,
 * refreshes the list and updates the empty-state text on the listening activity. The index is the
 * row position passed in when the listener was created at bind time.
 */
package app.adapters;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.belrevan.villagephotoframe.Activity.FiveAlbumActivity;
import com.belrevan.villagephotoframe.Activity.ItemClickListener;
import com.belrevan.villagephotoframe.R;

import java.io.File;

public class DeleteImageClickListener implements View.OnClickListener {

    public DeleteImageClickListener(ImageListAdapter adapter, int index){
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
        builder.setTitle("Sure to Delete ?");
        // Back or a tap outside the dialog closes it without deleting anything.
        builder.setCancelable(true);
        builder.setPositiveButton(adapter.context.getString(R.string.some_dialog_title_btn_positive),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Any exception here, such as a failed cast or an index past the list's
                        // end, is printed, and the dialog still closes.
                        try {
                            // When the path no longer points to an existing file, the dialog only
                            // closes and the path stays in the list.
                            File file = new File(adapter.paths.get(index));
                            if(file.exists()){
                                adapter.deleteImageFile(adapter.context.getContentResolver(), new File(adapter.paths.get(index)));
                                Toast.makeText(adapter.context,"Image deleted",Toast.LENGTH_SHORT).show();
                                // The path is removed before notifyDataSetChanged, so getItemCount
                                // already matches the rows that get redrawn.
                                adapter.paths.remove(index);
                                adapter.notifyDataSetChanged();
                                ((ItemClickListener)adapter.listener).setNodataTextVisibility(FiveAlbumActivity.imagePaths);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        dialogInterface.dismiss();
                    }
                });
        // The negative button only closes the dialog.
        builder.setNegativeButton(adapter.context.getString(R.string.some_dialog_title_btn_negative),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
        builder.create();
        builder.show();
    }

    public final ImageListAdapter adapter;
    public final int index;
}
