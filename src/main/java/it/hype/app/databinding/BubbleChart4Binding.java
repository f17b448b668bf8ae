/*
 * Binds the bubble_chart_4 layout: a MotionLayout root plus seven Pallocchio children, pallocchio1
 * to pallocchio6 and pallocchio_add. inflate creates the tree and calls bind, and bind can also be
 * given a root that was inflated elsewhere. bind casts the root first, then searches the children
 * in a fixed order and builds the binding only when every one is found. Otherwise it throws a
 * NullPointerException naming the first id that was missing.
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

public final class BubbleChart4Binding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  /**
   * Same object as rootView: bind fills both from one cast of the root, with no child lookup.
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
  public final Pallocchio pallocchio6;

  @NonNull
  public final Pallocchio pallocchioAdd;

  private BubbleChart4Binding(@NonNull MotionLayout rootView, @NonNull MotionLayout motionLayout,
      @NonNull Pallocchio pallocchio1, @NonNull Pallocchio pallocchio2,
      @NonNull Pallocchio pallocchio3, @NonNull Pallocchio pallocchio4,
      @NonNull Pallocchio pallocchio5, @NonNull Pallocchio pallocchio6,
      @NonNull Pallocchio pallocchioAdd) {
    this.rootView = rootView;
    this.motionLayout = motionLayout;
    this.pallocchio1 = pallocchio1;
    this.pallocchio2 = pallocchio2;
    this.pallocchio3 = pallocchio3;
    this.pallocchio4 = pallocchio4;
    this.pallocchio5 = pallocchio5;
    this.pallocchio6 = pallocchio6;
    this.pallocchioAdd = pallocchioAdd;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BubbleChart4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BubbleChart4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to build the root's layout params, and false keeps
    // the return value the chart root. attachToParent true then attaches it by addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.bubble_chart_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BubbleChart4Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Done before the lookups, so a root that is not a MotionLayout throws ClassCastException
      // and no child is searched.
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

      id = R.id.pallocchio6;
      Pallocchio pallocchio6 = ViewBindings.findChildViewById(rootView, id);
      if (pallocchio6 == null) {
        break missingId;
      }

      // Last of the seven lookups. For example, if only pallocchio6 is absent, the block breaks
      // with id at R.id.pallocchio6, and pallocchio_add is never searched.
      id = R.id.pallocchio_add;
      Pallocchio pallocchioAdd = ViewBindings.findChildViewById(rootView, id);
      if (pallocchioAdd == null) {
        break missingId;
      }

      return new BubbleChart4Binding((MotionLayout) rootView, motionLayout, pallocchio1, pallocchio2,
          pallocchio3, pallocchio4, pallocchio5, pallocchio6, pallocchioAdd);
    }
    // Only reachable by a break, so id is the first missing child's id, rendered by
    // getResourceName in its package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
