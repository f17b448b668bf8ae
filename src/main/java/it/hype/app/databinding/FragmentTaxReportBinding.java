/*
 * Wraps the fragment_tax_report layout, whose root ConstraintLayout is the only view this binding
 * exposes. Both inflate methods end in bind, which checks the root and casts it.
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

public final class FragmentTaxReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentTaxReportBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaxReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaxReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tax_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaxReportBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit null check is the only validation. It fails with
    // the message rootView rather than a lookup error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than ConstraintLayout throws ClassCastException here.
    return new FragmentTaxReportBinding((ConstraintLayout) rootView);
  }
}
