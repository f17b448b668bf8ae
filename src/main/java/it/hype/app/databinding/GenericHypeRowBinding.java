/*
 * Wraps the generic_hype_row layout, whose root is a single HypeRow exposed as element, so bind
 * only checks and casts the given view instead of searching its children.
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

public final class GenericHypeRowBinding implements ViewBinding {
  @NonNull
  private final HypeRow rootView;

  @NonNull
  public final HypeRow element;

  private GenericHypeRowBinding(@NonNull HypeRow rootView, @NonNull HypeRow element) {
    this.rootView = rootView;
    this.element = element;
  }

  @Override
  @NonNull
  public HypeRow getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericHypeRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericHypeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.generic_hype_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericHypeRowBinding bind(@NonNull View rootView) {
    // This check is needed because casting null never fails: without it, a null view would pass
    // both casts and the binding would hold null references.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a HypeRow; element and rootView are the same
    // object.
    HypeRow element = (HypeRow) rootView;

    return new GenericHypeRowBinding((HypeRow) rootView, element);
  }
}
