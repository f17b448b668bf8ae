/*
 * Wraps the dashboard_card layout, whose root view is itself the one HypeCardBadge it exposes, so
 * getRoot and cardbadge return the same object. The inflate overloads create the layout and hand
 * the root to bind, which does no child lookup.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.hype.app.R;
import it.hype.app.components.dls.HypeCardBadge;

public final class DashboardCardBinding implements ViewBinding {
  @NonNull
  private final HypeCardBadge rootView;

  @NonNull
  public final HypeCardBadge cardbadge;

  private DashboardCardBinding(@NonNull HypeCardBadge rootView, @NonNull HypeCardBadge cardbadge) {
    this.rootView = rootView;
    this.cardbadge = cardbadge;
  }

  @Override
  @NonNull
  public HypeCardBadge getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view manually, letting the parent shape the layout params.
    // A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dashboard_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardCardBinding bind(@NonNull View rootView) {
    // Explicit check despite @NonNull, since the annotation does not stop a null at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a HypeCardBadge.
    HypeCardBadge cardbadge = (HypeCardBadge) rootView;

    return new DashboardCardBinding((HypeCardBadge) rootView, cardbadge);
  }
}
