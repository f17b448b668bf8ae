/*
 * Gives typed access to the three views of centered_layout_input_currency under a LinearLayout
 * root: a label, a CurrencyEditText and an error text view. inflate builds the layout and calls
 * bind. bind checks error_field, field and field_label in that order and throws on the first one
 * missing, so a returned instance has no null fields.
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

public final class CenteredLayoutInputCurrencyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HypeTextView errorField;

  @NonNull
  public final CurrencyEditText field;

  @NonNull
  public final HypeTextView fieldLabel;

  private CenteredLayoutInputCurrencyBinding(@NonNull LinearLayout rootView,
      @NonNull HypeTextView errorField, @NonNull CurrencyEditText field,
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
  public static CenteredLayoutInputCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenteredLayoutInputCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since addView is called on it. With
    // false the root is returned detached, for the caller to add later.
    View root = inflater.inflate(R.layout.centered_layout_input_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenteredLayoutInputCurrencyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and each sets id first. If both field and field_label are
    // missing, error_field is found, id becomes R.id.field, the break fires, and the message names
    // field only.
    missingId: {
      id = R.id.error_field;
      HypeTextView errorField = rootView.findViewById(id);
      if (errorField == null) {
        break missingId;
      }

      id = R.id.field;
      CurrencyEditText field = rootView.findViewById(id);
      if (field == null) {
        break missingId;
      }

      id = R.id.field_label;
      HypeTextView fieldLabel = rootView.findViewById(id);
      if (fieldLabel == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException. The three children
      // are stored as found.
      return new CenteredLayoutInputCurrencyBinding((LinearLayout) rootView, errorField, field,
          fieldLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
