// Stand-in for Google Mobile Ads (play-services-ads is not served here): the banner is a plain
// grey placeholder with the word "Ad", shown once an ad is requested.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
        setGravity(Gravity.CENTER);
        setVisibility(INVISIBLE);
    }

    public void loadAd(AdRequest adRequest) {
        setText("Ad");
        setVisibility(VISIBLE);
    }
}
