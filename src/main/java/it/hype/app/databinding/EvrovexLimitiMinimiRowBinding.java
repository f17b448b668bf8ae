/*
 * Binds the evrovex_limiti_minimi_row layout, whose root is itself the HypeRow, so bind looks up
 * no children and needs no missing-id handling.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.hype.app.R;
import it.hype.app.components.dls.HypeRow;

/**
 * rootView and row always point to the same HypeRow instance. getRoot returns one of them, and
 * callers use the other by name.
 */
public final class EvrovexLimitiMinimiRowBinding implements ViewBinding {
  @NonNull
  private final HypeRow rootView;

  @NonNull
  public final HypeRow row;

  private EvrovexLimitiMinimiRowBinding(@NonNull HypeRow rootView, @NonNull HypeRow row) {
    this.rootView = rootView;
    this.row = row;
  }

  @Override
  @NonNull
  public HypeRow getRoot() {
    return rootView;
  }

  @NonNull
  public static EvrovexLimitiMinimiRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvrovexLimitiMinimiRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added by hand only when attachToParent is true. A null
    // parent with true throws at addView.
    View root = inflater.inflate(R.layout.evrovex_limiti_minimi_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvrovexLimitiMinimiRowBinding bind(@NonNull View rootView) {
    // A cast of null would not throw, so without this check both fields could end up null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a HypeRow.
    HypeRow row = (HypeRow) rootView;

    return new EvrovexLimitiMinimiRowBinding((HypeRow) rootView, row);
  }
}
