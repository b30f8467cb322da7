/*
 * Gives typed access to the update_webview_layout views: a WebView, a ProgressBar and three
 * ImageViews under a RelativeLayout root. The inflate overloads build the tree and pass the root
 * to bind. bind resolves the five child views by id in a fixed order and constructs the binding
 * only if all are present. Because the fields are final and non-null, code using an instance can
 * touch the WebView and its controls without null checks.
 */
package com.renlebex.miniphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlebex.miniphone.R;

public final class UpdateWebviewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBarUpdateWebView;

  @NonNull
  public final ImageView updateLayoutBackImage;

  @NonNull
  public final ImageView updateLayoutCancelImage;

  @NonNull
  public final ImageView updateLayoutRefreshImage;

  @NonNull
  public final WebView updateWebview;

  private UpdateWebviewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBarUpdateWebView, @NonNull ImageView updateLayoutBackImage,
      @NonNull ImageView updateLayoutCancelImage, @NonNull ImageView updateLayoutRefreshImage,
      @NonNull WebView updateWebview) {
    this.rootView = rootView;
    this.progressBarUpdateWebView = progressBarUpdateWebView;
    this.updateLayoutBackImage = updateLayoutBackImage;
    this.updateLayoutCancelImage = updateLayoutCancelImage;
    this.updateLayoutRefreshImage = updateLayoutRefreshImage;
    this.updateWebview = updateWebview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater only uses parent for layout params; the manual
    // addView follows and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.update_webview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateWebviewLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Checks run progress bar, back, cancel, refresh, then WebView; the first null exits the block
    // with id still set to that view's id, so the later views are not searched.
    missingId: {
      id = R.id.progressBar_update_webView;
      ProgressBar progressBarUpdateWebView = ViewBindings.findChildViewById(rootView, id);
      if (progressBarUpdateWebView == null) {
        break missingId;
      }

      id = R.id.update_layout_back_image;
      ImageView updateLayoutBackImage = ViewBindings.findChildViewById(rootView, id);
      if (updateLayoutBackImage == null) {
        break missingId;
      }

      id = R.id.update_layout_cancel_image;
      ImageView updateLayoutCancelImage = ViewBindings.findChildViewById(rootView, id);
      if (updateLayoutCancelImage == null) {
        break missingId;
      }

      id = R.id.update_layout_refresh_image;
      ImageView updateLayoutRefreshImage = ViewBindings.findChildViewById(rootView, id);
      if (updateLayoutRefreshImage == null) {
        break missingId;
      }

      id = R.id.update_webview;
      WebView updateWebview = ViewBindings.findChildViewById(rootView, id);
      if (updateWebview == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout or this cast throws ClassCastException.
      return new UpdateWebviewLayoutBinding((RelativeLayout) rootView, progressBarUpdateWebView,
          updateLayoutBackImage, updateLayoutCancelImage, updateLayoutRefreshImage, updateWebview);
    }
    // The resource name, not the raw integer, goes into the NullPointerException message; with the
    // WebView missing it names update_webview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
