/*
 * Wraps R.layout.loan_month_header, whose root is a FrameLayout with no child views exposed, so
 * the binding holds only that root.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.hype.app.R;

public final class LoanMonthHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LoanMonthHeaderBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoanMonthHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoanMonthHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached afterwards only if requested, so bind always
    // receives the FrameLayout itself.
    View root = inflater.inflate(R.layout.loan_month_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoanMonthHeaderBinding bind(@NonNull View rootView) {
    // With no children to look up, there is no missing-ID path. The only checks are this null
    // guard and the cast below, which throws ClassCastException for a root that is not a
    // FrameLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LoanMonthHeaderBinding((FrameLayout) rootView);
  }
}
