/*
 * Binds the chip_mmh layout, whose whole tree is a single Chip; the root is exposed both through
 * getRoot and as the entrate field. inflate creates the chip and bind only checks for null and
 * casts, since there are no children to find.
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

public final class ChipMmhBinding implements ViewBinding {

  @NonNull
  private final Chip rootView;

  @NonNull
  public final Chip entrate;

  private ChipMmhBinding(@NonNull Chip rootView, @NonNull Chip entrate) {
    this.rootView = rootView;
    this.entrate = entrate;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipMmhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChipMmhBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.chip_mmh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChipMmhBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced at run time, so a null root is rejected here with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup: the layout root is the chip, and the cast throws ClassCastException if a
    // different view is passed.
    Chip entrate = (Chip) rootView;

    return new ChipMmhBinding((Chip) rootView, entrate);
  }
}
