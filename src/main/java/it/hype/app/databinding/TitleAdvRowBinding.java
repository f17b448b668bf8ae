/*
 * Binds the title_adv_row layout, a lone HypeTextView exposed both as the root and as the title
 * field.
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

public final class TitleAdvRowBinding implements ViewBinding {
  @NonNull
  private final HypeTextView rootView;

  @NonNull
  public final HypeTextView title;

  private TitleAdvRowBinding(@NonNull HypeTextView rootView, @NonNull HypeTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public HypeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleAdvRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: with no parent, the root gets no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleAdvRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must not be null, because the view is added by hand.
    View root = inflater.inflate(R.layout.title_adv_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleAdvRowBinding bind(@NonNull View rootView) {
    // A null root is rejected with an explicit message before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // title is the root itself. A root of any other type throws ClassCastException.
    HypeTextView title = (HypeTextView) rootView;

    return new TitleAdvRowBinding((HypeTextView) rootView, title);
  }
}
