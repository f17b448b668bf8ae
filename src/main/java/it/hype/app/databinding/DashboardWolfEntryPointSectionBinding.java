/*
 * Binds the dashboard_wolf_entry_point_section layout and exposes only its ConstraintLayout root.
 * No child views are resolved, so bind never fails because of a missing ID.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import it.hype.app.R;

public final class DashboardWolfEntryPointSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DashboardWolfEntryPointSectionBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardWolfEntryPointSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardWolfEntryPointSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added by hand, so the ConstraintLayout itself is
    // returned. Setting attachToParent to true needs a non-null parent.
    View root = inflater.inflate(R.layout.dashboard_wolf_entry_point_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardWolfEntryPointSectionBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at run time, so a null root is rejected here with a
    // NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DashboardWolfEntryPointSectionBinding((ConstraintLayout) rootView);
  }
}
