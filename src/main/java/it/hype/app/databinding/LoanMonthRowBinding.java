/*
 * Binds R.layout.loan_month_row, a ConstraintLayout root with a single HypeRow child found by
 * R.id.row. inflate produces the tree, and bind wraps it or throws if the row is absent.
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
import it.hype.app.components.dls.HypeRow;

public final class LoanMonthRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The row is looked up among the root's children, so it is a separate view from getRoot.
   */
  @NonNull
  public final HypeRow row;

  private LoanMonthRowBinding(@NonNull ConstraintLayout rootView, @NonNull HypeRow row) {
    this.rootView = rootView;
    this.row = row;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoanMonthRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoanMonthRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given it still supplies the layout params, even though attaching is deferred
    // to the addView call that follows.
    View root = inflater.inflate(R.layout.loan_month_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoanMonthRowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.row;
      HypeRow row = ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }

      // The root is cast only after the row is found, so a missing row is reported before a wrong
      // root type would be.
      return new LoanMonthRowBinding((ConstraintLayout) rootView, row);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
