/*
 * Binds the layout_hype_output_field_no_padding layout, whose children match the double output
 * field: label, read-only field, subtitle and error text, inside a LinearLayout root. contentPanel
 * is not looked up but aliases the root. bind validates the four text children in fixed order and
 * fails on the first one absent. Both inflate overloads funnel into bind, so callers always
 * receive a fully populated binding.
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

public final class LayoutHypeOutputFieldNoPaddingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentPanel;

  @NonNull
  public final HypeTextView errorField;

  @NonNull
  public final HypeTextView field;

  @NonNull
  public final HypeTextView fieldLabel;

  @NonNull
  public final HypeTextView subtitle;

  private LayoutHypeOutputFieldNoPaddingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentPanel, @NonNull HypeTextView errorField,
      @NonNull HypeTextView field, @NonNull HypeTextView fieldLabel,
      @NonNull HypeTextView subtitle) {
    this.rootView = rootView;
    this.contentPanel = contentPanel;
    this.errorField = errorField;
    this.field = field;
    this.fieldLabel = fieldLabel;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHypeOutputFieldNoPaddingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHypeOutputFieldNoPaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here for layout params only. Attachment, when requested, happens through
    // the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_hype_output_field_no_padding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHypeOutputFieldNoPaddingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // contentPanel is the same view as the root, so the root must be a LinearLayout. Otherwise
      // this cast throws before any child is checked.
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

      id = R.id.subtitle;
      HypeTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. contentPanel and the root are the same object
      // passed twice.
      return new LayoutHypeOutputFieldNoPaddingBinding((LinearLayout) rootView, contentPanel,
          errorField, field, fieldLabel, subtitle);
    }
    // id holds the lookup that broke out of the block. If field_label and subtitle are both
    // missing, field_label is reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
