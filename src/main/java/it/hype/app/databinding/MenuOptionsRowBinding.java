/*
 * Wraps the menu_options_row layout, whose root view is itself the only widget, a HypeImageButton.
 * Both inflate overloads and direct callers end in bind, which turns the root into the binding
 * with no child lookups.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.hype.app.R;
import it.hype.app.components.views.HypeImageButton;

public final class MenuOptionsRowBinding implements ViewBinding {
  @NonNull
  private final HypeImageButton rootView;

  @NonNull
  public final HypeImageButton element;

  /**
   * rootView and element are always the same object, because bind passes the root in for both.
   */
  private MenuOptionsRowBinding(@NonNull HypeImageButton rootView,
      @NonNull HypeImageButton element) {
    this.rootView = rootView;
    this.element = element;
  }

  @Override
  @NonNull
  public HypeImageButton getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuOptionsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuOptionsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for it. Attaching is done
    // separately below, and only when asked for.
    View root = inflater.inflate(R.layout.menu_options_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuOptionsRowBinding bind(@NonNull View rootView) {
    // This check comes first because there is no child lookup whose failure could report a
    // resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the element itself, so a root of any other type fails here with a
    // ClassCastException.
    HypeImageButton element = (HypeImageButton) rootView;

    return new MenuOptionsRowBinding((HypeImageButton) rootView, element);
  }
}
