/*
 * Binds the base_bubble_chart_0 layout, a MotionLayout root with three required Pallocchio
 * children: pallocchio1, pallocchio2 and pallocchio_add. Compared with the 0_0 binding, it adds
 * pallocchio2 and one more lookup. bind casts the root to MotionLayout up front, stores it both as
 * rootView and as motionLayout, then checks the three ids in order. It returns a binding only when
 * all three are present.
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

public final class BaseBubbleChart0Binding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final Pallocchio pallocchio1;

  /**
   * Looked up between pallocchio1 and pallocchio_add, so an absent pallocchio2 stops bind before
   * pallocchio_add is searched.
   */
  @NonNull
  public final Pallocchio pallocchio2;

  @NonNull
  public final Pallocchio pallocchioAdd;

  private BaseBubbleChart0Binding(@NonNull MotionLayout rootView,
      @NonNull MotionLayout motionLayout, @NonNull Pallocchio pallocchio1,
      @NonNull Pallocchio pallocchio2, @NonNull Pallocchio pallocchioAdd) {
    this.rootView = rootView;
    this.motionLayout = motionLayout;
    this.pallocchio1 = pallocchio1;
    this.pallocchio2 = pallocchio2;
    this.pallocchioAdd = pallocchioAdd;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseBubbleChart0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseBubbleChart0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_bubble_chart_0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseBubbleChart0Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    MotionLayout motionLayout = (MotionLayout) rootView;
    // The root has already been cast, so any ClassCastException comes before these three lookups,
    // which all search below the root's children.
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

      // If pallocchio1 and pallocchio2 exist but pallocchio_add does not, id is
      // R.id.pallocchio_add at the break, and the message names that id.
      id = R.id.pallocchio_add;
      Pallocchio pallocchioAdd = ViewBindings.findChildViewById(rootView, id);
      if (pallocchioAdd == null) {
        break missingId;
      }

      return new BaseBubbleChart0Binding((MotionLayout) rootView, motionLayout, pallocchio1,
          pallocchio2, pallocchioAdd);
    }
    // Reached only through a break from the labeled block above. id then holds the first
    // Pallocchio id that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
