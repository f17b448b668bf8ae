/*
 * Binds the fragment_dashboard2 layout: a CoordinatorLayout root holding a refresh container, app
 * bar areas and a set of dashboard sections. Most sections are included layouts, so bind finds
 * each one as a plain View and wraps it in that section's own binding class. The Compose hosts,
 * the refresh layout and the app bar layout are stored directly. The root serves both as getRoot()
 * and as dashboardCoordLayout, and lookups stop at the first missing id, which the exception then
 * names.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import it.hype.app.R;

public final class FragmentDashboard2Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final DashboardAlertBannerSectionBinding alertBannersBlock;

  @NonNull
  public final ComposeView appBar;

  @NonNull
  public final DashboardBalanceAvailabilitySectionBinding balanceAvailabilityBlock;

  @NonNull
  public final CoordinatorLayout dashboardCoordLayout;

  @NonNull
  public final ComposeView dashboardEmptyStateCard;

  @NonNull
  public final DashboardMovementsSectionBinding lastMovementsBlock;

  @NonNull
  public final LinearLayoutCompat linearLayoutDashboard;

  @NonNull
  public final RequestRowLayoutBinding pendingRequest;

  @NonNull
  public final DashboardRadarSectionBinding radarBlock;

  @NonNull
  public final DashboardCardsSectionBinding remoteCardsBlock;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppBarLayout toolbar;

  @NonNull
  public final DashboardWolfHintBinding wolfHintBlock;

  @NonNull
  public final DashboardWolfProspectHintBinding wolfProspectHintBlock;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument reaches it null.
   */
  private FragmentDashboard2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull DashboardAlertBannerSectionBinding alertBannersBlock, @NonNull ComposeView appBar,
      @NonNull DashboardBalanceAvailabilitySectionBinding balanceAvailabilityBlock,
      @NonNull CoordinatorLayout dashboardCoordLayout, @NonNull ComposeView dashboardEmptyStateCard,
      @NonNull DashboardMovementsSectionBinding lastMovementsBlock,
      @NonNull LinearLayoutCompat linearLayoutDashboard, @NonNull RequestRowLayoutBinding pendingRequest,
      @NonNull DashboardRadarSectionBinding radarBlock, @NonNull DashboardCardsSectionBinding remoteCardsBlock,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull AppBarLayout toolbar,
      @NonNull DashboardWolfHintBinding wolfHintBlock,
      @NonNull DashboardWolfProspectHintBinding wolfProspectHintBlock) {
    this.rootView = rootView;
    this.alertBannersBlock = alertBannersBlock;
    this.appBar = appBar;
    this.balanceAvailabilityBlock = balanceAvailabilityBlock;
    this.dashboardCoordLayout = dashboardCoordLayout;
    this.dashboardEmptyStateCard = dashboardEmptyStateCard;
    this.lastMovementsBlock = lastMovementsBlock;
    this.linearLayoutDashboard = linearLayoutDashboard;
    this.pendingRequest = pendingRequest;
    this.radarBlock = radarBlock;
    this.remoteCardsBlock = remoteCardsBlock;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.wolfHintBlock = wolfHintBlock;
    this.wolfProspectHintBlock = wolfProspectHintBlock;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboard2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboard2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout root, not the parent, is returned. addView then
    // attaches it when asked, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_dashboard2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboard2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run top to bottom in this order; if alert_banners_block and app_bar were both
      // missing, only alert_banners_block would be reported.
      id = R.id.alert_banners_block;
      View alertBannersBlock = ViewBindings.findChildViewById(rootView, id);
      if (alertBannersBlock == null) {
        break missingId;
      }
      // Each section is wrapped right after it is found, so sub-bindings are created in lookup
      // order. An exception inside one leaves this method before later sections are checked.
      DashboardAlertBannerSectionBinding binding_alertBannersBlock = DashboardAlertBannerSectionBinding.bind(alertBannersBlock);

      id = R.id.app_bar;
      ComposeView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.balance_availability_block;
      View balanceAvailabilityBlock = ViewBindings.findChildViewById(rootView, id);
      if (balanceAvailabilityBlock == null) {
        break missingId;
      }
      DashboardBalanceAvailabilitySectionBinding binding_balanceAvailabilityBlock = DashboardBalanceAvailabilitySectionBinding.bind(balanceAvailabilityBlock);

      // Taken from the root rather than looked up, because findChildViewById only searches below
      // the root and would not match the root itself.
      CoordinatorLayout dashboardCoordLayout = (CoordinatorLayout) rootView;

      id = R.id.dashboard_empty_state_card;
      ComposeView dashboardEmptyStateCard = ViewBindings.findChildViewById(rootView, id);
      if (dashboardEmptyStateCard == null) {
        break missingId;
      }

      id = R.id.last_movements_block;
      View lastMovementsBlock = ViewBindings.findChildViewById(rootView, id);
      if (lastMovementsBlock == null) {
        break missingId;
      }
      DashboardMovementsSectionBinding binding_lastMovementsBlock = DashboardMovementsSectionBinding.bind(lastMovementsBlock);

      id = R.id.linear_layout_dashboard;
      LinearLayoutCompat linearLayoutDashboard = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDashboard == null) {
        break missingId;
      }

      id = R.id.pending_request;
      View pendingRequest = ViewBindings.findChildViewById(rootView, id);
      if (pendingRequest == null) {
        break missingId;
      }
      RequestRowLayoutBinding binding_pendingRequest = RequestRowLayoutBinding.bind(pendingRequest);

      id = R.id.radar_block;
      View radarBlock = ViewBindings.findChildViewById(rootView, id);
      if (radarBlock == null) {
        break missingId;
      }
      DashboardRadarSectionBinding binding_radarBlock = DashboardRadarSectionBinding.bind(radarBlock);

      id = R.id.remote_cards_block;
      View remoteCardsBlock = ViewBindings.findChildViewById(rootView, id);
      if (remoteCardsBlock == null) {
        break missingId;
      }
      DashboardCardsSectionBinding binding_remoteCardsBlock = DashboardCardsSectionBinding.bind(remoteCardsBlock);

      // The generic result is cast at this assignment, so a view with this id but of another type
      // fails with ClassCastException rather than by breaking out.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppBarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.wolf_hint_block;
      View wolfHintBlock = ViewBindings.findChildViewById(rootView, id);
      if (wolfHintBlock == null) {
        break missingId;
      }
      DashboardWolfHintBinding binding_wolfHintBlock = DashboardWolfHintBinding.bind(wolfHintBlock);

      id = R.id.wolf_prospect_hint_block;
      View wolfProspectHintBlock = ViewBindings.findChildViewById(rootView, id);
      if (wolfProspectHintBlock == null) {
        break missingId;
      }
      DashboardWolfProspectHintBinding binding_wolfProspectHintBlock = DashboardWolfProspectHintBinding.bind(wolfProspectHintBlock);

      // The root is cast a second time for the private root field; both casts yield the same
      // reference as dashboardCoordLayout.
      return new FragmentDashboard2Binding((CoordinatorLayout) rootView, binding_alertBannersBlock,
          appBar, binding_balanceAvailabilityBlock, dashboardCoordLayout,
          dashboardEmptyStateCard, binding_lastMovementsBlock, linearLayoutDashboard,
          binding_pendingRequest, binding_radarBlock, binding_remoteCardsBlock, swipeRefreshLayout,
          toolbar, binding_wolfHintBlock, binding_wolfProspectHintBlock);
    }
    // The name is resolved only on this failure path, not per lookup; for a missing toolbar the
    // message ends with a name in package:id/toolbar form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
