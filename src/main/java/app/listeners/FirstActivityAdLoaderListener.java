package app.listeners;

import com.belrevan.villagephotoframe.Activity.FirstActivity;
import com.google.android.gms.ads.AdListener;

/**
 * Ad listener of FirstActivity's native ad loader; onAdFailedToLoad(int) is overridden as a no-op.
 */
public class FirstActivityAdLoaderListener extends AdListener {

    public FirstActivityAdLoaderListener(FirstActivity activity){
        this.activity = activity;
    }

    /**
     * A failed load changes nothing here, and the error code is ignored.
     */
    @Override
    public void onAdFailedToLoad(int i) {

    }

    public final FirstActivity activity;
}
