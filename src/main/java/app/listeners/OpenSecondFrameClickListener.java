package app.listeners;

import android.content.Intent;
import android.view.View;

import com.belrevan.villagephotoframe.Activity.FirstActivity;
import com.belrevan.villagephotoframe.Activity.SecondFrameSelctionActivity;

/**
 * Starts the frame selection activity on click. FLAG_ACTIVITY_CLEAR_TOP closes any activities
 * above an existing instance of it in the task instead of stacking another copy on top.
 */
public class OpenSecondFrameClickListener implements View.OnClickListener {

    public OpenSecondFrameClickListener(FirstActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, SecondFrameSelctionActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    public final FirstActivity activity;
}
