/*
 * Binds provider_row, whose ConstraintLayout root must contain one HypeRow with the ID row.
 * Inflate builds the tree, and bind checks for that view before wrapping it.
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

public final class ProviderRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeRow row;

  /**
   * Private, so bind is the only caller, after row has been found.
   */
  private ProviderRowBinding(@NonNull ConstraintLayout rootView, @NonNull HypeRow row) {
    this.rootView = rootView;
    this.row = row;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProviderRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProviderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent, so bind gets the row's own root.
    // A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.provider_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProviderRowBinding bind(@NonNull View rootView) {
    // With a single required view no labeled block is needed. The missing case throws at once and
    // names row by its full resource name.
    int id = R.id.row;
    HypeRow row = ViewBindings.findChildViewById(rootView, id);
    if (row == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The root is cast, so any other root type throws ClassCastException even though row was
    // found.
    return new ProviderRowBinding((ConstraintLayout) rootView, row);
  }
}
