/*
 * Binds the bubble_chart_3 layout, a MotionLayout root with six Pallocchio children: pallocchio1
 * to pallocchio5 plus pallocchio_add. inflate produces the view tree and hands it to bind. bind
 * casts the root once, serving both rootView and motionLayout, then finds the children in a fixed
 * order. If a child is missing, bind throws a NullPointerException that names it, and no binding
 * object is built.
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

public final class BubbleChart3Binding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  /**
   * Holds the same MotionLayout instance as rootView, obtained by casting the root in bind, so
   * changes made through either reference affect one view.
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
  public final Pallocchio pallocchio5;

  @NonNull
  public final Pallocchio pallocchioAdd;

  private BubbleChart3Binding(@NonNull MotionLayout rootView, @NonNull MotionLayout motionLayout,
      @NonNull Pallocchio pallocchio1, @NonNull Pallocchio pallocchio2,
      @NonNull Pallocchio pallocchio3, @NonNull Pallocchio pallocchio4,
      @NonNull Pallocchio pallocchio5, @NonNull Pallocchio pallocchioAdd) {
    this.rootView = rootView;
    this.motionLayout = motionLayout;
    this.pallocchio1 = pallocchio1;
    this.pallocchio2 = pallocchio2;
    this.pallocchio3 = pallocchio3;
    this.pallocchio4 = pallocchio4;
    this.pallocchio5 = pallocchio5;
    this.pallocchioAdd = pallocchioAdd;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BubbleChart3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BubbleChart3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the root receive layout params from parent,
    // and the inflater returns the chart root rather than parent. A true attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.bubble_chart_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BubbleChart3Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Because the cast comes first, a root of the wrong type fails with ClassCastException
      // before any child is searched.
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

      id = R.id.pallocchio5;
      Pallocchio pallocchio5 = ViewBindings.findChildViewById(rootView, id);
      if (pallocchio5 == null) {
        break missingId;
      }

      // pallocchio_add is searched last. If pallocchio5 and pallocchio_add are both absent, only
      // pallocchio5 is named, since the first missing lookup ends the block.
      id = R.id.pallocchio_add;
      Pallocchio pallocchioAdd = ViewBindings.findChildViewById(rootView, id);
      if (pallocchioAdd == null) {
        break missingId;
      }

      return new BubbleChart3Binding((MotionLayout) rootView, motionLayout, pallocchio1,
          pallocchio2, pallocchio3, pallocchio4, pallocchio5, pallocchioAdd);
    }
    // Only a break reaches this point, so id holds the failing lookup's id, and getResourceName
    // gives its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
