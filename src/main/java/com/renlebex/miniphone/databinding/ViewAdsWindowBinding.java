/*
 * Binds the view_ads_window layout: an ImageView named cancelButton, a Button named continueButton
 * and a message TextView, all under a RelativeLayout root. Inflation and binding follow the same
 * path, and bind refuses to build an instance unless all three views exist.
 */
package com.renlebex.miniphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlebex.miniphone.R;

public final class ViewAdsWindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Although named like a button, this field is typed and looked up as an ImageView, so
   * Button-specific calls are not available on it.
   */
  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView messageTextView;

  private ViewAdsWindowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cancelButton,
      @NonNull Button continueButton, @NonNull TextView messageTextView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.continueButton = continueButton;
    this.messageTextView = messageTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdsWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdsWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only controls the manual addView below; a true value with a null parent
    // throws.
    View root = inflater.inflate(R.layout.view_ads_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdsWindowBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // If cancelButton is missing, id stays R.id.cancelButton and the other two views are skipped.
    missingId: {
      id = R.id.cancelButton;
      ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      // Any root type other than RelativeLayout fails this cast with ClassCastException.
      return new ViewAdsWindowBinding((RelativeLayout) rootView, cancelButton, continueButton,
          messageTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
