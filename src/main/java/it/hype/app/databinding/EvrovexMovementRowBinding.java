/*
 * Binds the evrovex_movement_row layout, whose root is the MovementRow itself, so bind does no
 * child lookups and cannot fail with a missing id.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.hype.app.R;
import it.hype.app.components.dls.MovementRow;

/**
 * element and rootView hold the same MovementRow instance. getRoot returns it typed as
 * MovementRow.
 */
public final class EvrovexMovementRowBinding implements ViewBinding {
  @NonNull
  private final MovementRow rootView;

  @NonNull
  public final MovementRow element;

  private EvrovexMovementRowBinding(@NonNull MovementRow rootView, @NonNull MovementRow element) {
    this.rootView = rootView;
    this.element = element;
  }

  @Override
  @NonNull
  public MovementRow getRoot() {
    return rootView;
  }

  @NonNull
  public static EvrovexMovementRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvrovexMovementRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the row root comes back, then adds it only if asked. Passing
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.evrovex_movement_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvrovexMovementRowBinding bind(@NonNull View rootView) {
    // Casting null would pass silently, so this check is the only thing that stops a binding with
    // null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the inflated root is not a MovementRow.
    MovementRow element = (MovementRow) rootView;

    return new EvrovexMovementRowBinding((MovementRow) rootView, element);
  }
}
