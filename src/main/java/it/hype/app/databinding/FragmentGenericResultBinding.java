/*
 * Binds the generic result layout: a title and two body texts, two buttons, two images, an app bar
 * and a remote banner, all under a ConstraintLayout root that also serves as the content field.
 * Callers reach it through inflate or by passing an inflated root to bind. bind resolves nine
 * children in order and throws for the first one missing. The banner goes through
 * DlsAlertBannerBinding.bind, which runs before the title lookup.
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

public final class FragmentGenericResultBinding implements ViewBinding {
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
   * The same object as the root view, exposed under a second name.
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
   * A nested binding built from the remote_banner view, rather than the view itself.
   */
  @NonNull
  public final DlsAlertBannerBinding remoteBanner;

  @NonNull
  public final HypeTextView titleText;

  private FragmentGenericResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeTextView body, @NonNull HypeTextView body2, @NonNull HypeButton button,
      @NonNull HypeButton buttonWhite, @NonNull ConstraintLayout content,
      @NonNull HypeAppBar hypeappbar, @NonNull ImageView imageConfirm, @NonNull ImageView logo,
      @NonNull DlsAlertBannerBinding remoteBanner, @NonNull HypeTextView titleText) {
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
  public static FragmentGenericResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGenericResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachment is left to addView below, so a true
    // attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_generic_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGenericResultBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block with its id for the error message.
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

      // content is taken from the root, not searched for, so it never triggers the missing-id
      // error. Its place in the sequence does not change which lookups run before or after it.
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
      View remoteBanner = ViewBindings.findChildViewById(rootView, id);
      if (remoteBanner == null) {
        break missingId;
      }
      // The banner is bound at once, so if its own bind throws, title_text is never checked.
      DlsAlertBannerBinding binding_remoteBanner = DlsAlertBannerBinding.bind(remoteBanner);

      id = R.id.title_text;
      HypeTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new FragmentGenericResultBinding((ConstraintLayout) rootView, body, body2, button,
          buttonWhite, content, hypeappbar, imageConfirm, logo, binding_remoteBanner, titleText);
    }
    // For example, a layout lacking both logo and title_text reports only logo, since logo is
    // looked up first and id still holds its value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
