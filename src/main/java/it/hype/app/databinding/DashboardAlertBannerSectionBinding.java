/*
 * Holds the two views of the dashboard_alert_banner_section layout under a ConstraintLayout root:
 * a RecyclerView list and a material TabLayout. inflate creates the layout, optionally attaches
 * it, and calls bind. bind looks up the list first and then the indicator, and the first one not
 * found is named in a NullPointerException. Neither view is configured by this binding; it only
 * holds the references.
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

import com.google.android.material.tabs.TabLayout;

import it.hype.app.R;

public final class DashboardAlertBannerSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView alertBannersList;

  @NonNull
  public final TabLayout indicator;

  private DashboardAlertBannerSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView alertBannersList, @NonNull TabLayout indicator) {
    this.rootView = rootView;
    this.alertBannersList = alertBannersList;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardAlertBannerSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardAlertBannerSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the layout root, which bind needs; the parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.dashboard_alert_banner_section, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardAlertBannerSectionBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // If both views are missing, only alert_banners_list is reported, because the block breaks at
    // the first null and id is not advanced.
    missingId: {
      id = R.id.alert_banners_list;
      RecyclerView alertBannersList = ViewBindings.findChildViewById(rootView, id);
      if (alertBannersList == null) {
        break missingId;
      }

      id = R.id.indicator;
      TabLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new DashboardAlertBannerSectionBinding((ConstraintLayout) rootView, alertBannersList,
          indicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
