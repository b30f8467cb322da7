/*
 * Checks that the buy screen, opened through the rewarded screen's buy button, adds points only
 * for paid purchases, adds each product's amount once, and offers an email chooser for contact.
 * Billing is switched to paid or unpaid per test, and the stored balance and the shown text are
 * both compared.
 */
package com.renlebex.miniphone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BuyPointsActivityTest {

    /** Opens the buy screen as the app does, from the rewarded screen's buy button. */
    private BuyPointsActivity open() {
        RewardedActivity rewarded = Robolectric.buildActivity(RewardedActivity.class).setup().get();
        rewarded.findViewById(R.id.btnBuyPoints).performClick();
        // The intent the buy button produced is reused, so the buy screen starts with exactly what
        // the app passes it.
        Intent intent = shadowOf(rewarded).getNextStartedActivity();
        return Robolectric.buildActivity(BuyPointsActivity.class, intent).setup().get();
    }

    private static String shown(BuyPointsActivity activity) {
        return ((TextView) activity.findViewById(R.id.pointsInBuyActivity)).getText().toString();
    }

    @After
    public void unpaid() {
        // Resets billing to unpaid after each test, so the paid state set in one test never leaks
        // into the next.
        BillingClient.setPaidForTesting(false);
    }

    @Test
    public void unpaidPurchasesAddNothing() {
        BuyPointsActivity activity = open();
        // Nothing has been stored yet, so the screen shows the default of 20.
        assertEquals("20", shown(activity));
        activity.findViewById(R.id.btnBuy421Points).performClick();
        activity.findViewById(R.id.btnBuy3062Points).performClick();
        activity.findViewById(R.id.btnBuy7000Points).performClick();
        assertEquals("20", shown(activity));
        // The stored value must also stay at the default, not merely the text.
        assertEquals(20, activity.getSharedPreferences("MyPoints", Context.MODE_PRIVATE).getInt("points", 20));
    }

    @Test
    public void eachPaidProductAddsItsPointsOnce() {
        BillingClient.setPaidForTesting(true);
        BuyPointsActivity activity = open();
        activity.findViewById(R.id.btnBuy421Points).performClick();
        // 20 plus 4210 for the first product gives 4230.
        assertEquals("4230", shown(activity));
        activity.findViewById(R.id.btnBuy3062Points).performClick();
        // The second product adds 30620: 4230 + 30620 = 34850.
        assertEquals("34850", shown(activity));
        activity.findViewById(R.id.btnBuy7000Points).performClick();
        // The third product adds 70000: 34850 + 70000 = 104850.
        assertEquals("104850", shown(activity));
        assertEquals(104850, activity.getSharedPreferences("MyPoints", Context.MODE_PRIVATE).getInt("points", 20));
    }

    @Test
    public void contactUsOpensAnEmailChooser() {
        BuyPointsActivity activity = open();
        activity.findViewById(R.id.contactUs).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals(Uri.parse("mailto:support@app.example"), email.getData());
    }
}
