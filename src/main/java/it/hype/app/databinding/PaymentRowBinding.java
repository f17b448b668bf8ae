/*
 * Wraps payment_row, whose root view is itself the row component, so this binding has no children
 * to look up.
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

public final class PaymentRowBinding implements ViewBinding {
  @NonNull
  private final HypeRow rootView;

  @NonNull
  public final HypeRow element;

  private PaymentRowBinding(@NonNull HypeRow rootView, @NonNull HypeRow element) {
    this.rootView = rootView;
    this.element = element;
  }

  @Override
  @NonNull
  public HypeRow getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentRowBinding bind(@NonNull View rootView) {
    // The explicit null check gives a message naming the argument instead of a failure at the cast
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // element is the root itself, so getRoot() and element return the same instance. A root of any
    // other type throws ClassCastException here.
    HypeRow element = (HypeRow) rootView;
    return new PaymentRowBinding((HypeRow) rootView, element);
  }
}
