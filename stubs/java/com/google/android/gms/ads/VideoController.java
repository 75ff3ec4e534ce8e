// Stand-in for the Google Mobile Ads SDK: never fills (see README).
package com.google.android.gms.ads;

/**
 * The video of a native ad; no video ever plays.
 */
public class VideoController {

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    public abstract static class VideoLifecycleCallbacks {

        public void onVideoEnd() {
        }
    }
}
