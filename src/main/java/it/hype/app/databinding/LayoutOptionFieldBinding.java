/*
 * Binds a ConstraintLayout-rooted option row made of two ImageView children, arrow_image and
 * image_icon, and two HypeTextView children for text and subtext. inflate loads
 * R.layout.layout_option_field and hands the root to bind, which searches the children in the
 * order arrow_image, image_icon, subtext_field, text_field. The first id not found stops the
 * search and is reported by resource name in a NullPointerException. When all four exist, the
 * private constructor fixes them in final fields.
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

public final class LayoutOptionFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final HypeTextView subtextField;

  @NonNull
  public final HypeTextView textField;

  private LayoutOptionFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowImage, @NonNull ImageView imageIcon,
      @NonNull HypeTextView subtextField, @NonNull HypeTextView textField) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.imageIcon = imageIcon;
    this.subtextField = subtextField;
    this.textField = textField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOptionFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOptionFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the root's layout params here. The root is attached
    // by the addView call below, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_option_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOptionFieldBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.arrow_image;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.image_icon;
      // A view found under an id is cast to the declared type on assignment. So an image_icon that
      // is not an ImageView throws ClassCastException instead of the missing-id error.
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.subtext_field;
      HypeTextView subtextField = ViewBindings.findChildViewById(rootView, id);
      if (subtextField == null) {
        break missingId;
      }

      id = R.id.text_field;
      HypeTextView textField = ViewBindings.findChildViewById(rootView, id);
      if (textField == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs last, so a root of another type is detected only after
      // every child is found.
      return new LayoutOptionFieldBinding((ConstraintLayout) rootView, arrowImage, imageIcon,
          subtextField, textField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
