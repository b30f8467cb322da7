package com.renlebex.miniphone;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void showsPoints() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("20", ((TextView) activity.findViewById(R.id.showPoints)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.startSideBarTutorialView).getVisibility());
    }
}
