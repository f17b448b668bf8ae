/*
 * Wraps the dashboard_movimenti_row2 layout, whose root is a single MovementRow exposed both as
 * the root and as element, so both refer to one object. Apart from the layout resource it
 * inflates, its code matches DashboardMovimentiRowBinding in this package.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.hype.app.R;
import it.hype.app.components.dls.MovementRow;

public final class DashboardMovimentiRow2Binding implements ViewBinding {
  @NonNull
  private final MovementRow rootView;

  @NonNull
  public final MovementRow element;

  private DashboardMovimentiRow2Binding(@NonNull MovementRow rootView,
      @NonNull MovementRow element) {
    this.rootView = rootView;
    this.element = element;
  }

  @Override
  @NonNull
  public MovementRow getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardMovimentiRow2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardMovimentiRow2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view manually. A true flag needs a non-null parent, or
    // addView throws.
    View root = inflater.inflate(R.layout.dashboard_movimenti_row2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardMovimentiRow2Binding bind(@NonNull View rootView) {
    // Runtime null guard, since @NonNull does not prevent a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done. The cast throws ClassCastException if the root is not a
    // MovementRow.
    MovementRow element = (MovementRow) rootView;

    return new DashboardMovimentiRow2Binding((MovementRow) rootView, element);
  }
}
