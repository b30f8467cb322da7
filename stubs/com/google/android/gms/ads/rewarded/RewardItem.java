// Stand-in for Google Mobile Ads (play-services-ads is not served here).
package com.google.android.gms.ads.rewarded;

/** The reward of a watched ad; the project reads nothing of it. */
public interface RewardItem {
}
