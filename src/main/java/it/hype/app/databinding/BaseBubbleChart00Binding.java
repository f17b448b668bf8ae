/*
 * Binds the base_bubble_chart_0_0 layout, whose root is a MotionLayout holding two required
 * Pallocchio views with ids pallocchio1 and pallocchio_add. The root is exposed twice, as the
 * private rootView returned by getRoot and as the public motionLayout field, and both refer to the
 * same object. Either inflate overload delegates to bind, which casts the root first and then
 * looks up the two children.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.Pallocchio;

public final class BaseBubbleChart00Binding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root once and passes it for both
   * parameters.
   */
  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final Pallocchio pallocchio1;

  @NonNull
  public final Pallocchio pallocchioAdd;

  private BaseBubbleChart00Binding(@NonNull MotionLayout rootView,
      @NonNull MotionLayout motionLayout, @NonNull Pallocchio pallocchio1,
      @NonNull Pallocchio pallocchioAdd) {
    this.rootView = rootView;
    this.motionLayout = motionLayout;
    this.pallocchio1 = pallocchio1;
    this.pallocchioAdd = pallocchioAdd;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseBubbleChart00Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseBubbleChart00Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_bubble_chart_0_0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseBubbleChart00Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    MotionLayout motionLayout = (MotionLayout) rootView;
    // The MotionLayout cast above runs before any lookup. A root of another type therefore throws
    // ClassCastException even when both Pallocchio children exist, and it does so before any
    // missing-view message is built.
    int id;
    missingId: {
      id = R.id.pallocchio1;
      Pallocchio pallocchio1 = ViewBindings.findChildViewById(rootView, id);
      if (pallocchio1 == null) {
        break missingId;
      }

      id = R.id.pallocchio_add;
      Pallocchio pallocchioAdd = ViewBindings.findChildViewById(rootView, id);
      if (pallocchioAdd == null) {
        break missingId;
      }

      // The root is cast again for the first argument, so rootView and motionLayout end up as one
      // instance.
      return new BaseBubbleChart00Binding((MotionLayout) rootView, motionLayout, pallocchio1,
          pallocchioAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
