/*
 * Checks the main screen: the shown balance and its live updates, and the guide row that hides
 * once the overlay permission exists. It also checks that the hint widgets toggle every second
 * until the screen is destroyed. The overlay-permission fallback of the start button and guide row
 * is covered, as are the intents sent by the video, share and rate buttons.
 */
package com.renlebex.miniphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void mainScreenShowsPointsGuideBannerAndBlinkingHints() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        TextView points = activity.findViewById(R.id.showPoints);
        // No balance is stored, so the default of 20 is shown.
        assertEquals("20", points.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.startSideBarTutorialView).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());

        Switch hintSwitch = activity.findViewById(R.id.switchButton);
        CheckBox hintBox = activity.findViewById(R.id.checkBox);
        // One second of main-thread time checks both hints; after another second both are
        // unchecked again, so they toggle together each second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(hintSwitch.isChecked() && hintBox.isChecked());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(hintSwitch.isChecked() || hintBox.isChecked());

        activity.getSharedPreferences("MyPoints", Context.MODE_PRIVATE).edit().putInt("points", 7).apply();
        // The text follows the stored balance at once, with no lifecycle step needed.
        assertEquals("7", points.getText().toString());

        ShadowSettings.setCanDrawOverlays(true);
        // The permission is read again on resume, which hides the guide row.
        controller.pause().resume();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.startSideBarTutorialView).getVisibility());

        // Once the screen is destroyed the hints stop toggling.
        controller.pause().stop().destroy();
        boolean switchChecked = hintSwitch.isChecked();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After destroy, a further second of idle time must leave the switch exactly as it was.
        assertEquals(switchChecked, hintSwitch.isChecked());
    }

    @Test
    public void withoutTheOverlayPermissionStartAndTheGuideRowOpenItsSettings() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.StartSideBar).performClick();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).getNextStartedActivity().getAction());
        // Without the permission the start button opens the overlay settings and starts no
        // service.
        assertNull(shadowOf(activity).getNextStartedService());

        activity.findViewById(R.id.goToSettingsLayout).performClick();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).getNextStartedActivity().getAction());
    }

    /**
     * Registers a made-up app that answers the given intent, so the screen sees a handler for it.
     */
    private static void addHandler(Context context, Intent intent) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.handler";
        info.activityInfo.name = "com.example.handler.Handler";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    @Test
    public void watchVideoShareAndRateSendTheirIntents() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.shareButton).performClick();
        activity.findViewById(R.id.rateButton).performClick();
        // Share and rate start nothing while no app can handle their intents.
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.watchVideo).performClick();
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals(Uri.parse("https://www.youtube.com/@example-channel"), video.getData());
        // The video link is sent as a plain view intent, and no specific app is forced.
        assertNull(video.getPackage());

        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain");
        addHandler(activity, share);
        activity.findViewById(R.id.shareButton).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text ends with the app's store page for this package.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=com.renlebex.miniphone"));

        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.renlebex.miniphone"));
        addHandler(activity, market);
        activity.findViewById(R.id.rateButton).performClick();
        // Once a store app is registered, rate opens the market details address for this package.
        assertEquals(market.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }
}
