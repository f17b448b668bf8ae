/*
 * Binds the layout_hype_input_field_no_padding layout, which has the same four children as the
 * standard input field: label, editable field, error text and character count. The root is a
 * LinearLayout. Inflation and external roots both pass through bind, which checks each id in turn
 * and stores the views as final fields. Any missing child aborts the binding with an exception
 * naming it.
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

public final class LayoutHypeInputFieldNoPaddingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HypeTextView errorField;

  @NonNull
  public final HypeEditText field;

  @NonNull
  public final HypeTextView fieldLabel;

  @NonNull
  public final HypeTextView numChar;

  private LayoutHypeInputFieldNoPaddingBinding(@NonNull LinearLayout rootView,
      @NonNull HypeTextView errorField, @NonNull HypeEditText field,
      @NonNull HypeTextView fieldLabel, @NonNull HypeTextView numChar) {
    this.rootView = rootView;
    this.errorField = errorField;
    this.field = field;
    this.fieldLabel = fieldLabel;
    this.numChar = numChar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHypeInputFieldNoPaddingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHypeInputFieldNoPaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only supplies layout params. The root is added by the explicit addView
    // below, which dereferences parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_hype_input_field_no_padding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHypeInputFieldNoPaddingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.error_field;
      HypeTextView errorField = ViewBindings.findChildViewById(rootView, id);
      if (errorField == null) {
        break missingId;
      }

      id = R.id.field;
      // The field must be a HypeEditText. A view with this id of another type fails the assignment
      // with ClassCastException rather than a missing-view error.
      HypeEditText field = ViewBindings.findChildViewById(rootView, id);
      if (field == null) {
        break missingId;
      }

      id = R.id.field_label;
      HypeTextView fieldLabel = ViewBindings.findChildViewById(rootView, id);
      if (fieldLabel == null) {
        break missingId;
      }

      id = R.id.num_char;
      HypeTextView numChar = ViewBindings.findChildViewById(rootView, id);
      if (numChar == null) {
        break missingId;
      }

      // All four children were found; the root still has to be a LinearLayout for this cast to
      // succeed.
      return new LayoutHypeInputFieldNoPaddingBinding((LinearLayout) rootView, errorField, field,
          fieldLabel, numChar);
    }
    // Only a break reaches this point, with id naming the failed lookup. Because num_char is
    // checked last, it is reported only when the other three views are present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
