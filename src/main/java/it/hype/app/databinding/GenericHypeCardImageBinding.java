/*
 * Wraps the generic_hype_card_image layout, whose root is itself the ImageView exposed as card, so
 * bind needs no child lookup and only checks and casts the view it is given.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.hype.app.R;

public final class GenericHypeCardImageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView card;

  private GenericHypeCardImageBinding(@NonNull ImageView rootView, @NonNull ImageView card) {
    this.rootView = rootView;
    this.card = card;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericHypeCardImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericHypeCardImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.generic_hype_card_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericHypeCardImageBinding bind(@NonNull View rootView) {
    // This check is needed because casting null never fails: without it, a null view would pass
    // both casts and the binding would hold null references.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not an ImageView; card and rootView end up
    // as the same object.
    ImageView card = (ImageView) rootView;

    return new GenericHypeCardImageBinding((ImageView) rootView, card);
  }
}
