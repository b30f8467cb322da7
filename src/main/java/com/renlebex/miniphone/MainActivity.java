/*
 * Home screen that starts and stops ForegroundService, which is only started once the app may draw
 * overlays, and shows a tutorial guide until that permission is granted. The point count comes
 * from the "MyPoints" preferences shared with BuyPointsActivity. A listener keeps it current while
 * the screen is in front, and onResume rereads it. The screen also loads a banner ad, opens
 * RewardedActivity, and offers video, share and rate links. A Handler flips a switch and a
 * checkbox once a second until the activity is destroyed.
 */
package com.renlebex.miniphone;

import android.app.ActivityManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MainActivity extends AppCompatActivity {
    private SharedPreferences sharedPreferences;
    private static final String POINTS_KEY = "points";
    private int points;
    private TextView tvPoints;
    private SharedPreferences.OnSharedPreferenceChangeListener listener;
    /**
     * Static, so a single value is shared across the process; it becomes true on a start tap and
     * false on a close tap.
     */
    public static boolean restartService = false;
    boolean isBarShowing = false;
    /**
     * Runs the two self-repeating toggle runnables; onDestroy clears it.
     */
    private Handler handler;



    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Called before the buttons are wired so the guide matches the overlay permission as soon
        // as the screen appears.
        updateGuideView();

        Button btnStart = findViewById(R.id.StartSideBar);
        Button btnClose = findViewById(R.id.CloseSideBar);

        btnStart.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Starting only when the service is not already running keeps repeated taps from
                // sending a second start.
                if (!isMyServiceRunning(ForegroundService.class)) {
                    // The settings screen opens without waiting for the user, so startService
                    // checks the permission straight away and starts nothing if it is still
                    // missing; restartService is set true either way.
                    checkOverlayPermission();
                    startService();
                    restartService = true;
                }
            }

            // Scans the running services for one whose class name equals ForegroundService's.
            private boolean isMyServiceRunning(Class<ForegroundService> serviceClass) {
                ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
                for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                    if (ForegroundService.class.getName().equals(service.service.getClassName())) {
                        return true;
                    }
                }
                return false;
            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                restartService = false;
                // Stops the service whether it was started with startForegroundService or
                // startService.
                stopService(new Intent(MainActivity.this, ForegroundService.class));
            }
        });

        // The initialization callback is empty, and the banner request below is sent without
        // waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        Button btnShowAd = findViewById(R.id.btnIncreaseMiniPhones);
        btnShowAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, RewardedActivity.class);
                startActivity(intent);
            }
        });

        tvPoints = findViewById(R.id.showPoints);
        sharedPreferences = getSharedPreferences("MyPoints", MODE_PRIVATE);
        points = sharedPreferences.getInt(POINTS_KEY, 20);
        tvPoints.setText(String.valueOf(points));
        // Keeps the displayed count current while this listener is registered.
        listener = new SharedPreferences.OnSharedPreferenceChangeListener() {
            public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
                if (key.equals(POINTS_KEY)) {
                    int value = prefs.getInt(key, 20);
                    tvPoints.setText(String.valueOf(value));
                }
            }
        };
        sharedPreferences.registerOnSharedPreferenceChangeListener(listener);

        Button btnWatchVideo;
        btnWatchVideo = findViewById(R.id.watchVideo);

        btnWatchVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Targets the named app package first; if nothing resolves, clearing the package
                // lets any handler, such as a browser, open the link.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/@example-channel"));
                intent.setPackage("com.google.android.youtube");

                if (intent.resolveActivity(getPackageManager()) != null) {
                    // The YouTube app is installed, open the channel in the app
                    startActivity(intent);
                } else {
                    // The YouTube app is not installed, open the channel in the browser
                    intent.setPackage(null);
                    startActivity(intent);
                }

            }
        });

        String appStoreUrl = "https://play.google.com/store/apps/details?id=" + getPackageName();

        Button btnShareLink = findViewById(R.id.shareButton);
        btnShareLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, "Check out this cool app! Be smart, Use this app, thank me later.   " + appStoreUrl);

                Intent chooserIntent = Intent.createChooser(intent, "Share via");

                // Checks the plain share intent, not the chooser, so the chooser opens only when
                // some app accepts text/plain; otherwise the tap does nothing.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(chooserIntent);
                }
            }
        });

        Button btnRateProject;
        btnRateProject = findViewById(R.id.rateButton);
        btnRateProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The market scheme opens the store app's page for this package, and the tap does
                // nothing if no app handles it.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                goToMarket.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                if (goToMarket.resolveActivity(getPackageManager()) != null) {
                    startActivity(goToMarket);
                }
            }
        });

        Switch mySwitch = findViewById(R.id.switchButton);
        // Each runnable reposts itself after 1000 ms, so both toggles flip once a second until
        // onDestroy removes every pending callback.
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mySwitch.setChecked(!mySwitch.isChecked());
                handler.postDelayed(this, 1000);
            }
        }, 1000);

        CheckBox checkBox = findViewById(R.id.checkBox);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                checkBox.setChecked(!checkBox.isChecked());
                handler.postDelayed(this, 1000);
            }
        }, 1000);

        LinearLayout goToSettingsLayout = findViewById(R.id.goToSettingsLayout);
        // Opens the overlay settings only if the permission is missing; onResume then hides the
        // guide once it has been granted.
        goToSettingsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkOverlayPermission();
            }
        });
    }

    /**
     * Rereads the count because other screens, such as BuyPointsActivity, can change it while this
     * one is paused, then registers the listener that onPause removes.
     */
    protected void onResume() {
        super.onResume();
        // Show or hide the guide depending on the overlay permission
        updateGuideView();
        points = sharedPreferences.getInt(POINTS_KEY, 20);
        tvPoints.setText(String.valueOf(points));
        listener = new SharedPreferences.OnSharedPreferenceChangeListener() {
            public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
                if (key.equals(POINTS_KEY)) {
                    int value = prefs.getInt(key, 20);
                    tvPoints.setText(String.valueOf(value));
                }
            }
        };
        sharedPreferences.registerOnSharedPreferenceChangeListener(listener);
    }
    /**
     * The guide is shown only while the overlay permission is missing; INVISIBLE hides it but
     * keeps its layout space.
     */
    private void updateGuideView() {
        RelativeLayout guideView = findViewById(R.id.startSideBarTutorialView);
        if (hasOverlayPermission()) {
            guideView.setVisibility(View.INVISIBLE);
        } else {
            guideView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing without the overlay permission; startForegroundService exists only from API 26.
     */
    public void startService() {
        if (Settings.canDrawOverlays(this)) {
            // Check if the Android version is Oreo and above
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(new Intent(MainActivity.this, ForegroundService.class));
            } else {
                startService(new Intent(MainActivity.this, ForegroundService.class));
            }
        }
    }

    /**
     * Opens the system overlay-permission screen only if the permission is missing.
     */
    public void checkOverlayPermission() {
        if (!Settings.canDrawOverlays(this)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            startActivity(intent);
        }
    }
    private boolean hasOverlayPermission() {
        return Settings.canDrawOverlays(getApplicationContext());
    }

    /**
     * While paused, the screen gets no point-change callbacks, which is why onResume rereads the
     * stored value.
     */
    protected void onPause() {
        super.onPause();
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener);
    }

    /**
     * removeCallbacksAndMessages(null) drops every pending runnable, which ends both toggle loops.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener);
        handler.removeCallbacksAndMessages(null);
    }

}
