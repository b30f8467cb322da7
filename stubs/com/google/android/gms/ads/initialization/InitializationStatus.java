// Stand-in for Google Mobile Ads (play-services-ads is not served here).
package com.google.android.gms.ads.initialization;

/** What MobileAds.initialize reports; the project reads nothing of it. */
public interface InitializationStatus {
}
