/*
 * Binds the centered input layout, a LinearLayout root with an error HypeTextView, a HypeEditText
 * and a label HypeTextView. inflate always ends in bind, which checks the children in the order
 * error_field, field, field_label. It throws a NullPointerException naming the first missing id,
 * so every returned instance has all three views.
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

import it.hype.app.R;
import it.hype.components.views.HypeEditText;
import it.hype.components.views.HypeTextView;

public final class CenteredLayoutInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HypeTextView errorField;

  @NonNull
  public final HypeEditText field;

  @NonNull
  public final HypeTextView fieldLabel;

  private CenteredLayoutInputBinding(@NonNull LinearLayout rootView,
      @NonNull HypeTextView errorField, @NonNull HypeEditText field,
      @NonNull HypeTextView fieldLabel) {
    this.rootView = rootView;
    this.errorField = errorField;
    this.field = field;
    this.fieldLabel = fieldLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenteredLayoutInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenteredLayoutInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent contributes layout params only; if attachToParent
    // is true the root is then added by hand and the parent must be non-null.
    View root = inflater.inflate(R.layout.centered_layout_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenteredLayoutInputBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the code after this block with id left at the failed view; if
    // only field_label is missing, the first two lookups succeed and the message names
    // field_label.
    missingId: {
      id = R.id.error_field;
      HypeTextView errorField = ViewBindings.findChildViewById(rootView, id);
      if (errorField == null) {
        break missingId;
      }

      id = R.id.field;
      HypeEditText field = ViewBindings.findChildViewById(rootView, id);
      if (field == null) {
        break missingId;
      }

      id = R.id.field_label;
      HypeTextView fieldLabel = ViewBindings.findChildViewById(rootView, id);
      if (fieldLabel == null) {
        break missingId;
      }

      return new CenteredLayoutInputBinding((LinearLayout) rootView, errorField, field, fieldLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
