/*
 * Gives typed access to the dashboard_badge_tile_section layout: a ConstraintLayout root with a
 * RecyclerView of badges, a section title and a ShimmerFrameLayout from the Facebook Shimmer
 * library. The inflate overloads create the layout and call bind. bind resolves the three views by
 * id in order and throws a NullPointerException with the resource name of the first missing one.
 * The binding only stores the references and does not configure the shimmer or the list.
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

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class DashboardBadgeTileSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView badgeList;

  @NonNull
  public final HypeTextView sectionTitle;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  private DashboardBadgeTileSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView badgeList, @NonNull HypeTextView sectionTitle,
      @NonNull ShimmerFrameLayout shimmerView) {
    this.rootView = rootView;
    this.badgeList = badgeList;
    this.sectionTitle = sectionTitle;
    this.shimmerView = shimmerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardBadgeTileSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardBadgeTileSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns this layout's root rather than the parent; the
    // parent, if given, only supplies layout params here.
    View root = inflater.inflate(R.layout.dashboard_badge_tile_section, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardBadgeTileSectionBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.badge_list;
      RecyclerView badgeList = ViewBindings.findChildViewById(rootView, id);
      if (badgeList == null) {
        break missingId;
      }

      id = R.id.section_title;
      HypeTextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      // The view under this id must be a ShimmerFrameLayout or a subclass, otherwise the
      // assignment throws ClassCastException rather than taking the missing-id path.
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root cast still throws if the root is
      // not a ConstraintLayout.
      return new DashboardBadgeTileSectionBinding((ConstraintLayout) rootView, badgeList,
          sectionTitle, shimmerView);
    }
    // Uses the id left by the break, for instance R.id.shimmerView when only the shimmer view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
