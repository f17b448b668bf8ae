/*
 * Binds the vedi_tutti_layout_no_margin layout: the ConstraintLayout root, exposed both as
 * rootView and as element, and one HypeTextView child named data. inflate builds the layout
 * without attaching, adds it to parent on request, and hands it to bind. bind needs data to be
 * present under the root; otherwise it throws before any instance exists.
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

public final class VediTuttiLayoutNoMarginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeTextView data;

  @NonNull
  public final ConstraintLayout element;

  private VediTuttiLayoutNoMarginBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeTextView data, @NonNull ConstraintLayout element) {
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
  public static VediTuttiLayoutNoMarginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VediTuttiLayoutNoMarginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vedi_tutti_layout_no_margin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VediTuttiLayoutNoMarginBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with id set to that view's id.
    int id;
    missingId: {
      // data is the only child looked up, so it is the only id the error message below can name.
      id = R.id.data;
      HypeTextView data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      // No lookup is needed for element because it is the root itself; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout element = (ConstraintLayout) rootView;

      return new VediTuttiLayoutNoMarginBinding((ConstraintLayout) rootView, data, element);
    }
    // Turns the numeric id into its resource name so the exception text shows the view's id, for
    // example a name ending in id/data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
