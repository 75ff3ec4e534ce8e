/*
 * Splash ad listener that ignores load success and failure. Only dismissing a shown ad leads on,
 * by calling the static SplashScreen.openFirstActivity with the activity passed to the
 * constructor.
 */
package app.listeners;

import com.belrevan.villagephotoframe.Activity.SplashScreen;
import com.google.android.gms.ads.AdListener;

/**
 * Splash callback; onAdClosed() moves on to FirstActivity.
 */
public class SplashScreenListener extends AdListener {

    public SplashScreenListener(SplashScreen activity){
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int i) {

    }

    @Override
    public void onAdClosed() {
        SplashScreen.openFirstActivity(activity);
    }

    @Override
    public void onAdLoaded() {

    }

    public final SplashScreen activity;
}
