/*
 * Binds the layout_hype_output_field_double layout: a LinearLayout root holding a label, a
 * read-only field, a subtitle and an error text. As in the other output bindings, contentPanel is
 * simply the root cast, while the four text views are looked up by id. Both inflate overloads
 * delegate to bind, so every binding instance has passed the same validation.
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

public final class LayoutHypeOutputFieldDoubleBinding implements ViewBinding {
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

  private LayoutHypeOutputFieldDoubleBinding(@NonNull LinearLayout rootView,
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
  public static LayoutHypeOutputFieldDoubleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHypeOutputFieldDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params only. Attaching is done by addView, and a true
    // attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.layout_hype_output_field_double, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHypeOutputFieldDoubleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Taken from the root rather than searched for. The cast also checks the root type before
      // any lookup runs.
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

      // subtitle is what sets this layout apart from the single output field. It is checked last,
      // so it is named in an error only when the other three views exist.
      id = R.id.subtitle;
      HypeTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new LayoutHypeOutputFieldDoubleBinding((LinearLayout) rootView, contentPanel,
          errorField, field, fieldLabel, subtitle);
    }
    // At this point id names the failed child; getResourceName produces a package:id/entry string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
