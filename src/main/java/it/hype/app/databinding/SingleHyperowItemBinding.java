/*
 * Binds the single_hyperow_item layout, whose root is itself a HypeRow. bind wraps that root
 * without any child lookup.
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

public final class SingleHyperowItemBinding implements ViewBinding {
  @NonNull
  private final HypeRow rootView;

  /**
   * This refers to the same HypeRow as the root, so changes made through element or through
   * getRoot affect one view.
   */
  @NonNull
  public final HypeRow element;

  private SingleHyperowItemBinding(@NonNull HypeRow rootView, @NonNull HypeRow element) {
    this.rootView = rootView;
    this.element = element;
  }

  @Override
  @NonNull
  public HypeRow getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleHyperowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleHyperowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only shapes the root's layout params; attaching is done afterwards.
    View root = inflater.inflate(R.layout.single_hyperow_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleHyperowItemBinding bind(@NonNull View rootView) {
    // A null root is reported by parameter name because there is no id to resolve.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    HypeRow element = (HypeRow) rootView;

    return new SingleHyperowItemBinding((HypeRow) rootView, element);
  }
}
