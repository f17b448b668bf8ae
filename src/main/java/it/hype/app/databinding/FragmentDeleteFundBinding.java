/*
 * Gives typed access to the fragment_delete_fund layout, whose root is a CoordinatorLayout and
 * whose only bound child is a HypeAppBar with id hypeappbar. inflate builds the tree, optionally
 * attaches it to parent, and passes the root to bind. bind returns the binding when the app bar is
 * found, and otherwise throws a NullPointerException naming the hypeappbar id.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;

public final class FragmentDeleteFundBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final HypeAppBar hypeappbar;

  private FragmentDeleteFundBinding(@NonNull CoordinatorLayout rootView,
      @NonNull HypeAppBar hypeappbar) {
    this.rootView = rootView;
    this.hypeappbar = hypeappbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteFundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root and not parent is returned. parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_delete_fund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteFundBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the exception below.
    int id;
    missingId: {
      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root; any other root type throws a
      // ClassCastException here.
      return new FragmentDeleteFundBinding((CoordinatorLayout) rootView, hypeappbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
