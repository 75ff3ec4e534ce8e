// Stand-in for the Facebook Audience Network SDK: never fills (see README).
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * What NativeAd and NativeBannerAd share: loadAd reports NO_FILL on the main thread to the
 * listener set by then.
 */
abstract class NativeAdBase implements Ad {

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // Unlike the SDK, this stub never requests an ad and always reports NO_FILL.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onError(this, AdError.NO_FILL);
            }
        });
    }

    public NativeAdListener listener;
}
