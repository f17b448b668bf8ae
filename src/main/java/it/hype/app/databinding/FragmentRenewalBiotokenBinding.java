/*
 * Binds the biotoken renewal layout: the root ConstraintLayout, a scroll view, a password field, a
 * confirm button and the surrounding text, image and app bar. inflate inflates the layout
 * detached, attaches it by hand if asked, and passes the root to bind. bind looks up each child by
 * id in field order and builds the binding only when every lookup succeeds; otherwise it throws
 * with the first missing id's resource name. The container field is the root view itself rather
 * than a separate child, so container and getRoot return the same object.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.views.hypetextfield.PasswordInputField;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

public final class FragmentRenewalBiotokenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeTextView body;

  @NonNull
  public final HypeButton btnConfirm;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView environment;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final PasswordInputField passwd;

  @NonNull
  public final ScrollView scrollView;

  private FragmentRenewalBiotokenBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeTextView body, @NonNull HypeButton btnConfirm,
      @NonNull ConstraintLayout container, @NonNull ImageView environment,
      @NonNull HypeAppBar hypeappbar, @NonNull PasswordInputField passwd,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.body = body;
    this.btnConfirm = btnConfirm;
    this.container = container;
    this.environment = environment;
    this.hypeappbar = hypeappbar;
    this.passwd = passwd;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRenewalBiotokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRenewalBiotokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs. Passing
    // parent still lets the root receive layout params from it.
    View root = inflater.inflate(R.layout.fragment_renewal_biotoken, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRenewalBiotokenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned before every lookup, so whichever check breaks out leaves the failing id in
    // place for the error message below.
    missingId: {
      id = R.id.body;
      HypeTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      HypeButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The root carries the container id, and ViewBindings.findChildViewById searches only the
      // root's descendants, not the root itself, so the root is reused instead of being looked up.
      // No id is set here because this step cannot fail.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.environment;
      ImageView environment = ViewBindings.findChildViewById(rootView, id);
      if (environment == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.passwd;
      PasswordInputField passwd = ViewBindings.findChildViewById(rootView, id);
      if (passwd == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // rootView is cast twice, once for the root field and once above for container; both refer
      // to one view.
      return new FragmentRenewalBiotokenBinding((ConstraintLayout) rootView, body, btnConfirm,
          container, environment, hypeappbar, passwd, scrollView);
    }
    // The exception is thrown only after a break, with id still naming the child that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
