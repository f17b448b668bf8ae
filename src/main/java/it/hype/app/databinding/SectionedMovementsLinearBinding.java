/*
 * Binds the sectioned_movements_linear layout, a ConstraintLayout with a text view under data and
 * a LinearLayout under movements_list. inflate forwards the inflated root to bind, which checks
 * data then movements_list and throws a NullPointerException naming the first missing id.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class SectionedMovementsLinearBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeTextView data;

  /**
   * Exposed as a LinearLayout, so code holding this binding can add or remove child views in it
   * directly.
   */
  @NonNull
  public final LinearLayout movementsList;

  private SectionedMovementsLinearBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeTextView data, @NonNull LinearLayout movementsList) {
    this.rootView = rootView;
    this.data = data;
    this.movementsList = movementsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionedMovementsLinearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionedMovementsLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return this layout root for bind; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.sectioned_movements_linear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionedMovementsLinearBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.data;
      HypeTextView data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.movements_list;
      LinearLayout movementsList = ViewBindings.findChildViewById(rootView, id);
      if (movementsList == null) {
        break missingId;
      }

      // Both lookups succeeded; the ConstraintLayout cast throws ClassCastException if bind was
      // given a root of another type.
      return new SectionedMovementsLinearBinding((ConstraintLayout) rootView, data, movementsList);
    }
    // If both ids are absent, only data is reported, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
