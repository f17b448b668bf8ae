/*
 * Binds a layout whose root LinearLayout holds four HypeTextView children, and gives typed final
 * references to them. inflate builds the view tree from R.layout.layout_hype_output_field_titlebig
 * and hands the root to bind. bind looks up each child by id and builds the binding through the
 * private constructor, so every instance has all of its views present. contentPanel is not a
 * separate child: it is the root itself, cast to LinearLayout, so contentPanel and getRoot()
 * return the same object.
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

public final class LayoutHypeOutputFieldTitlebigBinding implements ViewBinding {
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

  private LayoutHypeOutputFieldTitlebigBinding(@NonNull LinearLayout rootView,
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
  public static LayoutHypeOutputFieldTitlebigBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root is detached and the caller must place
    // getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHypeOutputFieldTitlebigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params for the root, and attaching happens separately
    // below. Passing true for attachToParent with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.layout_hype_output_field_titlebig, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHypeOutputFieldTitlebigBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before a missing child can be reported.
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

      return new LayoutHypeOutputFieldTitlebigBinding((LinearLayout) rootView, contentPanel,
          errorField, field, fieldLabel, subtitle);
    }
    // Turns the numeric id into its resource name for the message. For example, an absent subtitle
    // yields a message ending in the package:id/subtitle form rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
