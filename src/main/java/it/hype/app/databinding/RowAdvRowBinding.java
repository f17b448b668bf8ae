/*
 * Binds the row_adv_row layout, whose root view is itself the single row, so no child lookup is
 * needed. Inflating or binding just wraps that view.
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

public final class RowAdvRowBinding implements ViewBinding {
  @NonNull
  private final HypeRow rootView;

  /**
   * Same object as rootView; both fields point at the layout root.
   */
  @NonNull
  public final HypeRow row;

  private RowAdvRowBinding(@NonNull HypeRow rootView, @NonNull HypeRow row) {
    this.rootView = rootView;
    this.row = row;
  }

  @Override
  @NonNull
  public HypeRow getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAdvRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAdvRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_adv_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAdvRowBinding bind(@NonNull View rootView) {
    // Explicit null check, since no lookup runs that would fail first; the message names the
    // parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root passed in is not a HypeRow.
    HypeRow row = (HypeRow) rootView;

    return new RowAdvRowBinding((HypeRow) rootView, row);
  }
}
