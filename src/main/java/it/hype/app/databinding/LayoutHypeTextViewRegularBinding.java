/*
 * Binds a layout whose root is itself a single HypeTextView. inflate loads
 * R.layout.layout_hype_text_view_regular, and bind wraps that view without any child lookups.
 * rootView and classifica point at the same object, so a change made through either field affects
 * the one view.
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

public final class LayoutHypeTextViewRegularBinding implements ViewBinding {
  @NonNull
  private final HypeTextView rootView;

  @NonNull
  public final HypeTextView classifica;

  private LayoutHypeTextViewRegularBinding(@NonNull HypeTextView rootView,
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
  public static LayoutHypeTextViewRegularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHypeTextViewRegularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_hype_text_view_regular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHypeTextViewRegularBinding bind(@NonNull View rootView) {
    // The explicit null check gives a NullPointerException with the message rootView. A non-null
    // root that is not a HypeTextView fails instead at the cast below, with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    HypeTextView classifica = (HypeTextView) rootView;

    return new LayoutHypeTextViewRegularBinding((HypeTextView) rootView, classifica);
  }
}
