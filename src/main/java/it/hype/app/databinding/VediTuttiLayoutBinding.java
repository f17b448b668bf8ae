/*
 * Wraps the vedi_tutti_layout layout, whose root FrameLayout is also exposed as element, so both
 * fields hold the same view. inflate builds the layout unattached, adds it to parent only on
 * request, then passes it to bind, which performs no child lookups.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.hype.app.R;

public final class VediTuttiLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout element;

  private VediTuttiLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout element) {
    this.rootView = rootView;
    this.element = element;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VediTuttiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VediTuttiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.vedi_tutti_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VediTuttiLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // element is the root cast to FrameLayout; a root of another type throws ClassCastException.
    FrameLayout element = (FrameLayout) rootView;

    return new VediTuttiLayoutBinding((FrameLayout) rootView, element);
  }
}
