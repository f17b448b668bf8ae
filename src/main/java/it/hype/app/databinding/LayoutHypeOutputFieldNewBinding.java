/*
 * Binds the layout_hype_output_field_new layout, which uses a ConstraintLayout root holding a
 * label, a read-only field and an info ImageView, with no error text. contentPanel is the root
 * itself, and only the three children are looked up. Inflation goes through bind, which stores the
 * views or throws naming the first absent id.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class LayoutHypeOutputFieldNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentPanel;

  @NonNull
  public final HypeTextView field;

  @NonNull
  public final HypeTextView fieldLabel;

  @NonNull
  public final ImageView info;

  private LayoutHypeOutputFieldNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentPanel, @NonNull HypeTextView field,
      @NonNull HypeTextView fieldLabel, @NonNull ImageView info) {
    this.rootView = rootView;
    this.contentPanel = contentPanel;
    this.field = field;
    this.fieldLabel = fieldLabel;
    this.info = info;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHypeOutputFieldNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHypeOutputFieldNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, but the root is not attached during inflation. The
    // addView below attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_hype_output_field_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHypeOutputFieldNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Unlike the LinearLayout variants, this root must be a ConstraintLayout, checked here by
      // cast before the first lookup.
      ConstraintLayout contentPanel = (ConstraintLayout) rootView;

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

      id = R.id.info;
      // info is an ImageView, so a view with this id of another type causes a ClassCastException
      // rather than a missing-view error.
      ImageView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      return new LayoutHypeOutputFieldNewBinding((ConstraintLayout) rootView, contentPanel, field,
          fieldLabel, info);
    }
    // The first missing child in the order field, field_label, info is named. For example, a root
    // lacking only info reports info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
