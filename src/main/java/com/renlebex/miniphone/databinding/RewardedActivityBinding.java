/*
 * Holds typed references to the views of the rewarded_activity layout, so callers can reach its
 * two buttons, one image and four text views without repeated lookups. Either inflate overload
 * creates the layout and hands its root to bind, which resolves each view by id in a fixed order
 * and builds the instance only when all seven are found. bind can also be called directly on a
 * root inflated elsewhere. The fields are final and set once in the private constructor, so an
 * instance keeps pointing at the view tree it was bound from.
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

public final class RewardedActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBuyPoints;

  @NonNull
  public final Button btnShowAd;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView netConnectionText;

  @NonNull
  public final TextView tvLoadFailed;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView welcomeText;

  private RewardedActivityBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBuyPoints,
      @NonNull Button btnShowAd, @NonNull ImageView imageView2,
      @NonNull TextView netConnectionText, @NonNull TextView tvLoadFailed,
      @NonNull TextView tvPoints, @NonNull TextView welcomeText) {
    this.rootView = rootView;
    this.btnBuyPoints = btnBuyPoints;
    this.btnShowAd = btnShowAd;
    this.imageView2 = imageView2;
    this.netConnectionText = netConnectionText;
    this.tvLoadFailed = tvLoadFailed;
    this.tvPoints = tvPoints;
    this.welcomeText = welcomeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardedActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardedActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater take layout params from it,
    // and attachment is done by hand below; when attachToParent is true, parent must not be null
    // or addView throws.
    View root = inflater.inflate(R.layout.rewarded_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardedActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in field order and stop at the first null, so id holds the id that failed; for
    // example, if tvLoadFailed is absent, tvPoints and welcomeText are never searched.
    missingId: {
      id = R.id.btnBuyPoints;
      Button btnBuyPoints = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyPoints == null) {
        break missingId;
      }

      id = R.id.btnShowAd;
      Button btnShowAd = ViewBindings.findChildViewById(rootView, id);
      if (btnShowAd == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.netConnectionText;
      TextView netConnectionText = ViewBindings.findChildViewById(rootView, id);
      if (netConnectionText == null) {
        break missingId;
      }

      id = R.id.tvLoadFailed;
      TextView tvLoadFailed = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadFailed == null) {
        break missingId;
      }

      id = R.id.tvPoints;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.welcomeText;
      TextView welcomeText = ViewBindings.findChildViewById(rootView, id);
      if (welcomeText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new RewardedActivityBinding((RelativeLayout) rootView, btnBuyPoints, btnShowAd,
          imageView2, netConnectionText, tvLoadFailed, tvPoints, welcomeText);
    }
    // getResourceName turns the numeric id into its package-qualified name, so the exception names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
