/*
 * Sells three consumable point packs through Google Play Billing and credits them to the point
 * count stored in the "MyPoints" preferences, which MainActivity also reads. A pack button calls
 * initiatePurchase, which looks up the product and opens the purchase screen. The result comes
 * back through the PurchasesUpdatedListener to handlePurchase. That method consumes the purchase
 * and, only after the consume succeeds, adds points and persists them with updatePointsInUI. A
 * preference listener then refreshes the on-screen count on every write to the points key.
 */
package com.renlebex.miniphone;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.Collections;
import java.util.List;

public class BuyPointsActivity extends AppCompatActivity {
    private TextView textPoints;
    private SharedPreferences sharedPreferences;
    private static final String POINTS_KEY = "points";
    /**
     * In-memory count, loaded once in onCreate, raised by the consume callback and written back by
     * updatePointsInUI.
     */
    private int points;
    /**
     * Kept in a field because SharedPreferences holds change listeners only weakly, so a listener
     * referenced only by a local variable could be garbage collected and stop firing.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener listener;

    /**
     * Created in onCreate and closed in onDestroy; every product query, purchase launch and
     * consume goes through this one client.
     */
    private BillingClient billingClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_points);
        textPoints = findViewById(R.id.pointsInBuyActivity);

        sharedPreferences = getSharedPreferences("MyPoints", MODE_PRIVATE);
        // A missing key reads as 20, the same default MainActivity uses, so both screens start
        // from the same count.
        points = sharedPreferences.getInt(POINTS_KEY, 20);
        textPoints.setText(String.valueOf(points));

        // Each button's product ID must match a string checked in handlePurchase exactly, or the
        // purchase is consumed without adding any points.
        Button buy421_points = findViewById(R.id.btnBuy421Points);
        buy421_points.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initiatePurchase("421_points_for_mini_phone");
            }
        });

        Button buy3062_points = findViewById(R.id.btnBuy3062Points);
        buy3062_points.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initiatePurchase("3062_points_for_mini_phone");
            }
        });

        Button buy7000_points = findViewById(R.id.btnBuy7000Points);
        buy7000_points.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initiatePurchase("7000_points_for_mini_phone");
            }
        });

        Button btnContactUs = findViewById(R.id.contactUs);
        btnContactUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:support@app.example"));
                intent.putExtra(Intent.EXTRA_SUBJECT, "Regarding MiniPhone");

                startActivity(Intent.createChooser(intent, "Send Email"));
            }
        });

        // Receives the outcome of launchBillingFlow: an OK code with a non-null list sends each
        // purchase to handlePurchase, and any other code, such as a cancelled purchase, grants
        // nothing.
        billingClient = BillingClient.newBuilder(this)
                .setListener(new PurchasesUpdatedListener() {
                    @Override
                    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
                            for (Purchase purchase : purchases) {
                                handlePurchase(purchase);
                            }
                        } else {
                            int responseCode = billingResult.getResponseCode();
                        }
                    }
                })
                .enablePendingPurchases()
                .build();

        // Connect to Google Play Billing service
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                int responseCode = billingResult.getResponseCode();
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
        // Fires on any write to the "points" key, including writes from updatePointsInUI and from
        // other screens using "MyPoints", and shows 20 if the key has been removed.
        listener = new SharedPreferences.OnSharedPreferenceChangeListener() {
            public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
                if (key.equals(POINTS_KEY)) {
                    int value = prefs.getInt(key, 20);
                    textPoints.setText(String.valueOf(value));
                }
            }
        };
        sharedPreferences.registerOnSharedPreferenceChangeListener(listener);

    }
    /**
     * Shows the field and saves it; apply updates the in-memory preferences at once and writes to
     * disk in the background, so the change listeners see the new value immediately.
     */
    private void updatePointsInUI() {
        textPoints.setText(String.valueOf(points));
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(POINTS_KEY, points);
        editor.apply();
    }
    /**
     * Purchases in any state other than PURCHASED, such as a pending one, return here without
     * being consumed or credited.
     */
    private void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            return;
        }

        List<String> skus = purchase.getSkus();

        // An empty SKU list leaves the purchase unconsumed and adds no points.
        if (skus != null && !skus.isEmpty()) {
            ConsumeParams consumeParams = ConsumeParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken())
                    .build();

            // Points are added only when the consume returns OK, so a failed consume grants
            // nothing; consuming is also what lets the same pack be bought again.
            billingClient.consumeAsync(consumeParams, new ConsumeResponseListener() {
                @Override
                public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                    if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                        return;
                    }

                    // Each listed SKU adds its amount, and unknown SKUs add nothing; for example,
                    // 20 stored points plus the 421 pack gives 20 + 4210 = 4230.
                    for (String sku : skus) {
                        if (sku.equals("421_points_for_mini_phone")) {
                            points += 4210;
                        } else if (sku.equals("3062_points_for_mini_phone")) {
                            points += 30620;
                        } else if (sku.equals("7000_points_for_mini_phone")) {
                            points += 70000;
                        }
                    }

                    updatePointsInUI();
                }
            });
        }
    }


    /**
     * Looks up details for a single in-app product and launches the purchase screen with the first
     * match; a failed or empty lookup shows nothing.
     */
    private void initiatePurchase(String productId) {
        SkuDetailsParams skuDetailsParams = SkuDetailsParams.newBuilder()
                .setSkusList(Collections.singletonList(productId)) // Use the specific product ID
                .setType(BillingClient.SkuType.INAPP)
                .build();

        billingClient.querySkuDetailsAsync(skuDetailsParams, new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null
                        && !skuDetailsList.isEmpty()) {
                    // Use the specific product details for the product with productId
                    SkuDetails skuDetails = skuDetailsList.get(0);

                    BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                            .setSkuDetails(skuDetails)
                            .build();

                    // The purchase outcome is not returned here but delivered later to the
                    // PurchasesUpdatedListener built in onCreate.
                    BillingResult result = billingClient.launchBillingFlow(BuyPointsActivity.this, billingFlowParams);
                    int responseCode = result.getResponseCode();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Disconnect from the Google Play Billing service
        billingClient.endConnection();
    }
}
