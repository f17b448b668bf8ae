/*
 * Gives typed access to the views of the generic_disclaimer layout: an app bar, three images,
 * three text views and two buttons inside a ConstraintLayout root. inflate builds the view tree
 * from the layout resource, optionally adds it to a parent, and passes the root to bind. bind
 * finds the nine children by id and calls the private constructor only when every one is present;
 * otherwise it throws with the missing view's resource name. All references are final, so an
 * instance does not change once bind returns.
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
import it.hype.app.components.dls.HypeBottomButton;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

public final class GenericDisclaimerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeBottomButton btnProsegui;

  @NonNull
  public final ImageView footerImage;

  @NonNull
  public final HypeAppBar hypeAppBar;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageSmall;

  @NonNull
  public final HypeTextView saltaBtn;

  @NonNull
  public final HypeTextView subtitle;

  @NonNull
  public final HypeTextView titlePage;

  @NonNull
  public final HypeButton txtProsegui;

  /**
   * Private, so instances come only from bind, which passes nine children it has already checked
   * for null.
   */
  private GenericDisclaimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeBottomButton btnProsegui, @NonNull ImageView footerImage,
      @NonNull HypeAppBar hypeAppBar, @NonNull ImageView image, @NonNull ImageView imageSmall,
      @NonNull HypeTextView saltaBtn, @NonNull HypeTextView subtitle,
      @NonNull HypeTextView titlePage, @NonNull HypeButton txtProsegui) {
    this.rootView = rootView;
    this.btnProsegui = btnProsegui;
    this.footerImage = footerImage;
    this.hypeAppBar = hypeAppBar;
    this.image = image;
    this.imageSmall = imageSmall;
    this.saltaBtn = saltaBtn;
    this.subtitle = subtitle;
    this.titlePage = titlePage;
    this.txtProsegui = txtProsegui;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, which bind needs, rather than
    // parent; a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.generic_disclaimer, parent, false);
    if (attachToParent) {
      // Callers must pass a non-null parent when attachToParent is true, because it is
      // dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericDisclaimerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break skips the return and reaches the throw below with id still set to the lookup that
    // failed. Lookups run in this order and stop at the first miss. For example, if footerImage is
    // absent, btn_prosegui is found, id becomes R.id.footerImage and the break runs. The message
    // then names footerImage, and the other seven views are never searched.
    missingId: {
      id = R.id.btn_prosegui;
      HypeBottomButton btnProsegui = ViewBindings.findChildViewById(rootView, id);
      if (btnProsegui == null) {
        break missingId;
      }

      id = R.id.footerImage;
      ImageView footerImage = ViewBindings.findChildViewById(rootView, id);
      if (footerImage == null) {
        break missingId;
      }

      id = R.id.hypeAppBar;
      HypeAppBar hypeAppBar = ViewBindings.findChildViewById(rootView, id);
      if (hypeAppBar == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageSmall;
      ImageView imageSmall = ViewBindings.findChildViewById(rootView, id);
      if (imageSmall == null) {
        break missingId;
      }

      id = R.id.salta_btn;
      HypeTextView saltaBtn = ViewBindings.findChildViewById(rootView, id);
      if (saltaBtn == null) {
        break missingId;
      }

      id = R.id.subtitle;
      HypeTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.titlePage;
      HypeTextView titlePage = ViewBindings.findChildViewById(rootView, id);
      if (titlePage == null) {
        break missingId;
      }

      id = R.id.txt_prosegui;
      HypeButton txtProsegui = ViewBindings.findChildViewById(rootView, id);
      if (txtProsegui == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new GenericDisclaimerBinding((ConstraintLayout) rootView, btnProsegui, footerImage,
          hypeAppBar, image, imageSmall, saltaBtn, subtitle, titlePage, txtProsegui);
    }
    // Resolves the numeric id to its resource name so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
