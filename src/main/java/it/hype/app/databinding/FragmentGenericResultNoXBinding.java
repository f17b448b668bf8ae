/*
 * Holds typed references to the views of the fragment_generic_result_no_x layout, so callers need
 * no id lookups of their own. Callers get an instance from inflate, which inflates the layout and
 * passes its root to bind, or they call bind directly on a view already inflated from that layout.
 * bind looks up each required child by id in a fixed order and throws at the first one that is
 * absent. Once the object is built, every field is set and none of them changes.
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

public final class FragmentGenericResultNoXBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; the content field holds this same
   * object.
   */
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
   * Not a child lookup: bind assigns the root view itself here, so content and getRoot() return
   * the same ConstraintLayout.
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
   * Binding for the nested banner, built in bind from the view found under R.id.remote_banner
   * rather than kept as a plain view.
   */
  @NonNull
  public final DlsAlertBannerBinding remoteBanner;

  @NonNull
  public final HypeTextView titleText;

  private FragmentGenericResultNoXBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentGenericResultNoXBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root gets no layout params from a parent and
    // the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGenericResultNoXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays out of the inflater call so that the returned view is always the layout's
    // own root, which bind needs. The parent, when given, only supplies layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_generic_result_no_x, parent, false);
    // If attachToParent is true with a null parent, addView fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGenericResultNoXBinding bind(@NonNull View rootView) {
    // Each step stores the id before its lookup, so when a lookup returns null and breaks out of
    // the block, id still names the view that was not found.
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

      // The root is reused as content without a lookup, so no id check runs for it; the cast
      // throws ClassCastException if the root is not a ConstraintLayout.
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
      // Reached only when the banner view exists; DlsAlertBannerBinding.bind resolves the banner's
      // own children.
      DlsAlertBannerBinding binding_remoteBanner = DlsAlertBannerBinding.bind(remoteBanner);

      id = R.id.title_text;
      HypeTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all nine lookups have succeeded.
      return new FragmentGenericResultNoXBinding((ConstraintLayout) rootView, body, body2, button,
          buttonWhite, content, hypeappbar, imageConfirm, logo, binding_remoteBanner, titleText);
    }
    // Example: if body and body2 are found but button is not, id still holds R.id.button here, and
    // the message ends with that resource's full name as returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
