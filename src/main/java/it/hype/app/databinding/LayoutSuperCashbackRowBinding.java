/*
 * Binds a layout whose root view is itself a HypeRow with no required children. bind skips any id
 * lookup: it checks the root for null and exposes the same view both as the root and as the row
 * field.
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

public final class LayoutSuperCashbackRowBinding implements ViewBinding {
  @NonNull
  private final HypeRow rootView;

  /**
   * Same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final HypeRow row;

  private LayoutSuperCashbackRowBinding(@NonNull HypeRow rootView, @NonNull HypeRow row) {
    this.rootView = rootView;
    this.row = row;
  }

  @Override
  @NonNull
  public HypeRow getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSuperCashbackRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSuperCashbackRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_super_cashback_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSuperCashbackRowBinding bind(@NonNull View rootView) {
    // A null root fails with a NullPointerException whose message is just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with a ClassCastException if the inflated root is not a HypeRow.
    HypeRow row = (HypeRow) rootView;

    return new LayoutSuperCashbackRowBinding((HypeRow) rootView, row);
  }
}
