/*
 * Runs as a foreground service that draws floating overlay windows over other apps through
 * WindowManager: an edge sidebar with a pointing arrow, a grid of website shortcuts, an in-overlay
 * WebView browser, a size slider, a minimized bubble, an ad prompt and an update page. A leftward
 * swipe on, or a tap of, the sidebar opens the shortcut grid when the stored point count is at
 * least 1, and otherwise opens the ad prompt. Choosing a shortcut spends one point, closes the
 * grid and opens that site in a draggable, resizable web window. Boolean fields record which
 * windows are attached; the grid, ad and slider openers check them, and onDestroy removes the
 * windows they mark. Points persist in SharedPreferences, and a Firebase Realtime Database value
 * shows or hides an image in the grid that opens the update page.
 */
package com.renlebex.miniphone;

import static android.content.ContentValues.TAG;

import android.animation.ObjectAnimator;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

/**
 * Owns every overlay window for its lifetime. Views and layout parameters live in fields or in
 * closures, so that click and touch listeners created later can move, resize or remove the windows
 * created earlier.
 */
public class ForegroundService extends Service {
    /**
     * Every overlay is attached through this manager. It is first set in onStartCommand and
     * fetched again from getSystemService before several later addView calls.
     */
    WindowManager mWindowManager;
    private WebView webView;
    /**
     * Each field holds the most recently inflated view of one overlay kind. Close handlers and
     * onDestroy pass these exact objects to removeView, so a field must still point at the
     * attached view when its flag is true.
     */
    private View sidebarWindow, floatingWebGridWindow, webWindow, sliderWindow, bubbleView, updateWindow, arrowWindow, myAdWindow;
    /**
     * Each "is...Showing" flag is true exactly while its window is attached, and onDestroy removes
     * a window only when its flag is set. isDesktopMode tracks which user agent the current web
     * window uses and is reset whenever a new web window opens.
     */
    boolean  isDesktopMode = false, isGridShowing = false, isWebViewShowing = false, isSliderWindowShowing = false,
            isUpdateWindowShowing = false, isBubbleShowing = false, isAdWindowShowing = false, isArrowShowing;
    private SharedPreferences sharedPreferences;
    /**
     * Parallel to websiteIcons and websiteUrls by index: a grid cell at position p uses entry p of
     * all three arrays. getCount uses this array's length, so the other two arrays need at least
     * as many entries in the same order. For example, position 4 shows "Note" with the keep_note
     * icon and opens the Keep URL.
     */
    private final String[] websiteNames = {"Youtube", "Google", "ChatGPT", "Facebook", "Note", "Wynk Music",
            "Spotify", "Instagram", "Translate", "Calculator", "Chrome", "Twitter", "Wikipedia", "Amazon"};

    private final int[] websiteIcons = {R.drawable.youtube, R.drawable.google, R.drawable.chatgpt, R.drawable.facebook,
            R.drawable.keep_note, R.drawable.wynk_music, R.drawable.spotify, R.drawable.instagram,
            R.drawable.google_translate, R.drawable.calculator, R.drawable.chrome, R.drawable.twitter,
            R.drawable.wikipedia, R.drawable.amazon_icon};

    private final String[] websiteUrls = {"https://www.youtube.com", "https://www.google.com", "https://chat.openai.com",
            "https://www.facebook.com", "https://keep.google.com", "https://wynk.in/music", "https://open.spotify.com",
            "https://www.instagram.com", "https://translate.google.co.in", "https://www.calculator.net",
            "https://www.google.com", "https://www.twitter.com", "https://www.wikipedia.org", "https://www.amazon.com"};

    /**
     * Key inside the private "MyPoints" preferences file. Every read passes a default of 20, so a
     * fresh install starts with 20 points.
     */
    private static final String POINTS_KEY = "points";
    /**
     * Holds only a working copy. Both the open check and the decrement re-read the value from
     * SharedPreferences first, so the stored value is the one that counts.
     */
    private int points;
    // Initial touch position and window position
    private float initialTouchX, initialTouchY;
    /**
     * Drag anchors shared by the sidebar swipe listener and the bubble drag listener. Each
     * listener writes all four values on its own ACTION_DOWN before reading them, so one gesture
     * never reads another listener's anchors.
     */
    private int initialX, initialY;
    /**
     * The single Firebase listener currently registered on "image_visibility". It is kept so that
     * opening a new grid can detach the old one, and so that onDestroy can detach the last one.
     */
    private ValueEventListener imageVisibilityListener;
    public ForegroundService() {
    }

