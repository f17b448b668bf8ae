/*
 * Binds the selector_button_2 layout, whose root is itself a SelectableTextViewMk2. The binding
 * makes no child lookups, and rootView and element are the same view.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.hype.app.R;
import it.hype.app.components.views.SelectableTextViewMk2;

public final class SelectorButton2Binding implements ViewBinding {
  @NonNull
  private final SelectableTextViewMk2 rootView;

  /**
   * The same instance as rootView, because the layout's only bound view is its root.
   */
  @NonNull
  public final SelectableTextViewMk2 element;

  private SelectorButton2Binding(@NonNull SelectableTextViewMk2 rootView,
      @NonNull SelectableTextViewMk2 element) {
    this.rootView = rootView;
    this.element = element;
  }

  @Override
  @NonNull
  public SelectableTextViewMk2 getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectorButton2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectorButton2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is decided by the flag below.
    View root = inflater.inflate(R.layout.selector_button_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectorButton2Binding bind(@NonNull View rootView) {
    // Fails early with a message naming rootView, before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is any other view type.
    SelectableTextViewMk2 element = (SelectableTextViewMk2) rootView;

    return new SelectorButton2Binding((SelectableTextViewMk2) rootView, element);
  }
}
