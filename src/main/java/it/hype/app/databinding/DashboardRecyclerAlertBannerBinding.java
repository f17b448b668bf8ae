/*
 * Binds the dashboard_recycler_alert_banner layout, a FrameLayout holding a list alert banner and
 * a shimmer view, to typed fields. The inflate overloads create the tree and pass it to bind. bind
 * resolves both children by ID and throws a NullPointerException naming the first one that is
 * missing.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import it.hype.app.R;
import it.hype.app.components.dls.HypeListAlertBanner;

public final class DashboardRecyclerAlertBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HypeListAlertBanner listAlertBanner;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  private DashboardRecyclerAlertBannerBinding(@NonNull FrameLayout rootView,
      @NonNull HypeListAlertBanner listAlertBanner, @NonNull ShimmerFrameLayout shimmerView) {
    this.rootView = rootView;
    this.listAlertBanner = listAlertBanner;
    this.shimmerView = shimmerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardRecyclerAlertBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardRecyclerAlertBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added by hand, so the method returns the banner
    // layout itself rather than parent. parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.dashboard_recycler_alert_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardRecyclerAlertBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The banner is checked before the shimmer view, so if both are absent the message names
      // list_alert_banner.
      id = R.id.list_alert_banner;
      HypeListAlertBanner listAlertBanner = ViewBindings.findChildViewById(rootView, id);
      if (listAlertBanner == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a FrameLayout.
      return new DashboardRecyclerAlertBannerBinding((FrameLayout) rootView, listAlertBanner,
          shimmerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
