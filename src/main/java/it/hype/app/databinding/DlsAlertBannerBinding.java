/*
 * Inflates the alert banner layout and resolves its close icon, image, title, body and recycler
 * into final fields once, so callers use them without further lookups. Both inflate overloads
 * inflate without attaching, add the root to parent only when asked, and then go through bind.
 * bind looks up each required child in turn and throws on the first one that is absent, so a
 * returned binding always has every field set.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

/**
 * Binds dls_alert_banner, whose root must be a ConstraintLayout; element is that root. The layout
 * also holds the recycler that HypeListAlertBanner fills.
 */
public final class DlsAlertBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView alertBannerCloseIcon;

  @NonNull
  public final HypeTextView body;

  @NonNull
  public final ConstraintLayout element;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final HypeTextView title;

  private DlsAlertBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView alertBannerCloseIcon, @NonNull HypeTextView body,
      @NonNull ConstraintLayout element, @NonNull ImageView image, @NonNull RecyclerView recycler,
      @NonNull HypeTextView title) {
    this.rootView = rootView;
    this.alertBannerCloseIcon = alertBannerCloseIcon;
    this.body = body;
    this.element = element;
    this.image = image;
    this.recycler = recycler;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlsAlertBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlsAlertBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView afterwards gives the same result as
    // attaching directly, but a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dls_alert_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlsAlertBannerBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so when a lookup breaks out of the block, the
    // exception can name the view that was missing.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the exception
    // below.
    missingId: {
      id = R.id.alert_banner_close_icon;
      ImageView alertBannerCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertBannerCloseIcon == null) {
        break missingId;
      }

      id = R.id.body;
      HypeTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of any other type throws
      // ClassCastException here, after the close icon and body have already been found.
      ConstraintLayout element = (ConstraintLayout) rootView;

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.title;
      HypeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DlsAlertBannerBinding((ConstraintLayout) rootView, alertBannerCloseIcon, body,
          element, image, recycler, title);
    }
    // getResourceName gives the id as package:type/name, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
