/*
 * Binds a LinearLayout-rooted input layout: a HypeEditText field plus three HypeTextView children
 * for the label, the error and num_char. Both inflate overloads inflate
 * R.layout.layout_input_insurance and funnel into bind. bind resolves the children by id in the
 * order error_field, field, field_label, num_char. It either returns a fully populated binding or
 * throws on the first id it cannot find. The private constructor stores each view in a final
 * field, so a binding's references never change after bind.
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

public final class LayoutInputInsuranceBinding implements ViewBinding {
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

  private LayoutInputInsuranceBinding(@NonNull LinearLayout rootView,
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
  public static LayoutInputInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so placing the returned root is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInputInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_input_insurance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInputInsuranceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.error_field;
      HypeTextView errorField = ViewBindings.findChildViewById(rootView, id);
      if (errorField == null) {
        break missingId;
      }

      id = R.id.field;
      // The target type comes from the assignment. A view with id field that is not a HypeEditText
      // would fail with ClassCastException rather than be reported as missing.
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

      // The root is cast to LinearLayout only after all four lookups succeed.
      return new LayoutInputInsuranceBinding((LinearLayout) rootView, errorField, field, fieldLabel,
          numChar);
    }
    // getResourceName gives the readable name of the failing id. For example, a layout without
    // num_char produces a message ending in id/num_char.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
