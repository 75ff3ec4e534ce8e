/*
 * Renders a loaded Facebook native banner ad into the album screen's banner container using the
 * 120-height template. Errors, clicks, impressions and media downloads are ignored.
 */
package app.listeners;

import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.belrevan.villagephotoframe.Activity.FiveAlbumActivity;
import com.belrevan.villagephotoframe.R;

public class FiveAlbumBannerAdListener implements NativeAdListener {

    public FiveAlbumBannerAdListener(FiveAlbumActivity activity, NativeBannerAd ad){
        this.activity = activity;
        this.ad = ad;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    /**
     * Renders this.ad, the ad given at construction, rather than the callback's argument.
     */
    @Override
    public void onAdLoaded(Ad ad) {
        // Render a native banner ad
        View adView = NativeBannerAdView.render(activity, this.ad, NativeBannerAdView.Type.HEIGHT_120);
        LinearLayout nativeBannerAdContainer = activity.findViewById(R.id.native_banner_ad_container);
        // The container is not cleared first, so each load adds one more banner view.
        nativeBannerAdContainer.addView(adView);
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    public final FiveAlbumActivity activity;
    public final NativeBannerAd ad;
}
