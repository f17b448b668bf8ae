/*
 * Gives typed access to the views of layout_output_insurance: a LinearLayout root and three
 * HypeTextView children, held in final non-null fields. Both inflate overloads build the tree and
 * hand it to bind, which finds each child by id before calling the private constructor, so any
 * binding it returns has every field set.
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

public final class LayoutOutputInsuranceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView, because bind gets it by casting the root rather
   * than by looking up a child.
   */
  @NonNull
  public final LinearLayout contentPanel;

  @NonNull
  public final HypeTextView errorField;

  @NonNull
  public final HypeTextView field;

  @NonNull
  public final HypeTextView fieldLabel;

  private LayoutOutputInsuranceBinding(@NonNull LinearLayout rootView,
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
  public static LayoutOutputInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root is created detached, and its XML layout params
    // are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOutputInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so parent is used only to build matching layout params.
    // The branch below then attaches the root once, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_output_insurance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOutputInsuranceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is set before each lookup, so a break leaves it holding the absent view's id. For
    // example, a missing field gives a message ending in its package:id/entry resource name.
    missingId: {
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

      return new LayoutOutputInsuranceBinding((LinearLayout) rootView, contentPanel, errorField,
          field, fieldLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
