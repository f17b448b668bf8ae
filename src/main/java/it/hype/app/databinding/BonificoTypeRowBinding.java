/*
 * Wraps the bonifico_type_row layout, whose root is itself a HypeRow. bind does no child lookup
 * and exposes that one view twice, as getRoot and as element.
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

public final class BonificoTypeRowBinding implements ViewBinding {
  @NonNull
  private final HypeRow rootView;

  /**
   * Same object as rootView; no separate child is searched for.
   */
  @NonNull
  public final HypeRow element;

  private BonificoTypeRowBinding(@NonNull HypeRow rootView, @NonNull HypeRow element) {
    this.rootView = rootView;
    this.element = element;
  }

  @Override
  @NonNull
  public HypeRow getRoot() {
    return rootView;
  }

  @NonNull
  public static BonificoTypeRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonificoTypeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bonifico_type_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonificoTypeRowBinding bind(@NonNull View rootView) {
    // This explicit check is needed because there are no lookups: casting null succeeds in Java
    // and would otherwise store null in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with a ClassCastException.
    HypeRow element = (HypeRow) rootView;

    // The second cast of the same object cannot fail once the one above succeeded.
    return new BonificoTypeRowBinding((HypeRow) rootView, element);
  }
}
