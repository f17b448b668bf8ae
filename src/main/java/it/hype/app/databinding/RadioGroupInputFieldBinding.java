/*
 * Binds the radio_group_input_field layout: a LinearLayout root holding two check boxes with their
 * text views, a label, an error text view and a guideline. Both inflate overloads end in bind,
 * which looks up each child by id and stores it in a public final field, so callers reach the
 * views without their own findViewById calls. bind fails fast: if any required child is absent, it
 * throws instead of returning a partial binding.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class RadioGroupInputFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox check1;

  @NonNull
  public final CheckBox check2;

  @NonNull
  public final HypeTextView checkText1;

  @NonNull
  public final HypeTextView checkText2;

  @NonNull
  public final HypeTextView errorField;

  @NonNull
  public final HypeTextView fieldLabel;

  @NonNull
  public final Guideline guideline3;

  private RadioGroupInputFieldBinding(@NonNull LinearLayout rootView, @NonNull CheckBox check1,
      @NonNull CheckBox check2, @NonNull HypeTextView checkText1,
      @NonNull HypeTextView checkText2, @NonNull HypeTextView errorField,
      @NonNull HypeTextView fieldLabel, @NonNull Guideline guideline3) {
    this.rootView = rootView;
    this.check1 = check1;
    this.check2 = check2;
    this.checkText1 = checkText1;
    this.checkText2 = checkText2;
    this.errorField = errorField;
    this.fieldLabel = fieldLabel;
    this.guideline3 = guideline3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioGroupInputFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioGroupInputFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params and never attaches the root itself.
    // Attachment happens below, so when attachToParent is true the parent must not be null.
    View root = inflater.inflate(R.layout.radio_group_input_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioGroupInputFieldBinding bind(@NonNull View rootView) {
    // id is written before each lookup, so when a lookup breaks out of the labeled block, the code
    // after it knows which view was missing.
    int id;
    missingId: {
      id = R.id.check1;
      CheckBox check1 = ViewBindings.findChildViewById(rootView, id);
      if (check1 == null) {
        break missingId;
      }

      id = R.id.check2;
      CheckBox check2 = ViewBindings.findChildViewById(rootView, id);
      if (check2 == null) {
        break missingId;
      }

      id = R.id.check_text_1;
      HypeTextView checkText1 = ViewBindings.findChildViewById(rootView, id);
      if (checkText1 == null) {
        break missingId;
      }

      id = R.id.check_text_2;
      HypeTextView checkText2 = ViewBindings.findChildViewById(rootView, id);
      if (checkText2 == null) {
        break missingId;
      }

      id = R.id.error_field;
      HypeTextView errorField = ViewBindings.findChildViewById(rootView, id);
      if (errorField == null) {
        break missingId;
      }

      id = R.id.field_label;
      HypeTextView fieldLabel = ViewBindings.findChildViewById(rootView, id);
      if (fieldLabel == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      // Reached only after all seven lookups return views. A root that is not a LinearLayout fails
      // at this cast with ClassCastException.
      return new RadioGroupInputFieldBinding((LinearLayout) rootView, check1, check2, checkText1,
          checkText2, errorField, fieldLabel, guideline3);
    }
    // Example: if check1, check2 and check_text_1 resolve but check_text_2 does not, id is left at
    // R.id.check_text_2. getResourceName then gives a package:type/entry name ending in
    // id/check_text_2 for the message. Only the first missing id in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
