/*
 * Binds the tag_row layout, which is a single HypeTextView, so the root doubles as the tagRow
 * field and no child lookup is needed.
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

public final class TagRowBinding implements ViewBinding {
  @NonNull
  private final HypeTextView rootView;

  @NonNull
  public final HypeTextView tagRow;

  private TagRowBinding(@NonNull HypeTextView rootView, @NonNull HypeTextView tagRow) {
    this.rootView = rootView;
    this.tagRow = tagRow;
  }

  @Override
  @NonNull
  public HypeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TagRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // If attachToParent is true, parent must not be null. The view is added after inflation, not
    // by the inflater.
    View root = inflater.inflate(R.layout.tag_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagRowBinding bind(@NonNull View rootView) {
    // A null root fails here, with a message naming the argument, rather than later in the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than a HypeTextView makes this cast throw ClassCastException.
    HypeTextView tagRow = (HypeTextView) rootView;

    return new TagRowBinding((HypeTextView) rootView, tagRow);
  }
}
