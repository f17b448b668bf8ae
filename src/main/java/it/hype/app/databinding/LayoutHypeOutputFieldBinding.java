/*
 * Binds the layout_hype_output_field layout: a label, a read-only field and an error text under a
 * LinearLayout root. bind exposes the root twice, as the root and as contentPanel. It then looks
 * up the three text children in order, failing on the first one absent. Inflation always finishes
 * by calling bind on the new root.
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

public final class LayoutHypeOutputFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentPanel;

  @NonNull
  public final HypeTextView errorField;

  @NonNull
  public final HypeTextView field;

  @NonNull
  public final HypeTextView fieldLabel;

  private LayoutHypeOutputFieldBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentPanel, @NonNull HypeTextView errorField,
      @NonNull HypeTextView field, @NonNull HypeTextView fieldLabel) {
    this.rootView = rootView;
    this.contentPanel = contentPanel;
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
  public static LayoutHypeOutputFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHypeOutputFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_hype_output_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHypeOutputFieldBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // contentPanel is the root itself, not a child lookup, so it can never be reported missing.
      // A root that is not a LinearLayout fails here with ClassCastException before any child is
      // searched for.
      LinearLayout contentPanel = (LinearLayout) rootView;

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

      // contentPanel and the root are passed as the same object, so changes made through either
      // field affect one view.
      return new LayoutHypeOutputFieldBinding((LinearLayout) rootView, contentPanel, errorField,
          field, fieldLabel);
    }
    // The id is that of the first lookup to fail, such as field when error_field exists but field
    // does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
