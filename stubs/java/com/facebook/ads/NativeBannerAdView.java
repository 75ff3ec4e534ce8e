// Stand-in for the Facebook Audience Network SDK: never fills (see README).
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * Renders a native banner ad: as an empty view.
 */
public class NativeBannerAdView {

    public enum Type { HEIGHT_100, HEIGHT_120 }

    public static View render(Context context, NativeBannerAd ad, Type type) {
        // Gives an empty view; the SDK renders the ad.
        return new View(context);
    }
}
