/*
 * Binds the webview_layout tree: a WebView, a ProgressBar, a Button, a TextView, ten ImageViews
 * and a RelativeLayout exposed as Refresh, all under a RelativeLayout root. The inflate overloads
 * create the tree and hand the root to bind. bind resolves fourteen children by id in a fixed
 * order, while Refresh is not looked up but taken from the root itself. An instance exists only if
 * every lookup succeeded, so all fifteen public fields are non-null.
 */
package com.renlebex.miniphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlebex.miniphone.R;

public final class WebviewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView HouseImage;

  /**
   * Refers to the same object as rootView, not a separate child; changes made through Refresh
   * apply to the whole layout root.
   */
  @NonNull
  public final RelativeLayout Refresh;

  @NonNull
  public final ImageView backImageWebView;

  @NonNull
  public final ImageView crossImageWebViewLayout;

  @NonNull
  public final ImageView manRaisedHand;

  /**
   * Distinct from minimizeWebTask, which is an ImageView with its own id; the two are bound
   * separately.
   */
  @NonNull
  public final Button minimize;

  @NonNull
  public final ImageView minimizeWebTask;

  @NonNull
  public final ImageView minusImage;

  @NonNull
  public final ImageView nextImageWebView;

  @NonNull
  public final ImageView plusImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView refreshWebViewLayout;

  @NonNull
  public final ImageView starImage;

  @NonNull
  public final TextView textviewMiniPhoneAtWebView;

  @NonNull
  public final WebView webViewMain;

  private WebviewLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView HouseImage,
      @NonNull RelativeLayout Refresh, @NonNull ImageView backImageWebView,
      @NonNull ImageView crossImageWebViewLayout, @NonNull ImageView manRaisedHand,
      @NonNull Button minimize, @NonNull ImageView minimizeWebTask, @NonNull ImageView minusImage,
      @NonNull ImageView nextImageWebView, @NonNull ImageView plusImage,
      @NonNull ProgressBar progressBar, @NonNull ImageView refreshWebViewLayout,
      @NonNull ImageView starImage, @NonNull TextView textviewMiniPhoneAtWebView,
      @NonNull WebView webViewMain) {
    this.rootView = rootView;
    this.HouseImage = HouseImage;
    this.Refresh = Refresh;
    this.backImageWebView = backImageWebView;
    this.crossImageWebViewLayout = crossImageWebViewLayout;
    this.manRaisedHand = manRaisedHand;
    this.minimize = minimize;
    this.minimizeWebTask = minimizeWebTask;
    this.minusImage = minusImage;
    this.nextImageWebView = nextImageWebView;
    this.plusImage = plusImage;
    this.progressBar = progressBar;
    this.refreshWebViewLayout = refreshWebViewLayout;
    this.starImage = starImage;
    this.textviewMiniPhoneAtWebView = textviewMiniPhoneAtWebView;
    this.webViewMain = webViewMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; attachment is the explicit addView, which
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.webview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each lookup either yields a view or breaks out with id naming it; HouseImage is searched
    // first, so when it is missing none of the others is tried.
    missingId: {
      id = R.id.House_image;
      ImageView HouseImage = ViewBindings.findChildViewById(rootView, id);
      if (HouseImage == null) {
        break missingId;
      }

      // No lookup and no null check: the root itself is cast, so a root that is not a
      // RelativeLayout throws ClassCastException here, before the later ids are searched, rather
      // than at the constructor call.
      RelativeLayout Refresh = (RelativeLayout) rootView;

      id = R.id.back_image_webView;
      ImageView backImageWebView = ViewBindings.findChildViewById(rootView, id);
      if (backImageWebView == null) {
        break missingId;
      }

      id = R.id.cross_image_webView_layout;
      ImageView crossImageWebViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (crossImageWebViewLayout == null) {
        break missingId;
      }

      id = R.id.man_raised_hand;
      ImageView manRaisedHand = ViewBindings.findChildViewById(rootView, id);
      if (manRaisedHand == null) {
        break missingId;
      }

      id = R.id.minimize;
      Button minimize = ViewBindings.findChildViewById(rootView, id);
      if (minimize == null) {
        break missingId;
      }

      id = R.id.minimize_webTask;
      ImageView minimizeWebTask = ViewBindings.findChildViewById(rootView, id);
      if (minimizeWebTask == null) {
        break missingId;
      }

      id = R.id.minus_image;
      ImageView minusImage = ViewBindings.findChildViewById(rootView, id);
      if (minusImage == null) {
        break missingId;
      }

      id = R.id.next_image_webView;
      ImageView nextImageWebView = ViewBindings.findChildViewById(rootView, id);
      if (nextImageWebView == null) {
        break missingId;
      }

      id = R.id.plus_image;
      ImageView plusImage = ViewBindings.findChildViewById(rootView, id);
      if (plusImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refresh_webView_layout;
      ImageView refreshWebViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshWebViewLayout == null) {
        break missingId;
      }

      id = R.id.star_image;
      ImageView starImage = ViewBindings.findChildViewById(rootView, id);
      if (starImage == null) {
        break missingId;
      }

      id = R.id.textview_miniPhone_at_webView;
      TextView textviewMiniPhoneAtWebView = ViewBindings.findChildViewById(rootView, id);
      if (textviewMiniPhoneAtWebView == null) {
        break missingId;
      }

      // Looked up last, so any earlier missing view means the WebView is never searched.
      id = R.id.webViewMain;
      WebView webViewMain = ViewBindings.findChildViewById(rootView, id);
      if (webViewMain == null) {
        break missingId;
      }

      // rootView is cast a second time and passed as both the root and Refresh, so getRoot() and
      // Refresh return the same view.
      return new WebviewLayoutBinding((RelativeLayout) rootView, HouseImage, Refresh,
          backImageWebView, crossImageWebViewLayout, manRaisedHand, minimize, minimizeWebTask,
          minusImage, nextImageWebView, plusImage, progressBar, refreshWebViewLayout, starImage,
          textviewMiniPhoneAtWebView, webViewMain);
    }
    // Reached only through a break, with id set to the first of the fourteen ids that had no view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
