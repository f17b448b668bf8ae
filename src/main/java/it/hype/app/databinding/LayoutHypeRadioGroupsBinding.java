/*
 * Binds a LinearLayout-rooted layout holding an error HypeTextView, two SelectableTextView
 * children and a plain TextView label. Either inflate overload inflates
 * R.layout.layout_hype_radio_groups and delegates to bind. bind finds the four children by id in a
 * fixed order and only then constructs the binding, so a built instance never holds a null view.
 * The fields are final and set once by the private constructor.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.views.SelectableTextView;
import it.hype.components.views.HypeTextView;

public final class LayoutHypeRadioGroupsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HypeTextView errorField;

  @NonNull
  public final SelectableTextView field1;

  @NonNull
  public final SelectableTextView field2;

  @NonNull
  public final TextView fieldLabel;

  private LayoutHypeRadioGroupsBinding(@NonNull LinearLayout rootView,
      @NonNull HypeTextView errorField, @NonNull SelectableTextView field1,
      @NonNull SelectableTextView field2, @NonNull TextView fieldLabel) {
    this.rootView = rootView;
    this.errorField = errorField;
    this.field1 = field1;
    this.field2 = field2;
    this.fieldLabel = fieldLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHypeRadioGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHypeRadioGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent serves only as a source of layout params. The addView
    // below does the attaching, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_hype_radio_groups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHypeRadioGroupsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.error_field;
      HypeTextView errorField = ViewBindings.findChildViewById(rootView, id);
      if (errorField == null) {
        break missingId;
      }

      // The lookup order decides which id is reported. For example, if field1 and field2 are both
      // absent, the message names field1 and field2 is never searched.
      id = R.id.field1;
      SelectableTextView field1 = ViewBindings.findChildViewById(rootView, id);
      if (field1 == null) {
        break missingId;
      }

      id = R.id.field2;
      SelectableTextView field2 = ViewBindings.findChildViewById(rootView, id);
      if (field2 == null) {
        break missingId;
      }

      id = R.id.field_label;
      TextView fieldLabel = ViewBindings.findChildViewById(rootView, id);
      if (fieldLabel == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayout passes every lookup and
      // then fails with ClassCastException.
      return new LayoutHypeRadioGroupsBinding((LinearLayout) rootView, errorField, field1, field2,
          fieldLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
