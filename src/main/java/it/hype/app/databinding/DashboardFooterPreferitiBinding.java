/*
 * Exposes the views of dashboard_footer_preferiti. The ConstraintLayout root is also kept as
 * footer, alongside three image views and a text view. inflate builds the tree and calls bind.
 * bind reuses the root as footer, then finds footerImage, footerImageId, footerImageOthers and
 * footerText by ID in that order. On the first one missing it throws a NullPointerException with
 * that ID's resource name; otherwise it returns an instance whose fields are all non-null.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class DashboardFooterPreferitiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final ImageView footerImage;

  /**
   * Typed as AppCompatImageView, so the view found by footerImageId must be of that class or a
   * subclass, or assigning the lookup result throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView footerImageId;

  @NonNull
  public final ImageView footerImageOthers;

  @NonNull
  public final HypeTextView footerText;

  private DashboardFooterPreferitiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout footer, @NonNull ImageView footerImage,
      @NonNull AppCompatImageView footerImageId, @NonNull ImageView footerImageOthers,
      @NonNull HypeTextView footerText) {
    this.rootView = rootView;
    this.footer = footer;
    this.footerImage = footerImage;
    this.footerImageId = footerImageId;
    this.footerImageOthers = footerImageOthers;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardFooterPreferitiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardFooterPreferitiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dashboard_footer_preferiti, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardFooterPreferitiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root without a lookup, so it cannot trigger the missing-view path.
      ConstraintLayout footer = (ConstraintLayout) rootView;

      id = R.id.footerImage;
      ImageView footerImage = rootView.findViewById(id);
      if (footerImage == null) {
        break missingId;
      }

      // If footerImage was found but this view is not, id now holds R.id.footerImageId, and the
      // message names it rather than footerImage.
      id = R.id.footerImageId;
      AppCompatImageView footerImageId = rootView.findViewById(id);
      if (footerImageId == null) {
        break missingId;
      }

      id = R.id.footerImageOthers;
      ImageView footerImageOthers = rootView.findViewById(id);
      if (footerImageOthers == null) {
        break missingId;
      }

      id = R.id.footerText;
      HypeTextView footerText = rootView.findViewById(id);
      if (footerText == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and footer are the same ConstraintLayout.
      return new DashboardFooterPreferitiBinding((ConstraintLayout) rootView, footer, footerImage,
          footerImageId, footerImageOthers, footerText);
    }
    // Reached only by a break, when id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
