/*
 * Wraps the auto_insurance_redirect layout. It looks up eight required views below a
 * ConstraintLayout root: three text views, a button, a frame, an app bar and two images. Whichever
 * inflate overload is used, the result comes from bind, which checks the ids one by one and stops
 * at the first absent view. The constructor runs only after every lookup has succeeded. A failed
 * lookup turns the stored id into its resource name for the NullPointerException message.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class AutoInsuranceRedirectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeTextView body;

  @NonNull
  public final HypeButton btnProsegui;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final HypeTextView footer;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final HypeTextView titleBlu;

  /**
   * Several parameters share a type. body, footer and titleBlu are HypeTextView, and imageView15
   * and imageView16 are ImageView, so the compiler cannot catch two of them passed in swapped
   * positions.
   */
  private AutoInsuranceRedirectBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeTextView body, @NonNull HypeButton btnProsegui, @NonNull FrameLayout container,
      @NonNull HypeTextView footer, @NonNull HypeAppBar hypeappbar, @NonNull ImageView imageView15,
      @NonNull ImageView imageView16, @NonNull HypeTextView titleBlu) {
    this.rootView = rootView;
    this.body = body;
    this.btnProsegui = btnProsegui;
    this.container = container;
    this.footer = footer;
    this.hypeappbar = hypeappbar;
    this.imageView15 = imageView15;
    this.imageView16 = imageView16;
    this.titleBlu = titleBlu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoInsuranceRedirectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoInsuranceRedirectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Actual attachment happens through addView,
    // which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.auto_insurance_redirect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoInsuranceRedirectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Eight lookups run in this order and the first failure ends the block. If body, btn_prosegui
    // and container are present but footer is not, id stays at R.id.footer, and hypeappbar, the
    // two images and title_blu are never searched.
    missingId: {
      id = R.id.body;
      HypeTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.btn_prosegui;
      HypeButton btnProsegui = ViewBindings.findChildViewById(rootView, id);
      if (btnProsegui == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.footer;
      HypeTextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.imageView16;
      ImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.id.title_blu;
      HypeTextView titleBlu = ViewBindings.findChildViewById(rootView, id);
      if (titleBlu == null) {
        break missingId;
      }

      return new AutoInsuranceRedirectBinding((ConstraintLayout) rootView, body, btnProsegui,
          container, footer, hypeappbar, imageView15, imageView16, titleBlu);
    }
    // Reached only through a break. getResourceName returns the package:type/entry form, so the
    // message ends in id/ followed by the entry name of the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
