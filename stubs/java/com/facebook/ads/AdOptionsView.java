// Stand-in for the Facebook Audience Network SDK: never fills (see README).
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A native ad's choices button; it stays empty.
 */
public class AdOptionsView extends FrameLayout {

    public AdOptionsView(Context context, NativeAd ad, NativeAdLayout layout) {
        super(context);
    }
}
