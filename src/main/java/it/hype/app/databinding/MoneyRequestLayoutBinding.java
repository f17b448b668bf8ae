/*
 * Binds money_request_layout. Its CoordinatorLayout root is also exposed as container, with a
 * HypeAppBar and a RecyclerView found by ID beneath it. Callers inflate the layout or pass an
 * existing root to bind. bind either returns a full binding or throws naming the first missing
 * child.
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

public final class MoneyRequestLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This is the same instance as rootView, because bind reuses the cast root instead of looking it
   * up.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final RecyclerView list;

  private MoneyRequestLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout container, @NonNull HypeAppBar hypeappbar,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.container = container;
    this.hypeappbar = hypeappbar;
    this.list = list;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoneyRequestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoneyRequestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens below, and only if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.money_request_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoneyRequestLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Done before any lookup, so id is first set by the hypeappbar step. A root that is not a
      // CoordinatorLayout fails here with a ClassCastException.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      // Checked after hypeappbar. With both children missing, the message names hypeappbar.
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new MoneyRequestLayoutBinding((CoordinatorLayout) rootView, container, hypeappbar,
          list);
    }
    // This is reached only through a break, at which point id holds the ID that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
