/*
 * Binds the movement_detail_row_new layout: a ConstraintLayout root holding one HypeDetailRow
 * under the detailrow id. inflate builds the layout and hands it to bind, which returns a binding
 * only when that child is present and otherwise throws with the id's resource name.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeDetailRow;

public final class MovementDetailRowNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeDetailRow detailrow;

  private MovementDetailRowNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeDetailRow detailrow) {
    this.rootView = rootView;
    this.detailrow = detailrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MovementDetailRowNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovementDetailRowNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the next step so that the view handed to bind is the row's root,
    // while the parent still shapes its layout params.
    View root = inflater.inflate(R.layout.movement_detail_row_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MovementDetailRowNewBinding bind(@NonNull View rootView) {
    // A missing child breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.detailrow;
      // The id is the same one the more-info row uses, but here the result is typed HypeDetailRow,
      // so a view of another type under that id fails with ClassCastException on assignment.
      HypeDetailRow detailrow = ViewBindings.findChildViewById(rootView, id);
      if (detailrow == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root throws ClassCastException here.
      return new MovementDetailRowNewBinding((ConstraintLayout) rootView, detailrow);
    }
    // Only one id is looked up, so the message can only name detailrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
