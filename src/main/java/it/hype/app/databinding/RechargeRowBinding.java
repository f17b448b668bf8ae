/*
 * Binds the recharge_row layout, whose FrameLayout root is exposed both through getRoot and as
 * element, plus one required child row view. bind checks that single child and throws, naming its
 * id, if it is absent.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeRow;

public final class RechargeRowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView, so changes made through either reference affect the one root.
   */
  @NonNull
  public final FrameLayout element;

  @NonNull
  public final HypeRow imageButton;

  private RechargeRowBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout element,
      @NonNull HypeRow imageButton) {
    this.rootView = rootView;
    this.element = element;
    this.imageButton = imageButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargeRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so parent can lend layout params, then adds the root by hand;
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static RechargeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recharge_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargeRowBinding bind(@NonNull View rootView) {
    // The root view doubles as the "element" view.
    FrameLayout element = (FrameLayout) rootView;

    int id;
    // Only image_button is searched for. findChildViewById looks below rootView, not at it, which
    // is why the root is taken by cast rather than by id.
    missingId: {
      id = R.id.image_button;
      HypeRow imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      return new RechargeRowBinding((FrameLayout) rootView, element, imageButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
