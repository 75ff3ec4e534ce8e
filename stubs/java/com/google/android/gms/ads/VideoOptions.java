// Stand-in for the Google Mobile Ads SDK: never fills (see README).
package com.google.android.gms.ads;

/**
 * Video settings of native ads; it carries nothing.
 */
public class VideoOptions {

    public static class Builder {

        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
