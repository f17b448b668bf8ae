/*
 * Binds the fragment_type_bonifico layout, exposing a FrameLayout container, a HypeAppBar and a
 * RecyclerView. Either inflate method, or a direct call to bind on an existing root, produces the
 * binding. bind checks container, hypeappbar and list in that order and throws on the first one
 * absent, so a returned binding always has all three fields set.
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

public final class FragmentTypeBonificoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as FrameLayout, so the view under the container id must be a FrameLayout, or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final RecyclerView list;

  private FragmentTypeBonificoBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentTypeBonificoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTypeBonificoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so the inflater returns the layout root that bind needs. The view is
    // added to parent below only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_type_bonifico, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTypeBonificoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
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

      // The root cast runs last, after all three children are found.
      return new FragmentTypeBonificoBinding((ConstraintLayout) rootView, container, hypeappbar,
          list);
    }
    // Example: if container exists but hypeappbar does not, id holds R.id.hypeappbar, the message
    // names it, and list is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
