/*
 * Binds the password_input_ield layout, a linear layout holding a label, an editable field, an
 * error text and a forgot_pass text, to typed fields. Inflation and binding follow a fixed path:
 * inflate detached, attach on request, then resolve each child in bind. After construction every
 * field is final and non-null, and each holds the very view found in the hierarchy, so changes
 * made through a field show on screen.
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

public final class PasswordInputIeldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HypeTextView errorField;

  @NonNull
  public final HypeEditText field;

  @NonNull
  public final HypeTextView fieldLabel;

  @NonNull
  public final HypeTextView forgotPass;

  private PasswordInputIeldBinding(@NonNull LinearLayout rootView,
      @NonNull HypeTextView errorField, @NonNull HypeEditText field,
      @NonNull HypeTextView fieldLabel, @NonNull HypeTextView forgotPass) {
    this.rootView = rootView;
    this.errorField = errorField;
    this.field = field;
    this.fieldLabel = fieldLabel;
    this.forgotPass = forgotPass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordInputIeldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordInputIeldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.password_input_ield, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordInputIeldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order: error_field, field, field_label, forgot_pass. If, say,
      // field_label is absent while the first two exist, id is left at R.id.field_label and the
      // exception names that entry, even though later ids were never checked.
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

      id = R.id.forgot_pass;
      HypeTextView forgotPass = ViewBindings.findChildViewById(rootView, id);
      if (forgotPass == null) {
        break missingId;
      }

      return new PasswordInputIeldBinding((LinearLayout) rootView, errorField, field, fieldLabel,
          forgotPass);
    }
    // getResourceName turns the integer id into its full package:type/name form so the message is
    // readable. It runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
