/*
 * Wraps the dashboard_favorite_contact_row layout, whose root is a single ImageView exposed both
 * as the root and as image, so the two are the same object. inflate builds the view and hands it
 * to bind, which only checks and casts it.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.hype.app.R;

public final class DashboardFavoriteContactRowBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView image;

  private DashboardFavoriteContactRowBinding(@NonNull ImageView rootView,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardFavoriteContactRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardFavoriteContactRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and attaches manually. A true flag with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.dashboard_favorite_contact_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardFavoriteContactRowBinding bind(@NonNull View rootView) {
    // Runtime null guard, since @NonNull is only an annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the layout has one view. The cast fails with
    // ClassCastException if that view is not an ImageView.
    ImageView image = (ImageView) rootView;

    return new DashboardFavoriteContactRowBinding((ImageView) rootView, image);
  }
}
