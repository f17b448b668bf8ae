/*
 * Binds a compact image button layout whose ConstraintLayout root holds an image and a title text.
 * inflate delegates to bind, which looks both children up by id. If either is missing it throws an
 * exception naming the first one not found; otherwise it returns a holder with the root and both
 * views.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class LayoutSlimHypeImageButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final HypeTextView title;

  private LayoutSlimHypeImageButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull HypeTextView title) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSlimHypeImageButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSlimHypeImageButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false here; attaching happens in the following addView, which needs parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_slim_hype_image_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSlimHypeImageButtonBinding bind(@NonNull View rootView) {
    int id;
    // image is looked up before title, so on a break id holds image's id if both are missing, or
    // title's id if only title is.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      HypeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutSlimHypeImageButtonBinding((ConstraintLayout) rootView, image, title);
    }
    // The missing id is turned into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
