/*
 * Wraps the footer_card_row_layout_2 layout, whose GridLayout root is the only view bound. No
 * child is looked up, so binding can fail only on a null root or a root of the wrong class.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.hype.app.R;

public final class FooterCardRowLayout2Binding implements ViewBinding {
  @NonNull
  private final GridLayout rootView;

  private FooterCardRowLayout2Binding(@NonNull GridLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterCardRowLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterCardRowLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.footer_card_row_layout_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterCardRowLayout2Binding bind(@NonNull View rootView) {
    // The annotation does not stop a Java caller from passing null, so this check fails at once
    // with the argument's name instead of storing null and later returning it from getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a GridLayout.
    return new FooterCardRowLayout2Binding((GridLayout) rootView);
  }
}
