/*
 * Binds the small variant of the footer layout: a ConstraintLayout root with one text view under
 * the same footerText id. Both inflate overloads route through bind, which resolves that view or
 * throws an exception carrying its resource name.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class LayoutSuperCashbackFooterSmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeTextView footerText;

  private LayoutSuperCashbackFooterSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeTextView footerText) {
    this.rootView = rootView;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSuperCashbackFooterSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSuperCashbackFooterSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching; addView below attaches only when asked, so parent
    // must be non-null in that case.
    View root = inflater.inflate(R.layout.layout_super_cashback_footer_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSuperCashbackFooterSmallBinding bind(@NonNull View rootView) {
    int id;
    // The only break in this block comes from a missing footerText, so the exception after it
    // names that id.
    missingId: {
      id = R.id.footerText;
      HypeTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Casting the root requires the layout's top view to be a ConstraintLayout.
      return new LayoutSuperCashbackFooterSmallBinding((ConstraintLayout) rootView, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
