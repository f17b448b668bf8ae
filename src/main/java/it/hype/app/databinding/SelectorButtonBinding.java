/*
 * Binds the selector_button layout, whose root is a SelectableTextView. The binding has nothing to
 * look up, so element simply refers back to that root.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.hype.app.R;
import it.hype.app.components.views.SelectableTextView;

public final class SelectorButtonBinding implements ViewBinding {
  @NonNull
  private final SelectableTextView rootView;

  /**
   * The same object as rootView, exposed publicly under its own name.
   */
  @NonNull
  public final SelectableTextView element;

  private SelectorButtonBinding(@NonNull SelectableTextView rootView,
      @NonNull SelectableTextView element) {
    this.rootView = rootView;
    this.element = element;
  }

  @Override
  @NonNull
  public SelectableTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectorButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectorButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. The view joins parent just when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.selector_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectorButtonBinding bind(@NonNull View rootView) {
    // Gives an NPE named "rootView" before any cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException here.
    SelectableTextView element = (SelectableTextView) rootView;

    return new SelectorButtonBinding((SelectableTextView) rootView, element);
  }
}
