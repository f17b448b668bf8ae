/*
 * Binds the incassa_provider_row layout: a ConstraintLayout root holding a HypeRow and a separator
 * view, both resolved by id in bind after inflate builds the tree. bind throws a
 * NullPointerException naming row if it is absent, or separator if only that view is missing.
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

public final class IncassaProviderRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeRow row;

  @NonNull
  public final View separator;

  private IncassaProviderRowBinding(@NonNull ConstraintLayout rootView, @NonNull HypeRow row,
      @NonNull View separator) {
    this.rootView = rootView;
    this.row = row;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncassaProviderRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncassaProviderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view the row root for bind; a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.incassa_provider_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncassaProviderRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.row;
      HypeRow row = ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after both
      // lookups succeed.
      return new IncassaProviderRowBinding((ConstraintLayout) rootView, row, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
