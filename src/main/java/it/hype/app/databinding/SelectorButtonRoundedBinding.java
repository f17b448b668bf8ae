/*
 * Binds the selector_button_rounded layout. It uses the same SelectableTextViewMk2 root type as
 * SelectorButton2Binding but a different layout resource, and has no child lookups.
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

public final class SelectorButtonRoundedBinding implements ViewBinding {
  @NonNull
  private final SelectableTextViewMk2 rootView;

  /**
   * The same view as rootView. Both fields come from the single cast in bind.
   */
  @NonNull
  public final SelectableTextViewMk2 element;

  private SelectorButtonRoundedBinding(@NonNull SelectableTextViewMk2 rootView,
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
  public static SelectorButtonRoundedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectorButtonRoundedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is the only difference from SelectorButton2Binding's inflate.
    View root = inflater.inflate(R.layout.selector_button_rounded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectorButtonRoundedBinding bind(@NonNull View rootView) {
    // Rejects a null root with a named NPE before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The inflated root must be a SelectableTextViewMk2, or a ClassCastException is thrown.
    SelectableTextViewMk2 element = (SelectableTextViewMk2) rootView;

    return new SelectorButtonRoundedBinding((SelectableTextViewMk2) rootView, element);
  }
}
