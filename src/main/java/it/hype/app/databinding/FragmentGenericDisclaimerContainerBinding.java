/*
 * Wraps the disclaimer container layout, a single FrameLayout that is both the root and the
 * container field. bind performs no child lookups, so it can fail only on a null root or a root of
 * another type.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.hype.app.R;

public final class FragmentGenericDisclaimerContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  private FragmentGenericDisclaimerContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGenericDisclaimerContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGenericDisclaimerContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_generic_disclaimer_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGenericDisclaimerContainerBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit null check takes the place of the missing-id path
    // the other bindings use, and it throws before the cast would.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // container and rootView are the same object.
    FrameLayout container = (FrameLayout) rootView;

    return new FragmentGenericDisclaimerContainerBinding((FrameLayout) rootView, container);
  }
}
