/*
 * Binds the dashboard_recycler layout, a FrameLayout holding a RecyclerView and a shimmer view, to
 * typed fields. inflate creates the tree and passes it to bind. bind finds each child by ID among
 * the root's descendants and throws a NullPointerException with the resource name of the first ID
 * it cannot resolve.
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

public final class DashboardRecyclerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView favoriteList;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  private DashboardRecyclerBinding(@NonNull FrameLayout rootView,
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
  public static DashboardRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView returns the inflated FrameLayout rather than
    // parent. Setting attachToParent to true requires a non-null parent.
    View root = inflater.inflate(R.layout.dashboard_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardRecyclerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each lookup lets the code after the labeled block name the missing view.
      // favorite_list is checked first.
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

      // Casting throws ClassCastException if the root element is not a FrameLayout.
      return new DashboardRecyclerBinding((FrameLayout) rootView, favoriteList, shimmerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
