/*
 * Shows a full-screen splash whose progress bar fills over about five seconds while an
 * interstitial ad loads. When the bar reaches 100, the ad is shown if it has loaded; otherwise
 * openFirstActivity moves on straight away. The ad's callbacks go to SplashScreenListener.
 */
package com.belrevan.villagephotoframe.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.ProgressBar;

import app.listeners.SplashScreenListener;

import com.belrevan.villagephotoframe.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class SplashScreen extends Activity {

    public int progressStatus = 0;

    public ProgressBar progressBar;

    public InterstitialAd interstitialAd;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full screen hides the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splash_screen);


        interstitialAd = new InterstitialAd(this);

        interstitialAd.setAdUnitId(getResources().getString(R.string.google_interestial));
        // Loading starts before the progress thread, so the ad has the whole run of the bar to
        // arrive.
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new SplashScreenListener(this));


        progressBar = (ProgressBar) findViewById(R.id.progress);


        final Handler handler = new Handler();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 100 steps of 50 ms give roughly 5 seconds. The UI updates are posted back to the
                // main thread through the handler, each with the value it was posted for. The loop
                // ends early once the splash is finishing.
                while (SplashScreen.this.progressStatus < 100 && !SplashScreen.this.isFinishing()) {
                    final int status = ++SplashScreen.this.progressStatus;
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        // An interrupt is only printed, and the loop still counts the step.
                        e.printStackTrace();
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            SplashScreen.this.progressBar.setProgress(status);
                            // Only the post carrying 100 acts, and not if the splash is already
                            // closing, so this code opens the ad or the next screen at most once.
                            if (status == 100 && !SplashScreen.this.isFinishing()) {
                                if (SplashScreen.this.interstitialAd.isLoaded()) {
                                    SplashScreen.this.interstitialAd.show();
                                } else {


                                    openFirstActivity(SplashScreen.this);


                                }
                            }
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Finishing the splash after starting FirstActivity keeps back from returning to it.
     */
    public static void openFirstActivity(final SplashScreen context) {
        context.startActivity(new Intent(context, FirstActivity.class));
        context.finish();
    }

}
