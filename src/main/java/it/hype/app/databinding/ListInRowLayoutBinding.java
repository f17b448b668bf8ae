/*
 * Binds R.layout.list_in_row_layout, a ConstraintLayout root with one RecyclerView child. inflate
 * builds the tree and passes its root to bind, which returns a binding only if the list is found.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;

public final class ListInRowLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listOfItem;

  private ListInRowLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listOfItem) {
    this.rootView = rootView;
    this.listOfItem = listOfItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListInRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListInRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the returned view is the layout root, which is the
    // object bind expects. When attaching is requested, it is done afterwards through addView.
    View root = inflater.inflate(R.layout.list_in_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListInRowLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      // With a single lookup, any failure reports R.id.list_of_item. The caller gets a
      // NullPointerException carrying the resource name, never a null return.
      id = R.id.list_of_item;
      RecyclerView listOfItem = ViewBindings.findChildViewById(rootView, id);
      if (listOfItem == null) {
        break missingId;
      }

      return new ListInRowLayoutBinding((ConstraintLayout) rootView, listOfItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
