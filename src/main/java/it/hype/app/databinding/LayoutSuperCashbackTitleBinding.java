/*
 * Wraps a layout whose root is itself a single HypeTextView, so bind needs no id lookups. It casts
 * the given view and stores it as both the root and classifica.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class LayoutSuperCashbackTitleBinding implements ViewBinding {
  @NonNull
  private final HypeTextView rootView;

  @NonNull
  public final HypeTextView classifica;

  private LayoutSuperCashbackTitleBinding(@NonNull HypeTextView rootView,
      @NonNull HypeTextView classifica) {
    this.rootView = rootView;
    this.classifica = classifica;
  }

  @Override
  @NonNull
  public HypeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSuperCashbackTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSuperCashbackTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_super_cashback_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSuperCashbackTitleBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root is the only missing-view case. A root that is not a
    // HypeTextView fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    HypeTextView classifica = (HypeTextView) rootView;

    // rootView and classifica are the same object, so changes made through either field affect one
    // view.
    return new LayoutSuperCashbackTitleBinding((HypeTextView) rootView, classifica);
  }
}
