/*
 * Binds the functionality_card layout, whose root is itself a HypeFunctionalityCard, so no child
 * lookup is needed. bind casts the given view and stores it twice, once as the root and once as
 * functionalityCard.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.hype.app.R;
import it.hype.app.components.dls.HypeFunctionalityCard;

public final class FunctionalityCardBinding implements ViewBinding {
  @NonNull
  private final HypeFunctionalityCard rootView;

  @NonNull
  public final HypeFunctionalityCard functionalityCard;

  private FunctionalityCardBinding(@NonNull HypeFunctionalityCard rootView,
      @NonNull HypeFunctionalityCard functionalityCard) {
    this.rootView = rootView;
    this.functionalityCard = functionalityCard;
  }

  @Override
  @NonNull
  public HypeFunctionalityCard getRoot() {
    return rootView;
  }

  @NonNull
  public static FunctionalityCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunctionalityCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.functionality_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunctionalityCardBinding bind(@NonNull View rootView) {
    // This explicit check stands in for the id-based missing-view error, since this binding looks
    // up no children.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is of another type; otherwise rootView and
    // functionalityCard refer to the same object.
    HypeFunctionalityCard functionalityCard = (HypeFunctionalityCard) rootView;

    return new FunctionalityCardBinding((HypeFunctionalityCard) rootView, functionalityCard);
  }
}
