/*
 * Wraps the dashboard_movimenti_row layout, whose root is a single MovementRow exposed as both
 * getRoot and element, so both refer to one object. inflate builds the view, and bind only
 * null-checks and casts it.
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

public final class DashboardMovimentiRowBinding implements ViewBinding {
  @NonNull
  private final MovementRow rootView;

  @NonNull
  public final MovementRow element;

  private DashboardMovimentiRowBinding(@NonNull MovementRow rootView,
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
  public static DashboardMovimentiRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardMovimentiRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, shapes the layout params only. Attaching is done by the addView below,
    // which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.dashboard_movimenti_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardMovimentiRowBinding bind(@NonNull View rootView) {
    // Explicit guard because @NonNull is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the layout root is not a MovementRow.
    MovementRow element = (MovementRow) rootView;

    return new DashboardMovimentiRowBinding((MovementRow) rootView, element);
  }
}
