/*
 * Wraps the footer_card_row_layout layout and binds only its GridLayout root. Because no child id
 * is resolved, inflate followed by bind succeeds whenever the root has the expected class.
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

public final class FooterCardRowLayoutBinding implements ViewBinding {
  @NonNull
  private final GridLayout rootView;

  private FooterCardRowLayoutBinding(@NonNull GridLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterCardRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterCardRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.footer_card_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterCardRowLayoutBinding bind(@NonNull View rootView) {
    // @NonNull is only a hint, so a null root is rejected here with an exception naming rootView
    // rather than producing a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast ties the binding to a GridLayout root; any other root class throws
    // ClassCastException.
    return new FooterCardRowLayoutBinding((GridLayout) rootView);
  }
}
