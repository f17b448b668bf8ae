/*
 * Binds the layout_hype_input_field_central_big layout, whose root is a LinearLayoutCompat holding
 * a label, a read-only HypeTextView field and an error text. Inflating goes through bind, and so
 * does binding an existing root. Bind resolves the three children in order and fails with the
 * resource name of the first one it cannot find.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class LayoutHypeInputFieldCentralBigBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final HypeTextView errorField;

  @NonNull
  public final HypeTextView field;

  @NonNull
  public final HypeTextView fieldLabel;

  private LayoutHypeInputFieldCentralBigBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull HypeTextView errorField, @NonNull HypeTextView field,
      @NonNull HypeTextView fieldLabel) {
    this.rootView = rootView;
    this.errorField = errorField;
    this.field = field;
    this.fieldLabel = fieldLabel;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHypeInputFieldCentralBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHypeInputFieldCentralBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent but not attached by the inflater. The optional addView then
    // attaches it, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_hype_input_field_central_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHypeInputFieldCentralBigBinding bind(@NonNull View rootView) {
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

      // Here the root must be a LinearLayoutCompat; any other root type throws ClassCastException
      // at this cast rather than the missing-view error.
      return new LayoutHypeInputFieldCentralBigBinding((LinearLayoutCompat) rootView, errorField,
          field, fieldLabel);
    }
    // Only a failed lookup arrives here. For example, if error_field exists but field does not, id
    // equals R.id.field and field_label is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
