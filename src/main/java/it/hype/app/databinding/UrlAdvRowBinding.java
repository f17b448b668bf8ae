/*
 * Wraps the url_adv_row layout, whose root is itself the single HypeTextView, so rootView and
 * title refer to the same view. inflate creates the layout and delegates to bind, which only
 * checks and casts the given view.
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

public final class UrlAdvRowBinding implements ViewBinding {
  @NonNull
  private final HypeTextView rootView;

  @NonNull
  public final HypeTextView title;

  private UrlAdvRowBinding(@NonNull HypeTextView rootView, @NonNull HypeTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public HypeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static UrlAdvRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UrlAdvRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.url_adv_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UrlAdvRowBinding bind(@NonNull View rootView) {
    // The explicit check makes a null argument fail at once with a NullPointerException labelled
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens here: the root is cast directly, so a root of any other type throws
    // ClassCastException.
    HypeTextView title = (HypeTextView) rootView;

    return new UrlAdvRowBinding((HypeTextView) rootView, title);
  }
}
