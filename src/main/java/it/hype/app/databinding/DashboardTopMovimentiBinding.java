/*
 * Binds the dashboard_top_movimenti layout, whose root is a LinearLayout, to a text view and to
 * the root itself under a second name. inflate builds the tree and calls bind. bind requires the
 * data child and throws a NullPointerException with its resource name if it is missing.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class DashboardTopMovimentiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HypeTextView data;

  @NonNull
  public final LinearLayout element;

  private DashboardTopMovimentiBinding(@NonNull LinearLayout rootView, @NonNull HypeTextView data,
      @NonNull LinearLayout element) {
    this.rootView = rootView;
    this.data = data;
    this.element = element;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardTopMovimentiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardTopMovimentiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so the LinearLayout is returned rather
    // than parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dashboard_top_movimenti, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardTopMovimentiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.data;
      HypeTextView data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      // element is not looked up. It is the root cast to LinearLayout, so element and getRoot
      // return the same view. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout element = (LinearLayout) rootView;

      return new DashboardTopMovimentiBinding((LinearLayout) rootView, data, element);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
