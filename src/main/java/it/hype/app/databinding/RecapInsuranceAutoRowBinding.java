/*
 * Binds the recap_insurance_auto_row layout, a ConstraintLayout row with title and subtitle text
 * views, a faq image and a separator. It also exposes the root a second time as containerRow,
 * taken by a cast rather than a lookup, so only four ids are searched. inflate delegates to bind,
 * which throws on the first missing child.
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

public final class RecapInsuranceAutoRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, set in bind from the root itself.
   */
  @NonNull
  public final ConstraintLayout containerRow;

  @NonNull
  public final ImageView faq;

  @NonNull
  public final View separator;

  @NonNull
  public final HypeTextView subtitle;

  @NonNull
  public final HypeTextView title;

  private RecapInsuranceAutoRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerRow, @NonNull ImageView faq, @NonNull View separator,
      @NonNull HypeTextView subtitle, @NonNull HypeTextView title) {
    this.rootView = rootView;
    this.containerRow = containerRow;
    this.faq = faq;
    this.separator = separator;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecapInsuranceAutoRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecapInsuranceAutoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params. Attachment is done below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.recap_insurance_auto_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecapInsuranceAutoRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root serves directly as containerRow, with no id lookup. A root of the wrong type
      // fails here with ClassCastException before any child is searched.
      ConstraintLayout containerRow = (ConstraintLayout) rootView;

      id = R.id.faq;
      ImageView faq = ViewBindings.findChildViewById(rootView, id);
      if (faq == null) {
        break missingId;
      }

      id = R.id.separator;
      // Typed as a plain View, so any view carrying this id passes; only its presence matters.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.subtitle;
      HypeTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      HypeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new RecapInsuranceAutoRowBinding((ConstraintLayout) rootView, containerRow, faq,
          separator, subtitle, title);
    }
    // Example: if faq and separator resolve but subtitle is absent, id holds R.id.subtitle and the
    // exception message names it. title is not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
