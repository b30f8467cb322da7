/*
 * Shows the point balance stored under "points" in the "MyPoints" preferences and lets the user
 * earn points by watching a rewarded ad or open the buy screen. onCreate draws the balance and
 * registers a preference listener, so every later write to the key redraws the text, including the
 * reward callback's own write. It then starts the first ad load. loadAd updates the network and
 * failure notices and parks a loaded ad in rewardedAd. showAd takes that ad, shows it, adds
 * POINTS_PER_AD when the reward fires, and loads the next ad.
 */
package com.renlebex.miniphone;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.renlebex.miniphone.databinding.RewardedActivityBinding;

public class RewardedActivity extends AppCompatActivity {
    private static final String TAG = "RewardedActivity";
    /**
     * Every read of this key falls back to 20, so a balance that was never saved shows and grows
     * from 20.
     */
    private static final String POINTS_KEY = "points";
    // Google's published test unit for rewarded ads.
    private static final String AD_UNIT_ID = "ca-app-pub-3940256099942544/5224354917";
    /**
     * Added once per earned reward; a stored 20 becomes 30 after one ad.
     */
    private static final int POINTS_PER_AD = 10;
    private RewardedActivityBinding binding;
    private SharedPreferences sharedPreferences;
    /**
     * Held in a field because SharedPreferences keeps only a weak reference to registered
     * listeners, and onDestroy needs this same object to unregister it.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener listener;
    /**
     * Null until a load succeeds, and null again as soon as showAd takes the ad.
     */
    private RewardedAd rewardedAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RewardedActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        sharedPreferences = getSharedPreferences("MyPoints", MODE_PRIVATE);
        binding.tvPoints.setText(String.valueOf(sharedPreferences.getInt(POINTS_KEY, 20)));
        listener = new SharedPreferences.OnSharedPreferenceChangeListener() {
            public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
                if (key.equals(POINTS_KEY)) {
                    binding.tvPoints.setText(String.valueOf(prefs.getInt(key, 20)));
                }
            }
        };
        // From here on any write to the points key from any screen updates tvPoints while this
        // screen lives.
        sharedPreferences.registerOnSharedPreferenceChangeListener(listener);

        binding.btnShowAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAd();
            }
        });

        binding.btnBuyPoints.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(RewardedActivity.this, BuyPointsActivity.class));
            }
        });

        // Loading starts at once, so an ad may already be ready by the first tap.
        loadAd();
    }

    private void loadAd() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // The offline notice is recomputed on every load: hidden only when an active network
        // exists and reports connected.
        binding.netConnectionText.setVisibility(network != null && network.isConnected() ? View.GONE : View.VISIBLE);
        // Clears the previous failure notice so it reflects only the newest attempt.
        binding.tvLoadFailed.setVisibility(View.GONE);

        RewardedAd.load(this, AD_UNIT_ID, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                rewardedAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d(TAG, loadAdError.getMessage());
                // Stays visible until the next loadAd call hides it again.
                binding.tvLoadFailed.setVisibility(View.VISIBLE);
            }
        });
    }

    private void showAd() {
        // Without a loaded ad the button tries loading again.
        if (rewardedAd == null) {
            loadAd();
            return;
        }
        RewardedAd ad = rewardedAd;
        // Cleared before showing, so a second tap cannot show the same ad twice; it triggers a
        // fresh load instead.
        rewardedAd = null;
        ad.show(this, new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(RewardItem rewardItem) {
                // Reads the stored value at reward time rather than the one shown, so points added
                // elsewhere meanwhile are kept, e.g. 20 becomes 30.
                int points = sharedPreferences.getInt(POINTS_KEY, 20) + POINTS_PER_AD;
                // apply updates memory at once and fires the listener, which redraws tvPoints.
                sharedPreferences.edit().putInt(POINTS_KEY, points).apply();
            }
        });
        // Starts loading the next ad straight after this one is shown.
        loadAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener);
    }
}
