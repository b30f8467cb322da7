/*
 * Binds the slider_layout view tree, giving typed access to a height SeekBar, a width SeekBar and
 * an ImageView under a LinearLayout root. The inflate overloads create the layout and pass its
 * root to bind. bind looks up the three views by id and throws if any is absent, so a returned
 * binding never holds a null field.
 */
package com.renlebex.miniphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlebex.miniphone.R;

public final class SliderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar heightSlider;

  @NonNull
  public final ImageView sliderCrossImage;

  @NonNull
  public final SeekBar widthSlider;

  private SliderLayoutBinding(@NonNull LinearLayout rootView, @NonNull SeekBar heightSlider,
      @NonNull ImageView sliderCrossImage, @NonNull SeekBar widthSlider) {
    this.rootView = rootView;
    this.heightSlider = heightSlider;
    this.sliderCrossImage = sliderCrossImage;
    this.widthSlider = widthSlider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added below only when requested,
    // and that needs a non-null parent.
    View root = inflater.inflate(R.layout.slider_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliderLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The break carries out the id of the first missing view; with the height slider absent, the
    // other two are not looked up.
    missingId: {
      id = R.id.height_slider;
      SeekBar heightSlider = ViewBindings.findChildViewById(rootView, id);
      if (heightSlider == null) {
        break missingId;
      }

      id = R.id.slider_cross_image;
      ImageView sliderCrossImage = ViewBindings.findChildViewById(rootView, id);
      if (sliderCrossImage == null) {
        break missingId;
      }

      id = R.id.width_slider;
      SeekBar widthSlider = ViewBindings.findChildViewById(rootView, id);
      if (widthSlider == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException for any other root type.
      return new SliderLayoutBinding((LinearLayout) rootView, heightSlider, sliderCrossImage,
          widthSlider);
    }
    // The failing id is turned into its resource name so the message identifies the missing slider
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
