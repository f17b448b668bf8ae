/*
 * Binds the conti_open_illimity_fragment_layout layout, whose root is a ConstraintLayout, to typed
 * fields. The inflate overloads inflate that layout and hand the root to bind. bind resolves each
 * child by id in a fixed order and throws a NullPointerException naming the first id not found.
 * Two fields need no lookup by the usual route: content is the root itself, and remoteBanner wraps
 * an included view in its own RemoteConfigBannerBinding.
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
import it.hype.app.components.dls.HypeAppBar;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

public final class ContiOpenIllimityFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeTextView body;

  @NonNull
  public final HypeTextView body2;

  @NonNull
  public final HypeButton button;

  @NonNull
  public final HypeButton buttonWhite;

  /**
   * Refers to the same object as rootView, because bind fills it with the root cast to
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final ImageView imageConfirm;

  @NonNull
  public final ImageView logo;

  /**
   * Holds a nested binding for an included layout, not the included View itself.
   */
  @NonNull
  public final RemoteConfigBannerBinding remoteBanner;

  @NonNull
  public final HypeTextView titleText;

  private ContiOpenIllimityFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeTextView body, @NonNull HypeTextView body2, @NonNull HypeButton button,
      @NonNull HypeButton buttonWhite, @NonNull ConstraintLayout content,
      @NonNull HypeAppBar hypeappbar, @NonNull ImageView imageConfirm, @NonNull ImageView logo,
      @NonNull RemoteConfigBannerBinding remoteBanner, @NonNull HypeTextView titleText) {
    this.rootView = rootView;
    this.body = body;
    this.body2 = body2;
    this.button = button;
    this.buttonWhite = buttonWhite;
    this.content = content;
    this.hypeappbar = hypeappbar;
    this.imageConfirm = imageConfirm;
    this.logo = logo;
    this.remoteBanner = remoteBanner;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContiOpenIllimityFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContiOpenIllimityFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the layout root rather than the parent. The parent
    // still supplies layout params, and the root is added below only when requested.
    View root = inflater.inflate(R.layout.conti_open_illimity_fragment_layout, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContiOpenIllimityFragmentLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.body;
      HypeTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.body2;
      HypeTextView body2 = ViewBindings.findChildViewById(rootView, id);
      if (body2 == null) {
        break missingId;
      }

      id = R.id.button;
      HypeButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.buttonWhite;
      HypeButton buttonWhite = ViewBindings.findChildViewById(rootView, id);
      if (buttonWhite == null) {
        break missingId;
      }

      // No id is looked up for content, so id keeps its previous value. If the root is not a
      // ConstraintLayout, the cast throws ClassCastException instead of taking the missing-id
      // path.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.image_confirm;
      ImageView imageConfirm = ViewBindings.findChildViewById(rootView, id);
      if (imageConfirm == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.remote_banner;
      // Read first as a plain View, so a missing include is reported by id like any other view
      // before its own binding is built.
      View remoteBanner = ViewBindings.findChildViewById(rootView, id);
      if (remoteBanner == null) {
        break missingId;
      }
      // Any exception thrown inside RemoteConfigBannerBinding.bind propagates from here, not
      // through the missing-id message below.
      RemoteConfigBannerBinding binding_remoteBanner = RemoteConfigBannerBinding.bind(remoteBanner);

      id = R.id.title_text;
      HypeTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ContiOpenIllimityFragmentLayoutBinding((ConstraintLayout) rootView, body, body2,
          button, buttonWhite, content, hypeappbar, imageConfirm, logo, binding_remoteBanner,
          titleText);
    }
    // id still holds the last id assigned before the break, for example R.id.logo if only logo was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
