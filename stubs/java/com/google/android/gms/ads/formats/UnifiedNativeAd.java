// Stand-in for the Google Mobile Ads SDK: never fills (see README).
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

/**
 * A loaded native ad; none is ever made, since nothing fills.
 */
public abstract class UnifiedNativeAd {

    public abstract void destroy();

    public abstract VideoController getVideoController();

    public interface OnUnifiedNativeAdLoadedListener {

        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
