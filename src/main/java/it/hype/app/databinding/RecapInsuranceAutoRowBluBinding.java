/*
 * Binds the recap_insurance_auto_row_blu layout, a ConstraintLayout row with a faq image and title
 * and subtitle text views. Unlike the plain recap row, it has no container or separator field.
 * Inflation ends in bind, which resolves the three children in order and throws naming the first
 * id it cannot find.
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

public final class RecapInsuranceAutoRowBluBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView faq;

  @NonNull
  public final HypeTextView subtitle;

  @NonNull
  public final HypeTextView title;

  private RecapInsuranceAutoRowBluBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView faq, @NonNull HypeTextView subtitle, @NonNull HypeTextView title) {
    this.rootView = rootView;
    this.faq = faq;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecapInsuranceAutoRowBluBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecapInsuranceAutoRowBluBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but never attaches. A true attachToParent
    // adds the root here and requires a non-null parent.
    View root = inflater.inflate(R.layout.recap_insurance_auto_row_blu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecapInsuranceAutoRowBluBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.faq;
      ImageView faq = ViewBindings.findChildViewById(rootView, id);
      if (faq == null) {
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

      // Reached only when all three lookups return views. The root cast throws ClassCastException
      // for a root that is not a ConstraintLayout.
      return new RecapInsuranceAutoRowBluBinding((ConstraintLayout) rootView, faq, subtitle, title);
    }
    // Example: a row lacking only title passes faq and subtitle, leaves id at R.id.title, and
    // reports that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
