/*
 * Binds R.layout.menu_list_type_row, whose root is itself a HypeRow. Nothing is looked up: bind
 * checks for null, casts the root and exposes it twice.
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

public final class MenuListTypeRowBinding implements ViewBinding {
  @NonNull
  private final HypeRow rootView;

  /**
   * This is the same object as the root: both fields refer to the single HypeRow, so code may use
   * either.
   */
  @NonNull
  public final HypeRow element;

  private MenuListTypeRowBinding(@NonNull HypeRow rootView, @NonNull HypeRow element) {
    this.rootView = rootView;
    this.element = element;
  }

  @Override
  @NonNull
  public HypeRow getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuListTypeRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuListTypeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_list_type_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuListTypeRowBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a HypeRow throws ClassCastException here. There is no missing-ID path,
    // because no child is searched.
    HypeRow element = (HypeRow) rootView;

    return new MenuListTypeRowBinding((HypeRow) rootView, element);
  }
}
