/*
 * Binds the vertical_contact_layout layout, exposing its LinearLayout root, a ShapeableImageView
 * and a HypeTextView. The inflate overloads inflate the layout, attach it to a parent only when
 * asked, and always end in bind, which can also be used on an already inflated view. bind checks
 * the image view first and the name second, so the first absent one decides the error.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class VerticalContactLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView circleImageView;

  @NonNull
  public final HypeTextView name;

  private VerticalContactLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView circleImageView, @NonNull HypeTextView name) {
    this.rootView = rootView;
    this.circleImageView = circleImageView;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerticalContactLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerticalContactLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards means parent supplies layout
    // parameters even when not attached; attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.vertical_contact_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerticalContactLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with id set to that view's id.
    int id;
    missingId: {
      // Checked first, so if both children are missing the message names circle_image_view.
      id = R.id.circle_image_view;
      ShapeableImageView circleImageView = ViewBindings.findChildViewById(rootView, id);
      if (circleImageView == null) {
        break missingId;
      }

      id = R.id.name;
      HypeTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both lookups succeed, so a wrong root type surfaces
      // as ClassCastException rather than as a missing-view error.
      return new VerticalContactLayoutBinding((LinearLayout) rootView, circleImageView, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
