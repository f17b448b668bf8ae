/*
 * Wraps an inflated evrovex_row tree, reached through either inflate overload or by calling bind
 * on an existing view, and exposes its HypeRow child as a public field.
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
import it.hype.app.components.dls.HypeRow;

/**
 * Binds evrovex_row, whose only required child is row.
 */
public final class EvrovexRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeRow row;

  private EvrovexRowBinding(@NonNull ConstraintLayout rootView, @NonNull HypeRow row) {
    this.rootView = rootView;
    this.row = row;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvrovexRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvrovexRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root. When attachToParent
    // is true the root is added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.evrovex_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvrovexRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.row;
      HypeRow row = ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other root class throws
      // ClassCastException even though row was found.
      return new EvrovexRowBinding((ConstraintLayout) rootView, row);
    }
    // With only one lookup, id here is always R.id.row.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
