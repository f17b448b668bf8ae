/*
 * Wraps R.layout.layout_hype_text_view_row, whose root view is one HypeTextView. bind therefore
 * needs no child lookup; it only checks and casts the root. classifica and getRoot() return the
 * same instance.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class LayoutHypeTextViewRowBinding implements ViewBinding {
  @NonNull
  private final HypeTextView rootView;

  @NonNull
  public final HypeTextView classifica;

  private LayoutHypeTextViewRowBinding(@NonNull HypeTextView rootView,
      @NonNull HypeTextView classifica) {
    this.rootView = rootView;
    this.classifica = classifica;
  }

  @Override
  @NonNull
  public HypeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHypeTextViewRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHypeTextViewRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_hype_text_view_row, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null. The inflation
      // above used the parent just for layout params.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHypeTextViewRowBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as classifica, and any root type other than HypeTextView throws
    // ClassCastException here.
    HypeTextView classifica = (HypeTextView) rootView;

    return new LayoutHypeTextViewRowBinding((HypeTextView) rootView, classifica);
  }
}
