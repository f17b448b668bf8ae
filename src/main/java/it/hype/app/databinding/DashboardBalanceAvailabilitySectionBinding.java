/*
 * Wraps the inflated dashboard_balance_availability_section layout and exposes its
 * ConstraintLayout root, a ComposeView card and a ShimmerFrameLayout as typed fields. Callers can
 * inflate the layout through either inflate overload, and both funnel into bind, or they can pass
 * an already inflated view straight to bind. bind resolves each child by id once, so the fields
 * are fixed for the object's lifetime. A missing child makes construction fail rather than leaving
 * a null field to surface later.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import it.hype.app.R;

public final class DashboardBalanceAvailabilitySectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView dashboardBalanceAvailabilityCard;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  /**
   * Private, so instances come only from bind, which guarantees that every argument was actually
   * found.
   */
  private DashboardBalanceAvailabilitySectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView dashboardBalanceAvailabilityCard,
      @NonNull ShimmerFrameLayout shimmerView) {
    this.rootView = rootView;
    this.dashboardBalanceAvailabilityCard = dashboardBalanceAvailabilityCard;
    this.shimmerView = shimmerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardBalanceAvailabilitySectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardBalanceAvailabilitySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent fixed to false and adds the view by hand below. The parent is
    // still passed so the root's layout params are built for that container. A true flag with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.dashboard_balance_availability_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardBalanceAvailabilitySectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.dashboard_balance_availability_card;
      ComposeView dashboardBalanceAvailabilityCard = ViewBindings.findChildViewById(rootView, id);
      if (dashboardBalanceAvailabilityCard == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      return new DashboardBalanceAvailabilitySectionBinding((ConstraintLayout) rootView,
          dashboardBalanceAvailabilityCard, shimmerView);
    }
    // Reached only through a break. For example, if the card is found but shimmerView is not, id
    // still holds R.id.shimmerView and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
