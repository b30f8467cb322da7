/*
 * Checks the rewarded screen, opened through the main screen's button. Each shown ad adds ten
 * points, and the text follows the stored balance. When offline, both notices appear and taps add
 * nothing. The buy button opens the buy screen. All reads use the same "MyPoints" preferences and
 * default of 20 that the screen itself uses.
 */
package com.renlebex.miniphone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.renlebex.miniphone.databinding.RewardedActivityBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RewardedActivityTest {

    /** Opens the rewarded screen as the app does, from the main screen's button. */
    private RewardedActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnIncreaseMiniPhones).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(RewardedActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(RewardedActivity.class, intent).setup().get();
    }

    /** The screen's own views, bound from its root. */
    private static RewardedActivityBinding views(RewardedActivity activity) {
        // The parent of tvPoints is used as the layout root that the binding is built from.
        return RewardedActivityBinding.bind((View) activity.findViewById(R.id.tvPoints).getParent());
    }

    private static int points() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPoints", Context.MODE_PRIVATE)
                .getInt("points", 20);
    }

    @Test
    public void eachWatchedAdAddsTenPointsAndTheShownPointsFollow() {
        RewardedActivity activity = open();
        RewardedActivityBinding views = views(activity);
        assertEquals("20", views.tvPoints.getText().toString());
        // With a network present the first load succeeds, so neither the failure notice nor the
        // offline notice shows.
        assertEquals(View.GONE, views.tvLoadFailed.getVisibility());
        assertEquals(View.GONE, views.netConnectionText.getVisibility());

        views.btnShowAd.performClick();
        // The checks directly after each click expect the load, the show and the reward to have
        // finished already: 20 becomes 30, then 40.
        assertEquals(30, points());
        assertEquals("30", views.tvPoints.getText().toString());
        views.btnShowAd.performClick();
        assertEquals("40", views.tvPoints.getText().toString());
    }

    @Test
    public void offlineBothMessagesShowAndNoPointsAreAdded() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network makes loadAd show the offline notice; the load also fails, which shows
        // the failure notice.
        shadowOf(manager).setActiveNetworkInfo(null);
        RewardedActivityBinding views = views(open());
        assertEquals(View.VISIBLE, views.tvLoadFailed.getVisibility());
        assertEquals(View.VISIBLE, views.netConnectionText.getVisibility());

        views.btnShowAd.performClick();
        // With no loaded ad the tap only retries the load, so the balance stays at 20.
        assertEquals(20, points());
        assertEquals("20", views.tvPoints.getText().toString());
    }

    @Test
    public void buyButtonOpensBuyPoints() {
        RewardedActivity activity = open();
        activity.findViewById(R.id.btnBuyPoints).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(BuyPointsActivity.class.getName(), intent.getComponent().getClassName());
    }
}
