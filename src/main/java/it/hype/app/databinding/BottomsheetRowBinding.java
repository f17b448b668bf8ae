/*
 * Binds the bottomsheet_row layout, whose root view is itself a HypeRow. Because the root has no
 * children to look up, bind just checks for null and casts, and the single row field ends up as
 * the same object as the root.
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
 * Both rootView and row refer to one instance, so getRoot() and row are interchangeable.
 */
public final class BottomsheetRowBinding implements ViewBinding {
  @NonNull
  private final HypeRow rootView;

  @NonNull
  public final HypeRow row;

  private BottomsheetRowBinding(@NonNull HypeRow rootView, @NonNull HypeRow row) {
    this.rootView = rootView;
    this.row = row;
  }

  @Override
  @NonNull
  public HypeRow getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null for addView to work.
    View root = inflater.inflate(R.layout.bottomsheet_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetRowBinding bind(@NonNull View rootView) {
    // This binding has no child lookups to fail, so it checks explicitly for a null root and
    // throws with the argument's name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a HypeRow throws ClassCastException here, and the same cast result serves
    // as both root and row.
    HypeRow row = (HypeRow) rootView;

    return new BottomsheetRowBinding((HypeRow) rootView, row);
  }
}
