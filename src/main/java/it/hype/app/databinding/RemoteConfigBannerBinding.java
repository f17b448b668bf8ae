/*
 * Binds remote_config_banner: a ConstraintLayout root, also exposed as remoteBanner, holding a
 * body text, a title text, a close image and an icon image. bind looks up four children by id in a
 * fixed order and throws, naming the first one absent. The root alias is taken by cast rather than
 * by lookup.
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
import it.hype.components.views.HypeTextView;

public final class RemoteConfigBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeTextView body;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView icon;

  /**
   * The same object as rootView; bind fills it by casting the root, not by searching for an id.
   */
  @NonNull
  public final ConstraintLayout remoteBanner;

  @NonNull
  public final HypeTextView title;

  private RemoteConfigBannerBinding(@NonNull ConstraintLayout rootView, @NonNull HypeTextView body,
      @NonNull ImageView btnClose, @NonNull ImageView icon,
      @NonNull ConstraintLayout remoteBanner, @NonNull HypeTextView title) {
    this.rootView = rootView;
    this.body = body;
    this.btnClose = btnClose;
    this.icon = icon;
    this.remoteBanner = remoteBanner;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoteConfigBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so parent only lends layout params, then adds the root when asked. A true
   * flag with a null parent fails at addView.
   */
  @NonNull
  public static RemoteConfigBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.remote_config_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoteConfigBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The order body, btn_close, icon, title decides which id a failure reports. For example, with
    // both icon and title absent, only icon is named.
    missingId: {
      id = R.id.body;
      HypeTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // This cast sits between the icon and title lookups. A root that is not a ConstraintLayout
      // therefore throws ClassCastException only after body, btn_close and icon were found, and
      // before title is checked.
      ConstraintLayout remoteBanner = (ConstraintLayout) rootView;

      id = R.id.title;
      HypeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new RemoteConfigBannerBinding((ConstraintLayout) rootView, body, btnClose, icon,
          remoteBanner, title);
    }
    // Reached only via break; the id left in place is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
