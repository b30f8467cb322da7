// Stand-in for Google Mobile Ads (play-services-ads is not served here).
package com.google.android.gms.ads;

/** Why an ad failed to load. */
public class LoadAdError {
    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
