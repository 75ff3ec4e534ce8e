// Stand-in for the Facebook Audience Network SDK: never fills (see README).
package com.facebook.ads;

/**
 * Why an ad did not load; the only one given is NO_FILL.
 */
public class AdError {

    public static final AdError NO_FILL = new AdError(1001, "No fill");

    private AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    private final int errorCode;
    private final String errorMessage;
}