    /**
     * Any bind attempt throws UnsupportedOperationException, so this service must be started, not
     * bound. All of its work begins in onStartCommand.
     */
    @Override
    public IBinder onBind(Intent intent) {
        // TODO: Return the communication channel to the service.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    /**
     * Promotes the service to the foreground before onStartCommand adds any overlay. On Android O
     * and later this goes through a notification channel; on older versions a bare Notification
     * with id 1 is enough.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startMyOwnForeground();
        } else {
            startForeground(1, new Notification());
        }
    }
    /**
     * On Android O and later a notification must name an existing channel, so the channel is
     * registered before the builder uses its id. Registering an id that already exists does not
     * create a second channel. Minimum importance keeps the ongoing notification silent and low in
     * the shade.
     */
    private void startMyOwnForeground() {
        String NOTIFICATION_CHANNEL_ID = "example.permanence";
        String channelName = "Background Service";
        NotificationChannel chan = new NotificationChannel(
                NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_MIN);
        NotificationManager manager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(chan);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
        Notification notification = notificationBuilder.setOngoing(true)
                .setContentTitle("Make Your Smartphone more easy to use.")
                .setContentText("Now you are smarter than 90% people. Always remain smarter. Use BlackHole everytime to save time.")
                .setSmallIcon(R.drawable.logo)
                .setPriority(NotificationManager.IMPORTANCE_MIN)
                .setCategory(Notification.CATEGORY_SERVICE)
                .build();
        // Foreground notification ids must be nonzero. This path uses 2, and the pre-O path in
        // onCreate uses 1.
        startForeground(2, notification);
    }
    /**
     * stopForeground(true) removes the notification, and stopSelf ends the service. The system
     * then calls onDestroy, which detaches the overlays.
     */
    public void stopService(){
        stopForeground(true);
        stopSelf();
    }
    /**
     * Attaches the sidebar and its hint arrow and wires the gestures that open everything else.
     * Every call inflates and attaches a new sidebar and arrow, and the fields then point at the
     * newest pair.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        mWindowManager=(WindowManager)getSystemService(WINDOW_SERVICE);
        sidebarWindow= LayoutInflater.from(this).inflate(R.layout.popup_window,null);

        WindowManager.LayoutParams params;
        // Overlay windows need TYPE_APPLICATION_OVERLAY from Android O onward; older versions use
        // TYPE_TOAST. FLAG_NOT_FOCUSABLE sends key input to the app underneath, and
        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT);
        } else {
            params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_TOAST,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT);
        }
        // With Gravity.END, params.x is measured inward from the right edge rather than from the
        // left. The drag listener below depends on this and subtracts finger movement from x.
        params.gravity= Gravity.END;


        //SpecifyX & Y co-ordinates for sidebarWindow
        params.x=0;
        // A negative y shifts the window upward. This places the sidebar 250 px higher than y = 0
        // would.
        params.y=-250;

        //Add the view to the window
        mWindowManager.addView(sidebarWindow,params);

        //2nd window
        arrowWindow = LayoutInflater.from(this).inflate(R.layout.arrow_layout, null);
        //Add the view to the window
        mWindowManager.addView(arrowWindow,params);
        // The arrow is added with the same params as the sidebar, so it appears at the sidebar's
        // starting spot. The flag lets the first opening remove it exactly once.
        isArrowShowing = true;

        // Animation for arrow
        ObjectAnimator animator = ObjectAnimator.ofFloat(arrowWindow.findViewById(R.id.pointingStart), "translationX", -200f, 0f);
        // Slides the pointingStart view from 200 px left of its place back to its place in 1 s.
        // The animation then reverses and repeats without end, so it oscillates until the first
        // opening cancels it.
        animator.setDuration(1000); // Adjust the duration as needed
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setRepeatMode(ObjectAnimator.REVERSE);
        animator.start();

        // code for points
        sharedPreferences = getSharedPreferences("MyPoints", Context.MODE_PRIVATE);
        // Set an onTouchListener to the View
        sidebarWindow.findViewById(R.id.Sidebar).setOnTouchListener(new View.OnTouchListener() {
            // Becomes true once the swipe threshold fires during the current gesture. ACTION_UP
            // checks it, so a swipe that already opened the windows is not counted as a tap as
            // well.
            boolean isBarMoving = false;
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                int action = event.getAction();

                    // Returning true on ACTION_DOWN is what makes the view deliver the following
                    // MOVE and UP events of the gesture to this listener.
                    if (action == MotionEvent.ACTION_DOWN) {
                        // Store the initial touch coordinates and window position
                        initialX = params.x;
                        initialY = params.y;
                        initialTouchX = event.getRawX();
                        initialTouchY = event.getRawY();
                        isBarMoving = false;
                        return true;
                    }else if (action == MotionEvent.ACTION_MOVE) {
                        // Calculate the change in X and Y coordinates
                        float deltaX = event.getRawX() - initialTouchX;
                        float deltaY = event.getRawY() - initialTouchY;

                        // Determine if the swipe is horizontal (right to left)
                        if (Math.abs(deltaX) > Math.abs(deltaY)) {
                            // The gesture counts as a left swipe only if the horizontal travel is
                            // larger than the vertical travel and the finger is more than 100 px
                            // left of where it started. For example, moving 150 px left and 40 px
                            // up gives deltaX = -150, which fires. Every later MOVE past the
                            // threshold fires again, which is why each step below is guarded by a
                            // showing flag.
                            if (deltaX < -100) {
                                isBarMoving = true;

                                // Start the zoom in animation
                                Animation animation = new ScaleAnimation(1.0f, 2.5f, 1.0f, 2.5f,
                                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                                animation.setDuration(150); // Set the duration of the animation in milliseconds
                                animation.setAnimationListener(new Animation.AnimationListener() {
                                    @Override
                                    public void onAnimationStart(Animation animation) {}
                                    @Override
                                    public void onAnimationEnd(Animation animation) {
                                        sidebarWindow.findViewById(R.id.Sidebar).invalidate();
                                    }
                                    @Override
                                    public void onAnimationRepeat(Animation animation) {}
                                });
                                // Grows the Sidebar view 2.5 times around its centre for 150 ms.
                                // Without fill-after, the view returns to its normal scale when
                                // the animation ends, and the listener redraws it at that point.
                                sidebarWindow.findViewById(R.id.Sidebar).startAnimation(animation);


                                // Reads the stored points with a default of 20. The grid opens
                                // only with 1 point or more; with 0 points, this gesture leads to
                                // the ad prompt instead.
                                points = sharedPreferences.getInt(POINTS_KEY, 20);

                                // Check if points are greater than or equal to 1
                                if (points >= 1) {
                                    // Display the mini-phone
                                    showMiniMobile();
                                }
                                // The ad prompt shows only when the grid is not up after the call
                                // above. With 5 points, showMiniMobile sets isGridShowing, so no
                                // ad appears. With 0 points the grid stays closed, and the ad
                                // opens unless a web or update window blocks it.
                                if (!isGridShowing) {
                                    showAdWindow();
                                }

                                // Runs only on the first opening. The animator is cancelled before
                                // its view is detached, and clearing the flag stops a second
                                // removeView on a view that is no longer attached.
                                if (isArrowShowing) {
                                    animator.cancel();
                                    mWindowManager.removeView(arrowWindow);
                                    isArrowShowing = false;
                                }
                            }

                        }
                        // MOVE events are consumed whether or not the threshold was reached, so
                        // the gesture stays with this listener.
                        return true;
                    } else if (action == MotionEvent.ACTION_UP) {
                        // Only a tap, or a drag that never crossed the swipe threshold, reaches
                        // this branch. It repeats the swipe path: animation, point check, grid or
                        // ad, then arrow removal.
                        if (!isBarMoving) {
                            // Start the zoom in animation
                            Animation animation = new ScaleAnimation(1.0f, 2.5f, 1.0f, 2.5f,
                                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                            animation.setDuration(150); // Set the duration of the animation in milliseconds
                            animation.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {}
                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    sidebarWindow.findViewById(R.id.Sidebar).invalidate();
                                }
                                @Override
                                public void onAnimationRepeat(Animation animation) {}
                            });
                            sidebarWindow.findViewById(R.id.Sidebar).startAnimation(animation);

                            points = sharedPreferences.getInt(POINTS_KEY, 20);

                            // Check if points are greater than or equal to 1
                            if (points >= 1) {
                                // Display the mini-phone
                                showMiniMobile();
                            }
                            if (!isGridShowing) {
                                showAdWindow();
                            }
                            if (isArrowShowing) {
                                animator.cancel();
                                mWindowManager.removeView(arrowWindow);
                                isArrowShowing = false;
                            }
                        }
                        // Returning false on UP leaves the event to the view's own handling once
                        // this listener has acted.
                        return false;
                    }
                return false;
            }
        });

        // Set an onTouchListener to the View
        sidebarWindow.setOnTouchListener(new View.OnTouchListener() {
            // Anchor values for dragging the whole sidebar window: the window offset (x, y) and
            // the raw finger position (px, py), all recorded at ACTION_DOWN.
            double x;
            double y;
            double px;
            double py;
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                int action = event.getAction();

                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        x = params.x;
                        y = params.y;

                        px = event.getRawX();
                        py = event.getRawY();

                        break;
                    case MotionEvent.ACTION_MOVE:
                        // x moves opposite to the finger because of Gravity.END. Starting with x =
                        // 0 and px = 900, a finger at rawX 800 gives x = 0 - 800 + 900 = 100,
                        // placing the window 100 px in from the right edge, under the finger. For
                        // y, an anchor of -250 with py = 1000 and rawY = 1100 gives -150, which
                        // moves the window down 100 px.
                        params.x = (int) ((x - event.getRawX()) + px);
                        params.y = (int) ((y + event.getRawY()) - py);

                        // Updated Layout
                        mWindowManager.updateViewLayout(sidebarWindow, params);
                        break;

                    case MotionEvent.ACTION_UP:
                        //Do nothing
                        break;
                }
                // The listener never consumes events, so the views inside the sidebar still
                // receive them.
                return false;
            }
        });
        // START_STICKY asks the system to recreate the service after it is killed. onStartCommand
        // then runs again, possibly with a null intent.
        return START_STICKY;
    }

    /**
     * Opens the website grid in the centre of the screen. It also registers the remote image
     * toggle and wires the close button, the update-page image and dragging. It does nothing while
     * the grid, a web window or the update window is up.
     */
    private void showMiniMobile() {

        WindowManager.LayoutParams params2;
        // These flags keep the grid from being stacked on an existing grid, and from opening over
        // a web or update window.
        if (!isGridShowing && !isWebViewShowing && !isUpdateWindowShowing) {
            int orientation = getResources().getConfiguration().orientation;
            DisplayMetrics displayMetrics = getApplicationContext().getResources().getDisplayMetrics();
            int deviceWidth = displayMetrics.widthPixels;
            int deviceHeight = displayMetrics.heightPixels;
            // In landscape the display's width is its long side. Swapping makes deviceWidth the
            // short side in either orientation, so the grid keeps its portrait proportions. A 2400
            // x 1080 landscape display becomes width 1080 and height 2400.
            if (orientation != Configuration.ORIENTATION_PORTRAIT) {
                // swap
                int temp = deviceWidth;
                deviceWidth = deviceHeight;
                deviceHeight = temp;
            }
            //3rd window
            floatingWebGridWindow = LayoutInflater.from(this).inflate(R.layout.web_grid_view, null);
            //Specify the view position
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The grid takes 55% of the short side and 43% of the long side. On a 1080 x 2400
                // display that is (int) 594.0 = 594 px wide and (int) 1032.0 = 1032 px high.
                params2 = new WindowManager.LayoutParams(
                        (int) (deviceWidth * .55f),
                        (int) (deviceHeight * 0.43f),
                        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        PixelFormat.TRANSLUCENT);
            } else {
                params2 = new WindowManager.LayoutParams(
                        (int) (deviceWidth * .55f),
                        (int) (deviceHeight * 0.43f),
                        WindowManager.LayoutParams.TYPE_TOAST,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        PixelFormat.TRANSLUCENT);
            }

            //Specifying the position of floatingWebGridWindow on screen
            params2.gravity = Gravity.CENTER;
            //Add the view to the window
            mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
            // The size is fixed in pixels at the moment of opening; rotating the screen later does
            // not resize the grid.
            mWindowManager.addView(floatingWebGridWindow, params2);
            GridView gridView = floatingWebGridWindow.findViewById(R.id.gridView_webSites);
            // WebsiteAdapter is an inner class, so each cell's click handler can reach this
            // service's window manager, grid view and preferences directly.
            WebsiteAdapter adapter = new WebsiteAdapter(this, websiteNames, websiteIcons, websiteUrls);
            gridView.setAdapter(adapter);

            // Close the grid window
            floatingWebGridWindow.findViewById(R.id.web_grid_cancel_image).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clearing the flag after removal lets the next sidebar gesture open a fresh
                    // grid.
                    mWindowManager.removeView(floatingWebGridWindow);
                    isGridShowing = false;
                }
            });
            ImageView imageView = floatingWebGridWindow.findViewById(R.id.imageView);
            // Read from the database
            DatabaseReference database = FirebaseDatabase.getInstance().getReference("image_visibility");
            // The listener shows or hides the image every time the value changes remotely, until
            // the next grid replaces it. A missing or false value hides it, while keeping its
            // layout space.
            if (imageVisibilityListener != null) {
                database.removeEventListener(imageVisibilityListener);
            }
            // addValueEventListener returns the same listener it was given, which is stored so
            // that it can be removed later.
            imageVisibilityListener = database.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // This method is called once with the initial value and again whenever data at this location is updated.
                    Boolean value = dataSnapshot.getValue(Boolean.class);
                    // getValue returns null when the node is absent or cannot be read as a
                    // Boolean. Checking for null before unboxing avoids a NullPointerException.
                    if(value != null && value) {
                        imageView.setVisibility(View.VISIBLE);
                    } else {
                        imageView.setVisibility(View.INVISIBLE);
                    }
                }

                // A cancelled read only logs a warning; the image keeps whatever visibility it
                // had.
                @Override
                public void onCancelled(DatabaseError error) {
                    // Failed to read value
                    Log.w(TAG, "Failed to read value.", error.toException());
                }
            });
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The grid is removed and isUpdateWindowShowing is set before the update
                    // window is added. While that flag is true, neither the grid nor the ad prompt
                    // can open.
                    mWindowManager.removeView(floatingWebGridWindow);
                    isGridShowing = false;
                    isUpdateWindowShowing = true;
                    //new window
                    updateWindow = LayoutInflater.from(ForegroundService.this).inflate(R.layout.update_webview_layout,null);
                    WindowManager.LayoutParams params3;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // The update window has a fixed size of 600 x 800 px, independent of the
                        // display size.
                        params3 = new WindowManager.LayoutParams(600,
                                800,
                                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                                PixelFormat.TRANSLUCENT);
                    } else {
                        params3 = new WindowManager.LayoutParams(600,
                                800,
                                WindowManager.LayoutParams.TYPE_TOAST,
                                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                                PixelFormat.TRANSLUCENT);
                    }
                    mWindowManager=(WindowManager)getSystemService(WINDOW_SERVICE);
                    mWindowManager.addView(updateWindow,params3);
                    WebView updateWebView = updateWindow.findViewById(R.id.update_webview);
                    updateWebView.loadUrl("https://updates.example/app-update-page");
                    updateWebView.getSettings().setJavaScriptEnabled(true);
                    updateWebView.getSettings().setMixedContentMode(
                            WebSettings.MIXED_CONTENT_NEVER_ALLOW);
                    // Set a custom user agent
                    String userAgent = "Mozilla/5.0 (Linux; Android 11; SM-G970F) AppleWebKit/537.36 " +
                            "(KHTML, like Gecko) Chrome/95.0.4638.69 Mobile Safari/537.36";
                    updateWebView.getSettings().setUserAgentString(userAgent);

                    updateWebView.getSettings().setUseWideViewPort(true);
                    updateWebView.getSettings().setLoadWithOverviewMode(true);

                    updateWebView.setWebChromeClient(new WebChromeClient());
                    // A plain WebViewClient keeps link navigation inside this WebView instead of
                    // handing URLs to another app. The plain chrome client set just above is
                    // replaced by the progress client that follows.
                    updateWebView.setWebViewClient(new WebViewClient());
                    // Find the progress bar
                    ProgressBar progressBarUp = updateWindow.findViewById(R.id.progressBar_update_webView);

                    // Set a callback to respond to loading events
                    updateWebView.setWebChromeClient(new WebChromeClient() {
                        @Override
                        public void onProgressChanged(WebView view, int newProgress) {
                            // Update the progress bar
                            if (newProgress < 100) {
                                // Any progress below 100 shows the spinner, and 100 hides it, so
                                // the spinner reappears for every new page load.
                                progressBarUp.setVisibility(View.VISIBLE);
                            } else {
                                progressBarUp.setVisibility(View.GONE);
                            }
                        }
                    });

                    // Back
                    updateWindow.findViewById(R.id.update_layout_back_image).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Goes back only when there is history. The shake animation plays only
                            // when a step back actually happens.
                            if (updateWebView.canGoBack()) {
                                updateWebView.goBack();
                                Animation animation = AnimationUtils.loadAnimation(ForegroundService.this, R.anim.shaking_animation);
                                updateWindow.findViewById(R.id.update_layout_back_image).startAnimation(animation);
                            }
                        }
                    });

                    //Reload
                    updateWindow.findViewById(R.id.update_layout_refresh_image).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            updateWebView.reload();

                            Animation animation = AnimationUtils.loadAnimation(ForegroundService.this, R.anim.round_animation);
                            updateWindow.findViewById(R.id.update_layout_refresh_image).startAnimation(animation);
                        }
                    });

                    // Close
                    updateWindow.findViewById(R.id.update_layout_cancel_image).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The window is detached before the WebView is torn down. After
                            // destroy this WebView cannot be used again, and the next opening
                            // inflates a new one.
                            mWindowManager.removeView(updateWindow);
                            updateWebView.stopLoading();
                            //1. Clear the cache
                            updateWebView.clearCache(true);
                            //2. Clear the history
                            updateWebView.clearHistory();
                            //3. Load a blank page
                            updateWebView.loadUrl("about:blank");
                            //4. Pause the rendering threads
                            updateWebView.onPause();
                            //5. Remove the view
                            updateWebView.removeAllViews();
                            //6. Destroy the webView
                            updateWebView.destroy();
                            // Clearing the flag lets the grid and the ad prompt open again.
                            isUpdateWindowShowing = false;
                        }
                    });
                }
            });


            // Set an onTouchListener to the View
            floatingWebGridWindow.setOnTouchListener(new View.OnTouchListener() {
                // Anchors for dragging the grid: the window offset and the raw finger position,
                // recorded at ACTION_DOWN.
                double x;
                double y;
                double px;
                double py;
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    int action = event.getAction();

                    switch (action) {
                        case MotionEvent.ACTION_DOWN:
                            x = params2.x;
                            y = params2.y;

                            px = event.getRawX();
                            py = event.getRawY();

                            // Replacing the flags drops FLAG_NOT_FOCUSABLE, so the grid can take
                            // focus from the first touch onward. FLAG_NOT_TOUCH_MODAL lets touches
                            // outside the grid still reach the windows behind it.
                            params2.flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
                            mWindowManager.updateViewLayout(floatingWebGridWindow, params2);

                            break;
                        case MotionEvent.ACTION_MOVE:
                            // With Gravity.CENTER the offsets are relative to the screen centre,
                            // so finger movement is added directly. An anchor of 0 and px = 500
                            // with rawX = 560 gives x = 60, which moves the grid 60 px right.
                            params2.x = (int) ((x + event.getRawX()) - px);
                            params2.y = (int) ((y + event.getRawY()) - py);

                            // Updated Layout
                            mWindowManager.updateViewLayout(floatingWebGridWindow, params2);
                            break;
                    }
                    return false;
                }
            });
            // Set only after the window and every listener are in place. The sidebar gesture
            // checks it right after this call to decide whether to show the ad prompt.
            isGridShowing = true;
        }
    }

    /**
     * Shows the ad prompt unless it is already up or a web or update window is open. Whether the
     * grid is showing is checked by the callers.
     */
    private void showAdWindow() {
        if (!isAdWindowShowing && !isWebViewShowing && !isUpdateWindowShowing) {
            myAdWindow = LayoutInflater.from(this).inflate(R.layout.view_ads_window, null);
            WindowManager.LayoutParams params4;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                params4 = new WindowManager.LayoutParams(
                        WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        PixelFormat.TRANSLUCENT);
            } else {
                params4 = new WindowManager.LayoutParams(
                        WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.TYPE_TOAST,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        PixelFormat.TRANSLUCENT);
            }

            // Attached with WRAP_CONTENT and default gravity, so the prompt's size comes from its
            // layout.
            mWindowManager.addView(myAdWindow, params4);
            isAdWindowShowing = true;

            View cancelButton = myAdWindow.findViewById(R.id.cancelButton);
            View continueButton = myAdWindow.findViewById(R.id.continueButton);
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mWindowManager.removeView(myAdWindow);
                    isAdWindowShowing = false;
                }
            });
            continueButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mWindowManager.removeView(myAdWindow);
                    isAdWindowShowing = false;

                    // Starting an activity from a service context requires FLAG_ACTIVITY_NEW_TASK.
                    // The prompt is removed first, so it does not stay over the activity.
                    Intent intent = new Intent(getApplicationContext(), RewardedActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Binds the three parallel website arrays to grid cells. Each cell's click handler builds the
     * whole web window, with its toolbar, slider, drag and minimize-to-bubble behaviour, around
     * the chosen URL.
     */
    public class WebsiteAdapter extends BaseAdapter {
        private Context context;
        private String[] websiteNames;
        private int[] websiteIcons;
        private String[] websiteUrls;

        public WebsiteAdapter(Context context, String[] websiteNames, int[] websiteIcons, String[] websiteUrls) {
            this.context = context;
            this.websiteNames = websiteNames;
            this.websiteIcons = websiteIcons;
            this.websiteUrls = websiteUrls;
        }

        @Override
        public int getCount() {
            // The cell count comes from the names array alone, so the icon and URL arrays must be
            // at least this long.
            return websiteNames.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflate web_grid_item_layout
            LayoutInflater inflater = LayoutInflater.from(context);
            // A new cell is inflated on every call and the passed-in convertView is ignored, so
            // each cell gets its own views and its own click listener.
            convertView = inflater.inflate(R.layout.web_grid_item_layout, null);

            // Bind the views
            ImageView websiteIcon = convertView.findViewById(R.id.web_icon);
            TextView websiteName = convertView.findViewById(R.id.web_name);


            // Set the website icon and name
            websiteIcon.setImageResource(websiteIcons[position]);
            websiteName.setText(websiteNames[position]);

            // Register the click listener
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The URL is captured here; the Home button later reloads this same address.
                    String url = websiteUrls[position];

                    // The grid is removed and isWebViewShowing is set before the web window is
                    // added. While the flag is true, the grid and the ad prompt cannot open.
                    mWindowManager.removeView(floatingWebGridWindow);
                    isGridShowing = false;
                    isWebViewShowing = true;
                    // Reduce the points by 1
                    points = sharedPreferences.getInt(POINTS_KEY, 20);
                    // Spends one point per site opened. From 20 stored points the value becomes 19
                    // and is saved with apply(), which writes asynchronously. Opening a site with
                    // 1 point leaves 0, and the next sidebar gesture then shows the ad prompt
                    // instead of the grid.
                    points--;

                    // Save the updated points to SharedPreferences
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putInt(POINTS_KEY, points);
                    editor.apply();
                    Toast.makeText(ForegroundService.this, "Points: "+points, Toast.LENGTH_SHORT).show();

                    int orientation = getResources().getConfiguration().orientation;
                    DisplayMetrics displayMetrics = getApplicationContext().getResources().getDisplayMetrics();
                    int deviceWidth = displayMetrics.widthPixels;
                    int deviceHeight = displayMetrics.heightPixels;
                    // Same orientation swap as the grid. The web window takes 67% of the short
                    // side and 43% of the long side; on 1080 x 2400 that is 723 x 1032 px.
                    if (orientation != Configuration.ORIENTATION_PORTRAIT) {
                        // swap
                        int temp = deviceWidth;
                        deviceWidth = deviceHeight;
                        deviceHeight = temp;
                    }
                    WindowManager.LayoutParams params2;
                    //3rd window
                    webWindow = LayoutInflater.from(ForegroundService.this).inflate(R.layout.webview_layout,null);
                    //Specify the view position
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // FLAG_WATCH_OUTSIDE_TOUCH makes the window receive ACTION_OUTSIDE when
                        // the user touches elsewhere. The drag listener below relies on that event
                        // to make the window non-focusable again.
                        params2 = new WindowManager.LayoutParams(
                                (int) (deviceWidth * .67f),
                                (int) (deviceHeight * 0.43f),
                                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                                PixelFormat.TRANSLUCENT);
                    } else {
                        params2 = new WindowManager.LayoutParams(
                                (int) (deviceWidth * .67f),
                                (int) (deviceHeight * 0.43f),
                                WindowManager.LayoutParams.TYPE_TOAST,
                                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                                PixelFormat.TRANSLUCENT);
                    }
                    //Specifying the position of webWindow on screen
                    params2.gravity= Gravity.CENTER;
                    //Add the view to the window
                    mWindowManager=(WindowManager)getSystemService(WINDOW_SERVICE);
                    // params2 stays in this closure. Every later move, resize, minimize and
                    // restore of this web window changes this one object and pushes it with
                    // updateViewLayout.
                    mWindowManager.addView(webWindow,params2);

                    // A touch on the page clears FLAG_NOT_FOCUSABLE, so page inputs can receive
                    // keyboard focus. Returning false lets the WebView still scroll and click
                    // normally.
                    webWindow.findViewById(R.id.webViewMain).setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View view, MotionEvent motionEvent) {
                            params2.flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                                    | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
                                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
                            mWindowManager.updateViewLayout(webWindow, params2);
                            return false;
                        }
                    });

                    // WebView
                    webView = webWindow.findViewById(R.id.webViewMain);
                    webView.loadUrl(url);
                    webView.getSettings().setJavaScriptEnabled(true);
                    // Mixed content is never allowed, so http resources don't load inside https pages.
                    webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

                    // Set a custom user agent
                    String userAgent = "Mozilla/5.0 (Linux; Android 11; SM-G970F) AppleWebKit/537.36 " +
                            "(KHTML, like Gecko) Chrome/95.0.4638.69 Mobile Safari/537.36";
                    // Each new web window starts with the mobile user agent, matching the
                    // isDesktopMode reset on the next line.
                    webView.getSettings().setUserAgentString(userAgent);
                    isDesktopMode = false;

                    // The wide viewport honours the page's viewport settings, and overview mode
                    // zooms out so that the page width fits the window.
                    webView.getSettings().setUseWideViewPort(true);
                    webView.getSettings().setLoadWithOverviewMode(true);

                    webView.setWebChromeClient(new WebChromeClient());
                    webView.setWebViewClient(new WebViewClient());

                    // Find the progress bar
                    final WebSettings webSettings = webView.getSettings();
                    webSettings.setAllowFileAccess(true);
                    // LOAD_CACHE_ELSE_NETWORK serves cached resources even when they have expired
                    // and goes to the network only for resources that are not cached.
                    webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    // The progress client set below replaces the plain chrome client set above, so
                    // progress callbacks reach this spinner.
                    ProgressBar progressBar = webWindow.findViewById(R.id.progressBar);

                    // Set a callback to respond to loading events
                    webView.setWebChromeClient(new WebChromeClient() {
                        @Override
                        public void onProgressChanged(WebView view, int newProgress) {
                            // Update the progress bar
                            if (newProgress < 100) {
                                progressBar.setVisibility(View.VISIBLE);
                            } else {
                                progressBar.setVisibility(View.GONE);
                            }
                        }
                    });

                    //Increase Size Text Button
                    webWindow.findViewById(R.id.plus_image).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Text zoom is a percentage. From the default 100, one press gives 110
                            // and the minus button gives 90; no bounds are checked here.
                            webSettings.setTextZoom(webSettings.getTextZoom() + 10);
                            Animation animation = AnimationUtils.loadAnimation(ForegroundService.this, R.anim.round_animation);
                            webWindow.findViewById(R.id.plus_image).startAnimation(animation);
                        }
                    });

                    //Decrease Size Text Button
                    webWindow.findViewById(R.id.minus_image).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            webSettings.setTextZoom(webSettings.getTextZoom() - 10);

                            Animation animation = AnimationUtils.loadAnimation(ForegroundService.this, R.anim.round_animation);
                            webWindow.findViewById(R.id.minus_image).startAnimation(animation);
                        }
                    });

                    //Changing User Agent
                    webWindow.findViewById(R.id.man_raised_hand).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // This local variable shadows the final one above; both come from the
                            // webView field, which points at the most recently opened web window.
                            WebSettings webSettings = webView.getSettings();

                            // Every new web window opens in mobile mode and resets isDesktopMode.
                            // The page is reloaded after the switch so the server sees the new
                            // user agent.
                            if (isDesktopMode) {
                                // Revert to the default user agent
                                String userAgent = "Mozilla/5.0 (Linux; Android 11; SM-G970F) AppleWebKit/537.36 " +
                                        "(KHTML, like Gecko) Chrome/95.0.4638.69 Mobile Safari/537.36";
                                webSettings.setUserAgentString(userAgent);
                                isDesktopMode = false;
                            } else {
                                // Set the user agent to the desktop version
                                String userAgent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 " +
                                        "(KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.36 Edge/16.16299";
                                webSettings.setUserAgentString(userAgent);
                                isDesktopMode = true;
                            }

                            // The reload makes the server see the new user agent.
                            webView.reload();
                            Animation animation = AnimationUtils.loadAnimation(ForegroundService.this, R.anim.round_animation);
                            webWindow.findViewById(R.id.man_raised_hand).startAnimation(animation);
                        }
                    });

                    // Close the web window
                    webWindow.findViewById(R.id.minimize).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Tears the WebView down in the same order as the update window. Any
                            // open slider is removed too, because its listeners resize this web
                            // window.
                            mWindowManager.removeView(webWindow);
                            webView.stopLoading();
                            //1. Clear the cache
                            webView.clearCache(true);
                            //2. Clear the history
                            webView.clearHistory();
                            //3. Load a blank page
                            webView.loadUrl("about:blank");
                            //4. Pause the rendering threads
                            webView.onPause();
                            //5. Remove the view
                            webView.removeAllViews();
                            //6. Destroy the webView
                            webView.destroy();
                            isWebViewShowing = false;
                            Animation animation = AnimationUtils.loadAnimation(ForegroundService.this, R.anim.round_animation);
                            webWindow.findViewById(R.id.minimize).startAnimation(animation);
                            if (isSliderWindowShowing) {
                                mWindowManager.removeView(sliderWindow);
                                isSliderWindowShowing = false;
                            }
                        }
                    });

                    // Back
                    webWindow.findViewById(R.id.back_image_webView).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Moves back when history exists and plays the shake animation; with
                            // no history it only plays the rotate animation.
                            if (webView.canGoBack()) {
                                webView.goBack();
                                Animation animation = AnimationUtils.loadAnimation(ForegroundService.this, R.anim.shaking_animation);
                                webWindow.findViewById(R.id.back_image_webView).startAnimation(animation);
                            } else {
                                Animation animation = AnimationUtils.loadAnimation(ForegroundService.this, R.anim.round_animation);
                                webWindow.findViewById(R.id.back_image_webView).startAnimation(animation);
                            }
                        }
                    });

                    // Forward
                    webWindow.findViewById(R.id.next_image_webView).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Same pattern as Back: a shake when a forward step happens, a
                            // rotation when there is nothing to go forward to.
                            if (webView.canGoForward()) {
                                webView.goForward();
                                Animation animation = AnimationUtils.loadAnimation(ForegroundService.this, R.anim.shaking_animation);
                                webWindow.findViewById(R.id.next_image_webView).startAnimation(animation);
                            } else {
                                Animation animation = AnimationUtils.loadAnimation(ForegroundService.this, R.anim.round_animation);
                                webWindow.findViewById(R.id.next_image_webView).startAnimation(animation);
                            }
                        }
                    });

                    //Reload
                    webWindow.findViewById(R.id.refresh_webView_layout).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            webView.reload();

                            Animation animation = AnimationUtils.loadAnimation(ForegroundService.this, R.anim.round_animation);
                            webWindow.findViewById(R.id.refresh_webView_layout).startAnimation(animation);
                        }
                    });

                    //Home
                    webWindow.findViewById(R.id.House_image).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reloads the URL captured when the cell was clicked, not the page
                            // currently shown.
                            webView.loadUrl(url);
                            Animation animation = AnimationUtils.loadAnimation(ForegroundService.this, R.anim.round_animation);
                            webWindow.findViewById(R.id.House_image).startAnimation(animation);
                        }
                    });

                    //Slider
                    webWindow.findViewById(R.id.star_image).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only one slider can exist at a time. A second press while it is open
                            // just shakes the star icon.
                            if (!isSliderWindowShowing) {
                                Animation animation = AnimationUtils.loadAnimation(ForegroundService.this, R.anim.round_animation);
                                webWindow.findViewById(R.id.star_image).startAnimation(animation);
                                isSliderWindowShowing = true;
                                sliderWindow = LayoutInflater.from(ForegroundService.this).inflate(R.layout.slider_layout, null);
                                WindowManager.LayoutParams params;
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    params = new WindowManager.LayoutParams(
                                            600, WindowManager.LayoutParams.WRAP_CONTENT,
                                            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                                            PixelFormat.TRANSLUCENT);
                                } else {
                                    // Before Android O the slider uses TYPE_PHONE, where the other
                                    // windows use TYPE_TOAST.
                                    params = new WindowManager.LayoutParams(600, WindowManager.LayoutParams.WRAP_CONTENT,
                                            WindowManager.LayoutParams.TYPE_PHONE,
                                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                                            PixelFormat.TRANSLUCENT);
                                }
                                params.gravity = Gravity.CENTER;
                                params.x = 0;
                                // Centred horizontally and 150 px below the screen centre.
                                params.y = 150;
                                //4th window
                                mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
                                mWindowManager.addView(sliderWindow, params);
                                sliderWindow.findViewById(R.id.slider_cross_image).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Closing the slider only detaches it; the web window
                                        // keeps the size it was given.
                                        mWindowManager.removeView(sliderWindow);
                                        isSliderWindowShowing = false;
                                    }
                                });

                                SeekBar widthSlider = sliderWindow.findViewById(R.id.width_slider);
                                SeekBar heightSlider = sliderWindow.findViewById(R.id.height_slider);
                                Display display = mWindowManager.getDefaultDisplay();
                                Point sizeScreen = new Point();
                                // store the size of the device screen in "sizeScreen"
                                display.getSize(sizeScreen);
                                int widthScreen = sizeScreen.x;
                                int heightScreen = sizeScreen.y;


                                heightSlider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                    @Override
                                    public void onProgressChanged(SeekBar seekBar, int h, boolean fromUser) {
                                        // The seek position maps to pixels as (h + 10) * 25, so
                                        // position 0 gives 250 px and position 50 gives 1500 px.
                                        h= (h+10)*25;
                                        // Caps the height at the screen height minus 80 px minus
                                        // the current y offset. With a 2400 px screen and y = 300,
                                        // position 90 gives 2500 px, which exceeds 2020, so the
                                        // height becomes 2020.
                                        if(h <= heightScreen-80 - params2.y){
                                            params2.height = h;
                                        } else {
                                            params2.height = heightScreen - 80  - params2.y;
                                        }
                                        mWindowManager.updateViewLayout(webWindow, params2);
                                    }
                                    @Override
                                    public void onStartTrackingTouch(SeekBar seekBar) {
                                    }
                                    @Override
                                    public void onStopTrackingTouch(SeekBar seekBar) {
                                    }
                                });


                                widthSlider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                    @Override
                                    public void onProgressChanged(SeekBar seekBar, int w, boolean fromUser) {
                                        // Width uses the same mapping as height: position 20 gives
                                        // (20 + 10) * 25 = 750 px.
                                        w= (w+10)*25;
                                        // Capped at the screen width minus 80 px minus the current
                                        // x offset. On a 1080 px screen with x = 0, 750 px fits,
                                        // while position 40 gives 1250 px and is cut to 1000.
                                        if(w <= widthScreen-80 - params2.x){
                                            params2.width = w;
                                        } else {
                                            params2.width = widthScreen - 80  - params2.x;
                                        }
                                        mWindowManager.updateViewLayout(webWindow, params2);
                                    }
                                    @Override
                                    public void onStartTrackingTouch(SeekBar seekBar) {
                                    }
                                    @Override
                                    public void onStopTrackingTouch(SeekBar seekBar) {
                                    }
                                });
                            }
                            else {
                                Animation animation = AnimationUtils.loadAnimation(ForegroundService.this, R.anim.shaking_animation);
                                webWindow.findViewById(R.id.star_image).startAnimation(animation);
                            }
                        }
                    });

                    // Set an onTouchListener to the View
                    webWindow.setOnTouchListener(new View.OnTouchListener() {
                        // Drag anchors for the web window itself, recorded on ACTION_DOWN.
                        double x;
                        double y;
                        double px;
                        double py;
                        boolean isMoving = false;
                        @Override
                        public boolean onTouch(View view, MotionEvent event) {

                            switch (event.getAction()) {
                                case MotionEvent.ACTION_DOWN:
                                    // Get initial x and y position of webWindow
                                    x = params2.x;
                                    y = params2.y;

                                    // Get current raw values of x and y of input device (Finger/Mouse)
                                    px = event.getRawX();
                                    py = event.getRawY();

                                    // Make the window focusable while the user touches it
                                    params2.flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH |
                                            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
                                            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
                                    mWindowManager.updateViewLayout(webWindow, params2);
                                    break;

                                case MotionEvent.ACTION_MOVE:
                                    // Update webWindow’s x, y position
                                    params2.x = (int) ((x + event.getRawX()) - px);
                                    params2.y = (int) ((y + event.getRawY()) - py);

                                    // Update the layout
                                    mWindowManager.updateViewLayout(webWindow, params2);
                                    break;

                                // This event arrives only because FLAG_WATCH_OUTSIDE_TOUCH is set.
                                // The OR keeps FLAG_LAYOUT_NO_LIMITS and FLAG_NOT_TOUCH_MODAL
                                // while adding FLAG_NOT_FOCUSABLE back.
                                case MotionEvent.ACTION_OUTSIDE:
                                    // Make the window non-focusable again when the user touches outside it
                                    params2.flags |= WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH |
                                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                                    mWindowManager.updateViewLayout(webWindow, params2);
                                    break;



                            }
                            return false;
                        }
                    });
                    // Set an onTouchListener to the View
                    webWindow.findViewById(R.id.textview_miniPhone_at_webView).setOnTouchListener(new View.OnTouchListener() {
                        double x;
                        double y;
                        double px;
                        double py;
                        boolean isMoving = false;
                        @Override
                        public boolean onTouch(View view, MotionEvent event) {

                            // Lets the title text drag the window the same way. It has no
                            // ACTION_OUTSIDE case, so only the window listener restores
                            // non-focusable mode.
                            switch (event.getAction()) {
                                case MotionEvent.ACTION_DOWN:
                                    // Get initial x and y position of webWindow
                                    x = params2.x;
                                    y = params2.y;

                                    // Get current raw values of x and y of input device (Finger/Mouse)
                                    px = event.getRawX();
                                    py = event.getRawY();

                                    // Make the window focusable while the user touches the textview
                                    params2.flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH |
                                            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
                                            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
                                    mWindowManager.updateViewLayout(webWindow, params2);
                                    break;

                                case MotionEvent.ACTION_MOVE:
                                    // Update webWindow’s x, y position
                                    params2.x = (int) ((x + event.getRawX()) - px);
                                    params2.y = (int) ((y + event.getRawY()) - py);

                                    // Update the layout
                                    mWindowManager.updateViewLayout(webWindow, params2);
                                    break;

                            }
                            return false;
                        }
                    });


                    webWindow.findViewById(R.id.minimize_webTask).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Set the layout parameters of the WebView
                            params2.width = 1;
                            params2.height = 1;
                            // Only FLAG_NOT_FOCUSABLE is kept, so the tiny window cannot take
                            // keyboard focus while it is hidden.
                            params2.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                            mWindowManager.updateViewLayout(webWindow, params2);

                            // The slider is removed because its width and height changes would
                            // otherwise resize the hidden window.
                            if (isSliderWindowShowing) {
                                mWindowManager.removeView(sliderWindow);
                                isSliderWindowShowing = false;
                            }

                            // Each minimize inflates a new bubble and overwrites bubbleView, which
                            // the restore click and onDestroy use.
                            bubbleView = LayoutInflater.from(ForegroundService.this).inflate(R.layout.minimized_bubble_layout,null);
                            WindowManager.LayoutParams paramsBubble;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                paramsBubble = new WindowManager.LayoutParams(
                                        WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                                        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                                        PixelFormat.TRANSLUCENT);
                            } else {
                                paramsBubble = new WindowManager.LayoutParams(
                                        WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                                        WindowManager.LayoutParams.TYPE_PHONE,
                                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                                        PixelFormat.TRANSLUCENT);
                            }
                            // Vertically centred on the right edge. As with the sidebar, x counts
                            // inward from the right.
                            paramsBubble.gravity = Gravity.CENTER_VERTICAL|Gravity.END;
                            paramsBubble.x=0;
                            paramsBubble.y=0;
                            mWindowManager=(WindowManager)getSystemService(WINDOW_SERVICE);
                            mWindowManager.addView(bubbleView,paramsBubble);
                            isBubbleShowing = true;
                            // Set an onClickListener to the View
                            bubbleView.findViewById(R.id.bubble).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    // The restore size is recomputed from the current display with
                                    // the same 67% and 43% rule, so it can differ from the size
                                    // chosen with the slider.
                                    int orientation = getResources().getConfiguration().orientation;
                                    DisplayMetrics displayMetrics = getApplicationContext().getResources().getDisplayMetrics();
                                    int deviceWidth = displayMetrics.widthPixels;
                                    int deviceHeight = displayMetrics.heightPixels;
                                    if (orientation != Configuration.ORIENTATION_PORTRAIT) {
                                        // swap
                                        int temp = deviceWidth;
                                        deviceWidth = deviceHeight;
                                        deviceHeight = temp;
                                    }

                                    // Set the layout parameters of the WebView
                                    params2.width = (int) (deviceWidth * .67f);
                                    params2.height = (int) (deviceHeight * 0.43f);
                                    mWindowManager.updateViewLayout(webWindow, params2);

                                    // The bubble is removed after the web window is restored, and
                                    // its flag is cleared so onDestroy will not remove it again.
                                    mWindowManager.removeView(bubbleView);
                                    isBubbleShowing = false;

                                }
                            });
                            // Set an onLongClickListener to the bubble
                            bubbleView.findViewById(R.id.bubble).setOnLongClickListener(new View.OnLongClickListener() {
                                private int initialX;
                                private int initialY;
                                private float initialTouchX;
                                private float initialTouchY;

                                @Override
                                public boolean onLongClick(View view) {
                                    // These fields are the listener's own; the touch listener
                                    // below records its drag anchors on ACTION_DOWN.
                                    initialX = paramsBubble.x;
                                    initialY = paramsBubble.y;
                                    initialTouchX = paramsBubble.x;
                                    initialTouchY = paramsBubble.y;
                                    return true; // return true to consume the long click event
                                }
                            });

                            // Set an onTouchListener to the bubble
                            bubbleView.findViewById(R.id.bubble).setOnTouchListener(new View.OnTouchListener() {

                                @Override
                                public boolean onTouch(View view, MotionEvent event) {
                                    // The deltas are computed before the switch, but they are used
                                    // only on ACTION_MOVE, after ACTION_DOWN has set the anchors.
                                    // The anchors are the service fields shared with the sidebar
                                    // listener.
                                    int deltaX = (int) (event.getRawX() - initialTouchX);
                                    int deltaY = (int) (event.getRawY() - initialTouchY);

                                    switch (event.getAction()) {
                                        case MotionEvent.ACTION_DOWN:
                                            initialX = paramsBubble.x;
                                            initialY = paramsBubble.y;
                                            initialTouchX = event.getRawX();
                                            initialTouchY = event.getRawY();
                                            // Returning false on DOWN, and on the default branch,
                                            // leaves those events to the view's own handling,
                                            // which is what drives the click and long-click
                                            // listeners above.
                                            return false;
                                        case MotionEvent.ACTION_MOVE:
                                            // x is subtracted because of Gravity.END. Starting at
                                            // x = 0 with the finger at 1000, moving to 900 gives
                                            // deltaX = -100 and x = 100, so the bubble moves 100
                                            // px in from the right edge, following the finger.
                                            paramsBubble.x = initialX - deltaX;
                                            paramsBubble.y = initialY + deltaY;
                                            mWindowManager.updateViewLayout(bubbleView, paramsBubble);
                                            break;
                                        default:
                                            return false;
                                    }
                                    // MOVE events are consumed so that dragging does not also
                                    // count as a click.
                                    return true; // return true to indicate that the touch event has been consumed
                                }

                            });
                        }
                    });
                }
            });

            return convertView;
        }
    }
    /**
     * removeView throws IllegalArgumentException for a view that is not attached, so each removal
     * is guarded by its flag. That only works while every flag matches whether its window is
     * attached.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //Remove the View
        mWindowManager.removeView(sidebarWindow);

        //Remove the other windows if shown
        if(isGridShowing){
            mWindowManager.removeView(floatingWebGridWindow);
        }
        if(isWebViewShowing){
            // A minimized web window is still attached at 1 x 1 px with its flag still set, so it
            // is removed here as well.
            mWindowManager.removeView(webWindow);
        }
        if(isSliderWindowShowing){
            mWindowManager.removeView(sliderWindow);
        }
        if(isBubbleShowing){
            mWindowManager.removeView(bubbleView);
        }
        if(isUpdateWindowShowing){
            mWindowManager.removeView(updateWindow);
        }
        if(isArrowShowing){
            mWindowManager.removeView(arrowWindow);
        }
        if(isAdWindowShowing){
            mWindowManager.removeView(myAdWindow);
        }
        // The listener is removed from the same "image_visibility" reference it was added to, so
        // remote changes stop reaching views that are gone.
        if (imageVisibilityListener != null) {
            FirebaseDatabase.getInstance().getReference("image_visibility").removeEventListener(imageVisibilityListener);
        }

    }
}
