/*
 * Binds the dashboard_favorite_footer layout: a ConstraintLayout root with two ImageView children,
 * badgeImage and profileImage. The root is exposed twice, through getRoot and as footer, because
 * the footer is the root view itself. inflate builds the tree and defers to bind, which looks up
 * the two images by id and fails if either is absent.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;

public final class DashboardFavoriteFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final ImageView profileImage;

  private DashboardFavoriteFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView badgeImage, @NonNull ConstraintLayout footer,
      @NonNull ImageView profileImage) {
    this.rootView = rootView;
    this.badgeImage = badgeImage;
    this.footer = footer;
    this.profileImage = profileImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardFavoriteFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardFavoriteFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. The parent only shapes the layout params, and attaching is done in the
    // next step.
    View root = inflater.inflate(R.layout.dashboard_favorite_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardFavoriteFooterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Checked in the order badgeImage, then profileImage. Only the first missing one is reported.
    missingId: {
      id = R.id.badgeImage;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      // footer needs no lookup or null check because it is the root itself. The cast throws
      // ClassCastException if the root is not a ConstraintLayout, and it runs before profileImage
      // is looked up.
      ConstraintLayout footer = (ConstraintLayout) rootView;

      id = R.id.profileImage;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      return new DashboardFavoriteFooterBinding((ConstraintLayout) rootView, badgeImage, footer,
          profileImage);
    }
    // For example, if badgeImage exists but profileImage does not, id holds R.id.profileImage here
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
