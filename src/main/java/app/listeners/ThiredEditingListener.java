/*
 * Ad listener for the editing screen. Its other callbacks are empty, so a failed or unshown ad
 * never reaches saveImage through this listener.
 */
package app.listeners;

import com.belrevan.villagephotoframe.Activity.ThiredEditingActivity;
import com.google.android.gms.ads.AdListener;

/**
 * Editing-screen callback; only onAdClosed() acts, resuming the editing flow by saving the image.
 */
public class ThiredEditingListener extends AdListener {

    public ThiredEditingListener(ThiredEditingActivity activity){
        this.activity = activity;
    }

    @Override
    public void onAdOpened() {

    }

    @Override
    public void onAdLeftApplication() {

    }

    @Override
    public void onAdFailedToLoad(int i) {

    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdClosed() {
        // The save waits until the ad is dismissed, so it does not run while the ad covers the
        // screen.
        activity.saveImage();
    }

    public final ThiredEditingActivity activity;
}
