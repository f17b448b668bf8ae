/*
 * Binds evrovex_title_row, whose root view is itself a HypeTextView, so bind performs no child
 * lookup and the binding's single field is the root. Either inflate overload or a direct bind call
 * produces it.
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

public final class EvrovexTitleRowBinding implements ViewBinding {
  @NonNull
  private final HypeTextView rootView;

  @NonNull
  public final HypeTextView element;

  private EvrovexTitleRowBinding(@NonNull HypeTextView rootView, @NonNull HypeTextView element) {
    this.rootView = rootView;
    this.element = element;
  }

  @Override
  @NonNull
  public HypeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static EvrovexTitleRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvrovexTitleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.evrovex_title_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvrovexTitleRowBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds in Java; without this check a null root would yield a
    // binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    HypeTextView element = (HypeTextView) rootView;

    // element and rootView are the same object, so getRoot() and element return one view. A root
    // that is not a HypeTextView throws ClassCastException at the cast above.
    return new EvrovexTitleRowBinding((HypeTextView) rootView, element);
  }
}
