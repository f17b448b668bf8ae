/*
 * Binds the dashboard_alert_banner layout, whose root is itself a HypeAlertBanner with no child
 * views to look up. bind therefore only checks for null and casts, and the alertBanner field and
 * getRoot return the same object.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAlertBanner;

public final class DashboardAlertBannerBinding implements ViewBinding {
  @NonNull
  private final HypeAlertBanner rootView;

  @NonNull
  public final HypeAlertBanner alertBanner;

  private DashboardAlertBannerBinding(@NonNull HypeAlertBanner rootView,
      @NonNull HypeAlertBanner alertBanner) {
    this.rootView = rootView;
    this.alertBanner = alertBanner;
  }

  @Override
  @NonNull
  public HypeAlertBanner getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardAlertBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardAlertBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dashboard_alert_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardAlertBannerBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is what rejects a null root. A cast of null does not fail
    // in Java, so without the check a binding holding null would be returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException here.
    HypeAlertBanner alertBanner = (HypeAlertBanner) rootView;

    return new DashboardAlertBannerBinding((HypeAlertBanner) rootView, alertBanner);
  }
}
