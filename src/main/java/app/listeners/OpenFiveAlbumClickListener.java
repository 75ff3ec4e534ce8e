/*
 * Starts the album activity from FirstActivity on click. FLAG_ACTIVITY_CLEAR_TOP closes any
 * activities above an existing album instance in the task instead of stacking a second one on top.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.belrevan.villagephotoframe.Activity.FirstActivity;
import com.belrevan.villagephotoframe.Activity.FiveAlbumActivity;

public class OpenFiveAlbumClickListener implements View.OnClickListener {

    public OpenFiveAlbumClickListener(FirstActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, FiveAlbumActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    public final FirstActivity activity;
}
