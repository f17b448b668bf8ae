/*
 * Binds the dashboard_recycler_movimenti layout to typed fields for a RecyclerView and a shimmer
 * view under a FrameLayout root. Callers either use inflate, which builds the tree and calls bind,
 * or call bind on an existing view. bind resolves both children and fails with a
 * NullPointerException naming the first absent ID, so any binding it returns has both fields set.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import it.hype.app.R;

public final class DashboardRecyclerMovimentiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView favoriteList;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  private DashboardRecyclerMovimentiBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView favoriteList, @NonNull ShimmerFrameLayout shimmerView) {
    this.rootView = rootView;
    this.favoriteList = favoriteList;
    this.shimmerView = shimmerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardRecyclerMovimentiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardRecyclerMovimentiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false and added afterwards, so the returned root is
    // the layout, not parent. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.dashboard_recycler_movimenti, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardRecyclerMovimentiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A break skips the constructor and leaves id holding the ID just looked up. The message
      // then turns that ID into its resource name.
      id = R.id.favorite_list;
      RecyclerView favoriteList = ViewBindings.findChildViewById(rootView, id);
      if (favoriteList == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      return new DashboardRecyclerMovimentiBinding((FrameLayout) rootView, favoriteList,
          shimmerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
