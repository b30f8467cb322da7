/*
 * Drives the overlay service through the main screen's start button and checks each overlay window
 * it puts on screen. The windows are the sidebar, the start arrow, the site grid, the ad prompt,
 * the web window, the size slider, the update page and the minimize bubble. Helpers find windows
 * by a view they contain and send raw touches. They also read and write the stored point balance
 * that the service charges. The @Before step grants the overlay permission and clears the database
 * flag, so every test starts with the service allowed and the update image hidden.
 */
package com.renlebex.miniphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.SeekBar;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * xxhdpi means 3 pixels per dp, so the screen is 1080 by 1920 pixels, which the slider test
 * depends on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ForegroundServiceTest {
    /**
     * The exact agent the web window goes back to when the desktop toggle is switched off a second
     * time.
     */
    private static final String MOBILE_AGENT = "Mozilla/5.0 (Linux; Android 11; SM-G970F) AppleWebKit/537.36 "
            + "(KHTML, like Gecko) Chrome/95.0.4638.69 Mobile Safari/537.36";

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> main;
    private ServiceController<ForegroundService> service;

    @Before
    public void grantOverlayAndClearDatabase() {
        // Without this the start button opens the overlay settings instead of starting the
        // service.
        ShadowSettings.setCanDrawOverlays(true);
        // Clearing the flag keeps the grid's update image invisible until a test sets it.
        FirebaseDatabase.getInstance().getReference("image_visibility").setValue(null);
    }

    /** Starts the sidebar as the app does: the main screen's start button, then the system. */
    private void start() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.StartSideBar).performClick();
        // The click only records the start request, so the test reads it back and checks it
        // targets ForegroundService.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ForegroundService.class.getName(), started.getComponent().getClassName());
        // Builds the service from that same intent and runs onCreate, then onStartCommand with
        // flags 0 and start id 1.
        service = Robolectric.buildService(ForegroundService.class, started).create().startCommand(0, 1);
    }

    private void setPoints(int points) {
        app.getSharedPreferences("MyPoints", Context.MODE_PRIVATE).edit().putInt("points", points).apply();
    }

    private int points() {
        return app.getSharedPreferences("MyPoints", Context.MODE_PRIVATE).getInt("points", 20);
    }

    /** The overlay windows on screen. */
    private List<View> overlays() {
        List<View> overlays = new ArrayList<>();
        WindowManager windowManager = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        // Only windows of the application overlay type count, so the activity's own window is
        // never included.
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews()) {
            if (((WindowManager.LayoutParams) view.getLayoutParams()).type
                    == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY) {
                overlays.add(view);
            }
        }
        return overlays;
    }

    /** The overlay window holding the view with this id, or null. */
    private View window(int id) {
        for (View view : overlays()) {
            // Returns the whole window root, so callers look the id up again when they need the
            // view itself.
            if (view.findViewById(id) != null) {
                return view;
            }
        }
        return null;
    }

    private static WindowManager.LayoutParams params(View window) {
        return (WindowManager.LayoutParams) window.getLayoutParams();
    }

    private static void touch(View view, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private void tapSidebar() {
        View sidebar = window(R.id.Sidebar).findViewById(R.id.Sidebar);
        // A down and up at the same point with no move in between counts as a tap, not a swipe or
        // drag.
        touch(sidebar, MotionEvent.ACTION_DOWN, 500, 500);
        touch(sidebar, MotionEvent.ACTION_UP, 500, 500);
    }

    private WebView openSite(int position) {
        GridView grid = window(R.id.gridView_webSites).findViewById(R.id.gridView_webSites);
        // Builds the grid cell for the position and clicks it as a user would; the site then opens
        // in the web window.
        grid.getAdapter().getView(position, null, grid).performClick();
        return window(R.id.webViewMain).findViewById(R.id.webViewMain);
    }

    @Test
    public void startShowsNotificationSidebarAndArrowAndCloseRemovesEveryWindow() {
        start();
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals("example.permanence", notification.getChannelId());
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertNotNull(window(R.id.Sidebar));
        View arrow = window(R.id.pointingStart).findViewById(R.id.pointingStart);
        // The arrow's animation starts from its first value.
        assertEquals(-200f, arrow.getTranslationX(), 0f);

        tapSidebar();
        openSite(0);
        window(R.id.star_image).findViewById(R.id.star_image).performClick();
        // Three windows are open at this point: the sidebar, the web window and the size slider.
        // The arrow went away with the first tap, and the grid closed when a site opened.
        assertEquals(3, overlays().size());

        main.get().findViewById(R.id.CloseSideBar).performClick();
        // Stopping is only recorded by the test environment, so the test destroys the service
        // itself.
        Intent stopped = shadowOf(app).getNextStoppedService();
        assertEquals(ForegroundService.class.getName(), stopped.getComponent().getClassName());
        service.destroy();
        // Runs any posted main-thread work so that removals queued during destroy complete before
        // the count is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(overlays().isEmpty());
    }

    @Test
    public void sidebarTapOpensTheGridOnceWhichDragsAndCloses() {
        start();
        tapSidebar();
        GridView grid = window(R.id.gridView_webSites).findViewById(R.id.gridView_webSites);
        // The grid lists 14 sites; opening it also removes the start arrow and does not show the
        // ad prompt.
        assertEquals(14, grid.getAdapter().getCount());
        assertNull(window(R.id.pointingStart));
        assertNull(window(R.id.continueButton));

        tapSidebar();
        // A second tap adds no second grid: only the sidebar and the grid remain.
        assertEquals(2, overlays().size());

        View gridWindow = window(R.id.gridView_webSites);
        touch(gridWindow, MotionEvent.ACTION_DOWN, 0, 0);
        touch(gridWindow, MotionEvent.ACTION_MOVE, 50, 30);
        // A drag from 0,0 to 50,30 moves the grid window by the same amounts.
        assertEquals(50, params(gridWindow).x);
        assertEquals(30, params(gridWindow).y);

        gridWindow.findViewById(R.id.web_grid_cancel_image).findViewById(R.id.web_grid_cancel_image).performClick();
        assertNull(window(R.id.gridView_webSites));
    }

    @Test
    public void leftSwipeOpensTheGridAndDraggingMovesTheSidebar() {
        start();
        View sidebarWindow = window(R.id.Sidebar);
        View sidebar = sidebarWindow.findViewById(R.id.Sidebar);
        // A swipe 200 pixels left with only 10 pixels of vertical drift opens the grid just like a
        // tap.
        touch(sidebar, MotionEvent.ACTION_DOWN, 900, 500);
        touch(sidebar, MotionEvent.ACTION_MOVE, 700, 510);
        touch(sidebar, MotionEvent.ACTION_UP, 700, 510);
        assertNotNull(window(R.id.gridView_webSites));
        assertNull(window(R.id.pointingStart));

        touch(sidebarWindow, MotionEvent.ACTION_DOWN, 0, 0);
        touch(sidebarWindow, MotionEvent.ACTION_MOVE, -200, 100);
        // Dragging the sidebar 200 left and 100 down must leave x at 200 and y at -150.
        assertEquals(200, params(sidebarWindow).x);
        assertEquals(-150, params(sidebarWindow).y);
    }

    @Test
    public void withoutPointsTheAdPromptOpensAndItsButtonsWork() {
        // With a balance of 0 the sidebar tap shows the ad prompt instead of the grid.
        setPoints(0);
        start();
        tapSidebar();
        assertNull(window(R.id.gridView_webSites));
        window(R.id.cancelButton).findViewById(R.id.cancelButton).performClick();
        assertNull(window(R.id.continueButton));

        tapSidebar();
        window(R.id.continueButton).findViewById(R.id.continueButton).performClick();
        assertNull(window(R.id.continueButton));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(RewardedActivity.class.getName(), next.getComponent().getClassName());
        // The rewarded screen is started from the service, outside any activity task, so the
        // new-task flag is required.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void gridUpdateImageFollowsTheDatabaseAndOpensTheUpdatePage() {
        start();
        tapSidebar();
        View grid = window(R.id.gridView_webSites);
        View updateImage = grid.findViewById(R.id.imageView);
        assertEquals(View.INVISIBLE, updateImage.getVisibility());
        // Writing true to the database flag must turn the image visible straight away.
        FirebaseDatabase.getInstance().getReference("image_visibility").setValue(true);
        assertEquals(View.VISIBLE, updateImage.getVisibility());

        updateImage.performClick();
        assertNull(window(R.id.gridView_webSites));
        WebView page = window(R.id.update_webview).findViewById(R.id.update_webview);
        assertEquals("https://updates.example/app-update-page", shadowOf(page).getLastLoadedUrl());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, page.getSettings().getMixedContentMode());
        tapSidebar();
        // A sidebar tap while the update page is open adds no grid; only the sidebar and the page
        // remain.
        assertEquals(2, overlays().size());

        window(R.id.update_layout_cancel_image).findViewById(R.id.update_layout_cancel_image).performClick();
        assertNull(window(R.id.update_webview));
        // Closing the update page removes it and destroys its web view.
        assertTrue(shadowOf(page).wasDestroyCalled());
    }

    @Test
    public void aSiteCostsOnePointAndItsWebWindowControlsWork() {
        start();
        tapSidebar();
        WebView web = openSite(2);
        // Opening a site charges one point: the default 20 becomes 19, also shown in a toast.
        assertEquals(19, points());
        assertEquals("Points: 19", ShadowToast.getTextOfLatestToast());
        assertNull(window(R.id.gridView_webSites));
        assertEquals("https://chat.openai.com", shadowOf(web).getLastLoadedUrl());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());

        View window = window(R.id.webViewMain);
        window.findViewById(R.id.plus_image).performClick();
        // Zoom steps by 10 from 100: one plus gives 110, then two minus give 90.
        assertEquals(110, web.getSettings().getTextZoom());
        window.findViewById(R.id.minus_image).performClick();
        window.findViewById(R.id.minus_image).performClick();
        assertEquals(90, web.getSettings().getTextZoom());

        window.findViewById(R.id.man_raised_hand).performClick();
        assertTrue(web.getSettings().getUserAgentString().contains("Windows NT"));
        // Switching to the desktop agent reloads once; switching back reloads again, so the
        // refresh below brings the count to 3.
        assertEquals(1, shadowOf(web).getReloadInvocations());
        window.findViewById(R.id.man_raised_hand).performClick();
        assertEquals(MOBILE_AGENT, web.getSettings().getUserAgentString());

        // Back only takes effect when the web view can go back, so the shadow is told it can.
        shadowOf(web).setCanGoBack(true);
        window.findViewById(R.id.back_image_webView).performClick();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        window.findViewById(R.id.refresh_webView_layout).performClick();
        assertEquals(3, shadowOf(web).getReloadInvocations());
        web.loadUrl("https://chat.openai.com/other");
        // Home reloads the site's start address even after navigating elsewhere.
        window.findViewById(R.id.House_image).performClick();
        assertEquals("https://chat.openai.com", shadowOf(web).getLastLoadedUrl());

        window.findViewById(R.id.minimize).performClick();
        assertNull(window(R.id.webViewMain));
        // This minimize button closes the window and destroys its web view; the grid can be opened
        // again afterwards.
        assertTrue(shadowOf(web).wasDestroyCalled());
        tapSidebar();
        assertNotNull(window(R.id.gridView_webSites));
    }

    @Test
    public void sliderResizesTheWebWindowWithinTheScreen() {
        start();
        tapSidebar();
        openSite(0);
        View web = window(R.id.webViewMain);
        web.findViewById(R.id.star_image).performClick();
        View slider = window(R.id.width_slider);
        SeekBar width = slider.findViewById(R.id.width_slider);
        SeekBar height = slider.findViewById(R.id.height_slider);

        width.setProgress(10);
        height.setProgress(20);
        // Width progress 10 gives 500 pixels and height progress 20 gives 750 pixels.
        assertEquals(500, params(web).width);
        assertEquals(750, params(web).height);

        int screenWidth = app.getResources().getDisplayMetrics().widthPixels;
        width.setProgress(40);
        // Progress 40 is held to the screen width minus 80, which is 1000 pixels on this
        // 1080-pixel screen.
        assertEquals(screenWidth - 80, params(web).width);

        slider.findViewById(R.id.slider_cross_image).performClick();
        assertNull(window(R.id.width_slider));
    }

    @Test
    public void minimizeShowsADraggableBubbleThatRestoresTheWindow() {
        start();
        tapSidebar();
        openSite(0);
        View web = window(R.id.webViewMain);
        int fullWidth = params(web).width;
        web.findViewById(R.id.minimize_webTask).performClick();
        // This minimize shrinks the web window to 1 by 1 instead of removing it, so the page
        // survives.
        assertEquals(1, params(web).width);
        assertEquals(1, params(web).height);

        View bubbleWindow = window(R.id.bubble);
        View bubble = bubbleWindow.findViewById(R.id.bubble);
        touch(bubble, MotionEvent.ACTION_DOWN, 300, 300);
        touch(bubble, MotionEvent.ACTION_MOVE, 250, 340);
        // A finger move of 50 left and 40 down gives the bubble x 50 and y 40.
        assertEquals(50, params(bubbleWindow).x);
        assertEquals(40, params(bubbleWindow).y);

        bubble.performClick();
        // Clicking the bubble restores the saved width and removes the bubble window.
        assertEquals(fullWidth, params(web).width);
        assertNull(window(R.id.bubble));
    }
}
