/*
 * Binds the hype_row_bottom_banner layout, whose LinearLayoutCompat root is stored both as
 * rootView and as hypeRowBottomBanner, plus an icon and a title found by id. inflate builds the
 * tree and hands it to bind. bind checks the icon before the title and fails with a
 * NullPointerException naming the first child it cannot find.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class HypeRowBottomBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Aliases rootView, so either reference reaches the same banner container.
   */
  @NonNull
  public final LinearLayoutCompat hypeRowBottomBanner;

  @NonNull
  public final ImageView hypeRowBottomBannerIcon;

  @NonNull
  public final HypeTextView hypeRowBottomBannerTitle;

  private HypeRowBottomBannerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat hypeRowBottomBanner, @NonNull ImageView hypeRowBottomBannerIcon,
      @NonNull HypeTextView hypeRowBottomBannerTitle) {
    this.rootView = rootView;
    this.hypeRowBottomBanner = hypeRowBottomBanner;
    this.hypeRowBottomBannerIcon = hypeRowBottomBannerIcon;
    this.hypeRowBottomBannerTitle = hypeRowBottomBannerTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static HypeRowBottomBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HypeRowBottomBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes bind receive the banner root itself; a true attachToParent then requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.hype_row_bottom_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HypeRowBottomBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast rather than looked up, because findChildViewById searches only the root's
      // descendants. A root that is not a LinearLayoutCompat throws ClassCastException here.
      LinearLayoutCompat hypeRowBottomBanner = (LinearLayoutCompat) rootView;

      id = R.id.hypeRowBottomBannerIcon;
      ImageView hypeRowBottomBannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (hypeRowBottomBannerIcon == null) {
        break missingId;
      }

      id = R.id.hypeRowBottomBannerTitle;
      HypeTextView hypeRowBottomBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (hypeRowBottomBannerTitle == null) {
        break missingId;
      }

      return new HypeRowBottomBannerBinding((LinearLayoutCompat) rootView, hypeRowBottomBanner,
          hypeRowBottomBannerIcon, hypeRowBottomBannerTitle);
    }
    // Example: with the title present and the icon absent, id is still
    // R.id.hypeRowBottomBannerIcon here, so the message names the icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
