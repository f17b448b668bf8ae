/*
 * Binds the fund_type_row layout, whose root view is a HypeRow, and exposes that view both through
 * getRoot and as the element field. No child lookups are made; bind only null-checks and casts the
 * view.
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

public final class FundTypeRowBinding implements ViewBinding {
  @NonNull
  private final HypeRow rootView;

  @NonNull
  public final HypeRow element;

  private FundTypeRowBinding(@NonNull HypeRow rootView, @NonNull HypeRow element) {
    this.rootView = rootView;
    this.element = element;
  }

  @Override
  @NonNull
  public HypeRow getRoot() {
    return rootView;
  }

  @NonNull
  public static FundTypeRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FundTypeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fund_type_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FundTypeRowBinding bind(@NonNull View rootView) {
    // A null view is rejected up front, with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as rootView; a view that is not a HypeRow makes the cast throw
    // ClassCastException.
    HypeRow element = (HypeRow) rootView;

    return new FundTypeRowBinding((HypeRow) rootView, element);
  }
}
