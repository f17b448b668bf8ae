/*
 * Binds the views of the layout_hype_input_field layout: an editable field, its label, an error
 * text and a character-count text, all under a LinearLayout root. Both inflate overloads end in
 * bind, which finds each child by id and throws if one is absent. The resulting object keeps the
 * found views in final fields and never looks them up again, so it belongs to that one view tree.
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

public final class LayoutHypeInputFieldBinding implements ViewBinding {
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

  private LayoutHypeInputFieldBinding(@NonNull LinearLayout rootView,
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
  public static LayoutHypeInputFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHypeInputFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it. Attaching is done
    // afterwards with addView, so attachToParent set to true with a null parent fails at that
    // call.
    View root = inflater.inflate(R.layout.layout_hype_input_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHypeInputFieldBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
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

      id = R.id.num_char;
      HypeTextView numChar = ViewBindings.findChildViewById(rootView, id);
      if (numChar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a LinearLayout, even when
      // all four children were found.
      return new LayoutHypeInputFieldBinding((LinearLayout) rootView, errorField, field, fieldLabel,
          numChar);
    }
    // Reached only through a break, so id still holds the lookup that failed. Lookups run in field
    // order, so the first missing view is the one named: if field_label and num_char are both
    // absent, the message names field_label, in the form package:id/field_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
