// Stand-in for the Facebook Audience Network SDK: never fills (see README).
package com.facebook.ads;

/**
 * Native ad events; here only onError is ever called.
 */
public interface NativeAdListener {

    void onMediaDownloaded(Ad ad);

    void onAdLoaded(Ad ad);

    void onError(Ad ad, AdError adError);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
