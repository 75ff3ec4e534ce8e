/*
 * Handles each newly loaded native ad for FirstActivity. It destroys the ad held in
 * activity.adView, stores the new one there and attaches a FirstActivityVideoListener for the same
 * activity to the ad's video controller.
 */
package app.frame.core.listener;

import app.listeners.FirstActivityVideoListener;

import com.belrevan.villagephotoframe.Activity.FirstActivity;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Keeps a loaded Google native ad in FirstActivity.adView, destroying the one it replaces.
 */
public class GoogleNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public GoogleNativeAdListener(FirstActivity activity){
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        // The check skips the destroy on the first load, when the activity holds no ad yet.
        if (activity.adView != null) {
            activity.adView.destroy();
        }
        // The new ad is stored only after the old one is destroyed.
        activity.adView = ad;
        ad.getVideoController().setVideoLifecycleCallbacks(new FirstActivityVideoListener(activity));
    }

    public final FirstActivity activity;
}
