/*
 * Binds one web_grid_item_layout, a LinearLayout holding an icon ImageView and a name TextView,
 * and gives typed access to both. The inflate overloads inflate the item and pass its root to
 * bind, which looks up the two views and throws if either is missing.
 */
package com.renlebex.miniphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlebex.miniphone.R;

public final class WebGridItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView webIcon;

  @NonNull
  public final TextView webName;

  private WebGridItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView webIcon,
      @NonNull TextView webName) {
    this.rootView = rootView;
    this.webIcon = webIcon;
    this.webName = webName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebGridItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; with no parent, no container supplies the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebGridItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the layout params match the container while leaving
    // attachment to the addView below.
    View root = inflater.inflate(R.layout.web_grid_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebGridItemLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // web_icon is checked before web_name, so when both are missing the error names web_icon.
    missingId: {
      id = R.id.web_icon;
      ImageView webIcon = ViewBindings.findChildViewById(rootView, id);
      if (webIcon == null) {
        break missingId;
      }

      id = R.id.web_name;
      TextView webName = ViewBindings.findChildViewById(rootView, id);
      if (webName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new WebGridItemLayoutBinding((LinearLayout) rootView, webIcon, webName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
