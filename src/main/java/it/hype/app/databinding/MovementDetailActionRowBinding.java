/*
 * Wraps the movement_detail_action_row layout, whose root view is itself a Chip, so no child is
 * looked up: getRoot and the chip field return the same Chip object.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

import it.hype.app.R;

public final class MovementDetailActionRowBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  @NonNull
  public final Chip chip;

  private MovementDetailActionRowBinding(@NonNull Chip rootView, @NonNull Chip chip) {
    this.rootView = rootView;
    this.chip = chip;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static MovementDetailActionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovementDetailActionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.movement_detail_action_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MovementDetailActionRowBinding bind(@NonNull View rootView) {
    // With no id lookup that could fail, a null root is reported at once, with the parameter name
    // as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a Chip; binding any other view here ends in ClassCastException.
    Chip chip = (Chip) rootView;

    return new MovementDetailActionRowBinding((Chip) rootView, chip);
  }
}
