/*
 * Binds the dashboard_cards_section layout: a ConstraintLayout root holding a HypeListCardBadge, a
 * HypeTextView title and a ShimmerFrameLayout, each kept in a final field. Both inflate overloads
 * build the view tree and pass its root to bind. bind is also the entry point for a tree inflated
 * elsewhere. It resolves the three children in a fixed order and constructs the binding only when
 * all of them are present.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import it.hype.app.R;
import it.hype.app.components.dls.HypeListCardBadge;
import it.hype.components.views.HypeTextView;

public final class DashboardCardsSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeListCardBadge listCardBadge;

  @NonNull
  public final HypeTextView sectionTitle;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  private DashboardCardsSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeListCardBadge listCardBadge, @NonNull HypeTextView sectionTitle,
      @NonNull ShimmerFrameLayout shimmerView) {
    this.rootView = rootView;
    this.listCardBadge = listCardBadge;
    this.sectionTitle = sectionTitle;
    this.shimmerView = shimmerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardCardsSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardCardsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the layout params fit it. Attaching happens in the next step
    // and requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.dashboard_cards_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardCardsSectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Lookups run in field order, so when several children are absent only the first one, for
    // example list_card_badge, is reported.
    missingId: {
      id = R.id.list_card_badge;
      HypeListCardBadge listCardBadge = ViewBindings.findChildViewById(rootView, id);
      if (listCardBadge == null) {
        break missingId;
      }

      id = R.id.section_title;
      HypeTextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout, even
      // after all children were found.
      return new DashboardCardsSectionBinding((ConstraintLayout) rootView, listCardBadge,
          sectionTitle, shimmerView);
    }
    // getResourceName turns the numeric id into package:type/name text, so the failure names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
