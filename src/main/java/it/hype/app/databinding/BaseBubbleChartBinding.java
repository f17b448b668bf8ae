/*
 * Wraps the base_bubble_chart layout, whose root is a MotionLayout, and exposes that root and four
 * Pallocchio children as typed fields. Inflating builds the view tree and hands it to bind. bind
 * looks the children up one by one in field order and builds the holder only when all four are
 * found; otherwise it throws naming the first missing id.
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

public final class BaseBubbleChartBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself instead of searching for a child.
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
  public final Pallocchio pallocchioAdd;

  private BaseBubbleChartBinding(@NonNull MotionLayout rootView,
      @NonNull MotionLayout motionLayout, @NonNull Pallocchio pallocchio1,
      @NonNull Pallocchio pallocchio2, @NonNull Pallocchio pallocchio3,
      @NonNull Pallocchio pallocchioAdd) {
    this.rootView = rootView;
    this.motionLayout = motionLayout;
    this.pallocchio1 = pallocchio1;
    this.pallocchio2 = pallocchio2;
    this.pallocchio3 = pallocchio3;
    this.pallocchioAdd = pallocchioAdd;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseBubbleChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseBubbleChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent only supplies layout params; attaching happens explicitly
    // below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.base_bubble_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseBubbleChartBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    MotionLayout motionLayout = (MotionLayout) rootView;

    int id;
    missingId: {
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

      id = R.id.pallocchio_add;
      Pallocchio pallocchioAdd = ViewBindings.findChildViewById(rootView, id);
      if (pallocchioAdd == null) {
        break missingId;
      }

      // Casting the root again cannot fail here, since the same cast already succeeded at the top
      // of bind.
      return new BaseBubbleChartBinding((MotionLayout) rootView, motionLayout, pallocchio1,
          pallocchio2, pallocchio3, pallocchioAdd);
    }
    // id still holds the last value assigned before the break. If pallocchio1 and pallocchio2 are
    // found but pallocchio3 is not, the message names pallocchio3 as a resource name of the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
