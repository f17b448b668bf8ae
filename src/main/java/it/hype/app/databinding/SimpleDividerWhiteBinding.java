/*
 * Binds the simple_divider_white layout, a single root View with no children to look up. inflate
 * produces the view and bind just wraps it.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.hype.app.R;

public final class SimpleDividerWhiteBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private SimpleDividerWhiteBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleDividerWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleDividerWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only supplies layout params here. Attaching happens in the next
    // step, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.simple_divider_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleDividerWhiteBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly because no child lookup would otherwise catch it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SimpleDividerWhiteBinding(rootView);
  }
}
