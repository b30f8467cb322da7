// Stand-in for Google Mobile Ads (play-services-ads is not served here): no ad network is reached
// and no ad is drawn. A load fails while the device has no active network connection, else it
// gives an ad at once; showing the ad counts as watching it to the end.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    private boolean shown;

    private RewardedAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest,
            RewardedAdLoadCallback loadCallback) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivityManager.getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            loadCallback.onAdFailedToLoad(new LoadAdError("Network error"));
        } else {
            loadCallback.onAdLoaded(new RewardedAd());
        }
    }

    /** An ad shows once; each showing reports one earned reward. */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        if (shown) {
            return;
        }
        shown = true;
        listener.onUserEarnedReward(new RewardItem() {
        });
    }
}
