/*
 * Holds the views of the web_grid_view layout: a GridView, a TextView, two ImageViews and the
 * RelativeLayout root. Both inflate overloads lead to bind. bind finds each child by id in
 * declaration order and returns a binding only when all four exist, so its public fields are never
 * null.
 */
package com.renlebex.miniphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlebex.miniphone.R;

public final class WebGridViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Named like an edit field but typed and bound as a TextView; an EditText in the layout would
   * still fit, since EditText extends TextView.
   */
  @NonNull
  public final TextView editTextText2;

  @NonNull
  public final GridView gridViewWebSites;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView webGridCancelImage;

  private WebGridViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView editTextText2,
      @NonNull GridView gridViewWebSites, @NonNull ImageView imageView,
      @NonNull ImageView webGridCancelImage) {
    this.rootView = rootView;
    this.editTextText2 = editTextText2;
    this.gridViewWebSites = gridViewWebSites;
    this.imageView = imageView;
    this.webGridCancelImage = webGridCancelImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebGridViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebGridViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment never happens inside inflate; it is done below only on request, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.web_grid_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebGridViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Order is editTextText2, gridView_webSites, imageView, web_grid_cancel_image; a missing
    // GridView, for example, stops the search before both images and is the id reported.
    missingId: {
      id = R.id.editTextText2;
      TextView editTextText2 = ViewBindings.findChildViewById(rootView, id);
      if (editTextText2 == null) {
        break missingId;
      }

      id = R.id.gridView_webSites;
      GridView gridViewWebSites = ViewBindings.findChildViewById(rootView, id);
      if (gridViewWebSites == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.web_grid_cancel_image;
      ImageView webGridCancelImage = ViewBindings.findChildViewById(rootView, id);
      if (webGridCancelImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new WebGridViewBinding((RelativeLayout) rootView, editTextText2, gridViewWebSites,
          imageView, webGridCancelImage);
    }
    // Builds the message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
