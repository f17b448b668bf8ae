/*
 * Binds the data_layout layout in the same way as its numbered sibling. Inflation feeds bind,
 * which requires a data text view below the root and stores the root ConstraintLayout both as
 * rootView and as element. Any caller can also use bind alone on a view that was inflated
 * elsewhere.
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
import it.hype.components.views.HypeTextView;

public final class DataLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeTextView data;

  @NonNull
  public final ConstraintLayout element;

  private DataLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull HypeTextView data,
      @NonNull ConstraintLayout element) {
    this.rootView = rootView;
    this.data = data;
    this.element = element;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so the parent only contributes layout
    // parameters unless the flag is true.
    View root = inflater.inflate(R.layout.data_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataLayoutBinding bind(@NonNull View rootView) {
    // A missing required child view leaves the block with its ID for the error message.
    int id;
    missingId: {
      id = R.id.data;
      HypeTextView data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      // The root is cast twice, once here and once for rootView, so a root that is not a
      // ConstraintLayout throws ClassCastException.
      ConstraintLayout element = (ConstraintLayout) rootView;

      return new DataLayoutBinding((ConstraintLayout) rootView, data, element);
    }
    // Only the id of the first absent view reaches the message, because the labelled block stops
    // at the first null lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
