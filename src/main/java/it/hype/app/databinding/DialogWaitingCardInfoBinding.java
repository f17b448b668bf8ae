/*
 * Binds the dialog_waiting_card_info layout, rooted in a CoordinatorLayout, to typed references
 * for its app bar and its sections list. inflate builds the tree and passes it to bind, which
 * finds each child by id in turn and throws if any is missing, so both public fields are non-null
 * once an instance exists.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;

public final class DialogWaitingCardInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final RecyclerView recyclerViewSections;

  private DialogWaitingCardInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull HypeAppBar hypeappbar, @NonNull RecyclerView recyclerViewSections) {
    this.rootView = rootView;
    this.hypeappbar = hypeappbar;
    this.recyclerViewSections = recyclerViewSections;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWaitingCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree with no parent, so the root gets no parent-derived layout
    // params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWaitingCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_waiting_card_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWaitingCardInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run app bar first, then the list; the first failure leaves the block, the message
    // names that id, and later views are not searched.
    missingId: {
      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.recycler_view_sections;
      RecyclerView recyclerViewSections = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSections == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, otherwise this cast throws ClassCastException.
      return new DialogWaitingCardInfoBinding((CoordinatorLayout) rootView, hypeappbar,
          recyclerViewSections);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
