/*
 * Wraps the no-padding currency input layout, using the same four child ids and view types as the
 * padded binding; only the inflated layout resource differs. inflate builds the tree and bind
 * looks up each required child. bind either returns a binding whose final fields point into that
 * tree or throws when a child is absent.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.hype.app.R;
import it.hype.components.views.CurrencyEditText;
import it.hype.components.views.HypeTextView;

public final class LayoutHypeCurrencyInputFieldNoPaddingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HypeTextView errorField;

  @NonNull
  public final CurrencyEditText field;

  @NonNull
  public final HypeTextView fieldLabel;

  @NonNull
  public final HypeTextView numChar;

  /**
   * Private, so every instance comes from bind after all four lookups returned non-null views.
   */
  private LayoutHypeCurrencyInputFieldNoPaddingBinding(@NonNull LinearLayout rootView,
      @NonNull HypeTextView errorField, @NonNull CurrencyEditText field,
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
  public static LayoutHypeCurrencyInputFieldNoPaddingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHypeCurrencyInputFieldNoPaddingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only provides layout parameters. The addView
    // below attaches instead, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_hype_currency_input_field_no_padding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHypeCurrencyInputFieldNoPaddingBinding bind(@NonNull View rootView) {
    // Set before each lookup so that a break leaves the id of the first missing view. The children
    // are checked in the order error_field, field, field_label, num_char.
    int id;
    missingId: {
      id = R.id.error_field;
      HypeTextView errorField = (HypeTextView) rootView.findViewById(id);
      if (errorField == null) {
        break missingId;
      }

      id = R.id.field;
      CurrencyEditText field = (CurrencyEditText) rootView.findViewById(id);
      if (field == null) {
        break missingId;
      }

      id = R.id.field_label;
      HypeTextView fieldLabel = (HypeTextView) rootView.findViewById(id);
      if (fieldLabel == null) {
        break missingId;
      }

      id = R.id.num_char;
      HypeTextView numChar = (HypeTextView) rootView.findViewById(id);
      if (numChar == null) {
        break missingId;
      }

      return new LayoutHypeCurrencyInputFieldNoPaddingBinding((LinearLayout) rootView, errorField,
          field, fieldLabel, numChar);
    }
    // Turns the numeric id into its full resource name, so the exception message identifies which
    // view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
