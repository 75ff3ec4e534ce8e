package app.listeners;

import com.belrevan.villagephotoframe.Activity.FirstActivity;
import com.google.android.gms.ads.VideoController;

/**
 * Video callback for FirstActivity's native ad; onVideoEnd() is overridden as a no-op.
 */
public class FirstActivityVideoListener extends VideoController.VideoLifecycleCallbacks {

    public FirstActivityVideoListener(FirstActivity activity){
        this.activity = activity;
    }

    /**
     * The end of an ad video triggers nothing here.
     */
    @Override
    public void onVideoEnd() {

    }

    public final FirstActivity activity;
}
