/*
 * Binds the dashboard_recycler_tablayout layout, a ConstraintLayout containing a RecyclerView, a
 * TabLayout and a shimmer view, to typed fields. inflate creates the tree and calls bind. bind
 * looks up the three children by ID in field order and builds the binding only when all are found;
 * otherwise it throws a NullPointerException naming the first missing one.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

import it.hype.app.R;

public final class DashboardRecyclerTablayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView favoriteList;

  @NonNull
  public final TabLayout indicator;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  private DashboardRecyclerTablayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView favoriteList, @NonNull TabLayout indicator,
      @NonNull ShimmerFrameLayout shimmerView) {
    this.rootView = rootView;
    this.favoriteList = favoriteList;
    this.indicator = indicator;
    this.shimmerView = shimmerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardRecyclerTablayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardRecyclerTablayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps parent's layout params while returning
    // the ConstraintLayout itself. A null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.dashboard_recycler_tablayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardRecyclerTablayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run favorite_list, then indicator, then shimmerView. id is updated before each, so
      // when several are absent the first in this order is reported.
      id = R.id.favorite_list;
      RecyclerView favoriteList = ViewBindings.findChildViewById(rootView, id);
      if (favoriteList == null) {
        break missingId;
      }

      id = R.id.indicator;
      TabLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new DashboardRecyclerTablayoutBinding((ConstraintLayout) rootView, favoriteList,
          indicator, shimmerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
