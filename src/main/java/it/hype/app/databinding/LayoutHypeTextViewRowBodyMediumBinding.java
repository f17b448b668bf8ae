/*
 * Follows the single-view pattern for R.layout.layout_hype_text_view_row_body_medium. bind checks
 * the inflated HypeTextView root for null, casts it, and stores it twice, as rootView and as
 * classifica. No child is searched, so the only failures are a null root or a root of another
 * type.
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

public final class LayoutHypeTextViewRowBodyMediumBinding implements ViewBinding {
  @NonNull
  private final HypeTextView rootView;

  @NonNull
  public final HypeTextView classifica;

  private LayoutHypeTextViewRowBodyMediumBinding(@NonNull HypeTextView rootView,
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
  public static LayoutHypeTextViewRowBodyMediumBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent: the result is not attached, and the caller must
    // add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHypeTextViewRowBodyMediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_hype_text_view_row_body_medium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHypeTextViewRowBodyMediumBinding bind(@NonNull View rootView) {
    // Throws with the message rootView, rather than the missing-id message used by bindings that
    // search children.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    HypeTextView classifica = (HypeTextView) rootView;

    return new LayoutHypeTextViewRowBodyMediumBinding((HypeTextView) rootView, classifica);
  }
}
