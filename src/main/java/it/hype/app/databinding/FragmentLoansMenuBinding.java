/*
 * Binds the fragment_loans_menu layout, exposing its ConstraintLayout root plus three children: a
 * FrameLayout, the app bar and a RecyclerView. Inflate creates the tree and passes it to bind.
 * Bind resolves each child by id and throws if any is absent. The resulting object only stores
 * references.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;

public final class FragmentLoansMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final RecyclerView list;

  /**
   * Only bind calls this, once all three lookups have returned non-null views.
   */
  private FragmentLoansMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull HypeAppBar hypeappbar, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.container = container;
    this.hypeappbar = hypeappbar;
    this.list = list;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoansMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoansMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same pattern as the other bindings: parent supplies LayoutParams, while attachment happens
    // only through the addView below.
    View root = inflater.inflate(R.layout.fragment_loans_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoansMenuBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Three lookups in a fixed order. If container is absent, it is the id reported, whatever the
    // state of the other two.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the view given to bind is not a
      // ConstraintLayout, even when all three children exist.
      return new FragmentLoansMenuBinding((ConstraintLayout) rootView, container, hypeappbar, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
