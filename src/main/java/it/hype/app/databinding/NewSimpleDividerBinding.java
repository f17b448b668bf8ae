/*
 * Wraps the single-view new_simple_divider layout. It has no children to resolve, so bind only
 * rejects a null root and stores it. OutputFieldBinding and OutputInputFieldBinding call bind on a
 * divider view found inside their own layouts.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.hype.app.R;

public final class NewSimpleDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private NewSimpleDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NewSimpleDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewSimpleDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_simple_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewSimpleDividerBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime. This check turns a null root into a
    // NullPointerException named rootView, rather than producing a binding that holds null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new NewSimpleDividerBinding(rootView);
  }
}
