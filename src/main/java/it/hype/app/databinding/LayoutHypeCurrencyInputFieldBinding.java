/*
 * Wraps the currency input layout. Both inflate overloads build the view tree and pass its root to
 * bind. bind finds the four required children by id and exposes them as typed final fields beside
 * the LinearLayout root. bind is the only place an instance is made, and it can also wrap a tree
 * inflated elsewhere.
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

public final class LayoutHypeCurrencyInputFieldBinding implements ViewBinding {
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

  private LayoutHypeCurrencyInputFieldBinding(@NonNull LinearLayout rootView,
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
  public static LayoutHypeCurrencyInputFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHypeCurrencyInputFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the parent only supplies layout parameters. Attaching
    // is done by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_hype_currency_input_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHypeCurrencyInputFieldBinding bind(@NonNull View rootView) {
    // Records the id of each lookup before its null check, so after a break it names the view that
    // was missing. If field is absent, id still equals R.id.field when the throw runs.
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

      // Reached only when all four lookups succeeded. The cast needs the root to be a
      // LinearLayout, or a ClassCastException is thrown.
      return new LayoutHypeCurrencyInputFieldBinding((LinearLayout) rootView, errorField, field,
          fieldLabel, numChar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
