/*
 * Binds the bubble_chart_2 layout, whose root is a MotionLayout, and exposes that root with five
 * Pallocchio children: four numbered ones and pallocchio_add. bind takes the MotionLayout from the
 * root itself and then finds each child by id in a fixed order, and both inflate methods end in
 * bind. A missing child stops binding with a NullPointerException naming its id.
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

public final class BubbleChart2Binding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  /**
   * Refers to the same object as rootView, because bind takes it from casting the root rather than
   * from a child lookup. It is a public field, whereas rootView is reachable only through getRoot.
   */
  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final Pallocchio pallocchio1;

  @NonNull
  public final Pallocchio pallocchio2;

  @NonNull
  public final Pallocchio pallocchio3;

  @NonNull
  public final Pallocchio pallocchio4;

  @NonNull
  public final Pallocchio pallocchioAdd;

  private BubbleChart2Binding(@NonNull MotionLayout rootView, @NonNull MotionLayout motionLayout,
      @NonNull Pallocchio pallocchio1, @NonNull Pallocchio pallocchio2,
      @NonNull Pallocchio pallocchio3, @NonNull Pallocchio pallocchio4,
      @NonNull Pallocchio pallocchioAdd) {
    this.rootView = rootView;
    this.motionLayout = motionLayout;
    this.pallocchio1 = pallocchio1;
    this.pallocchio2 = pallocchio2;
    this.pallocchio3 = pallocchio3;
    this.pallocchio4 = pallocchio4;
    this.pallocchioAdd = pallocchioAdd;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BubbleChart2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BubbleChart2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false gives the root layout params from parent while returning
    // the chart's own root. With attachToParent true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.bubble_chart_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BubbleChart2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a MotionLayout throws
      // ClassCastException rather than the missing-view error below.
      MotionLayout motionLayout = (MotionLayout) rootView;

      id = R.id.pallocchio1;
      Pallocchio pallocchio1 = ViewBindings.findChildViewById(rootView, id);
      if (pallocchio1 == null) {
        break missingId;
      }

      id = R.id.pallocchio2;
      Pallocchio pallocchio2 = ViewBindings.findChildViewById(rootView, id);
      if (pallocchio2 == null) {
        break missingId;
      }

      id = R.id.pallocchio3;
      Pallocchio pallocchio3 = ViewBindings.findChildViewById(rootView, id);
      if (pallocchio3 == null) {
        break missingId;
      }

      id = R.id.pallocchio4;
      Pallocchio pallocchio4 = ViewBindings.findChildViewById(rootView, id);
      if (pallocchio4 == null) {
        break missingId;
      }

      id = R.id.pallocchio_add;
      Pallocchio pallocchioAdd = ViewBindings.findChildViewById(rootView, id);
      if (pallocchioAdd == null) {
        break missingId;
      }

      return new BubbleChart2Binding((MotionLayout) rootView, motionLayout, pallocchio1,
          pallocchio2, pallocchio3, pallocchio4, pallocchioAdd);
    }
    // Only a break reaches here. For example, a missing pallocchio3 leaves id at R.id.pallocchio3,
    // and pallocchio4 and pallocchio_add are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
