/*
 * Binds the layout_hype_input_field_central layout: a label, a non-editable text field and an
 * error text under a plain LinearLayout root. Callers get a binding either by inflating through
 * this class or by passing an already inflated root to bind. Both paths validate all three
 * children and cache them as final fields.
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
import it.hype.components.views.HypeTextView;

public final class LayoutHypeInputFieldCentralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HypeTextView errorField;

  @NonNull
  public final HypeTextView field;

  @NonNull
  public final HypeTextView fieldLabel;

  private LayoutHypeInputFieldCentralBinding(@NonNull LinearLayout rootView,
      @NonNull HypeTextView errorField, @NonNull HypeTextView field,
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
  public static LayoutHypeInputFieldCentralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHypeInputFieldCentralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from the parent without being added to it. Attachment is a
    // separate addView, so a true attachToParent needs a real parent.
    View root = inflater.inflate(R.layout.layout_hype_input_field_central, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHypeInputFieldCentralBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.error_field;
      HypeTextView errorField = ViewBindings.findChildViewById(rootView, id);
      if (errorField == null) {
        break missingId;
      }

      id = R.id.field;
      HypeTextView field = ViewBindings.findChildViewById(rootView, id);
      if (field == null) {
        break missingId;
      }

      id = R.id.field_label;
      HypeTextView fieldLabel = ViewBindings.findChildViewById(rootView, id);
      if (fieldLabel == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The root must be a LinearLayout here,
      // otherwise the cast throws.
      return new LayoutHypeInputFieldCentralBinding((LinearLayout) rootView, errorField, field,
          fieldLabel);
    }
    // The id left from the last assignment is the one that failed. getResourceName turns it into a
    // readable name such as package:id/field_label for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
