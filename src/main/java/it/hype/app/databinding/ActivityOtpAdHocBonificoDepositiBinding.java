/*
 * Binds the activity_otp_ad_hoc_bonifico_depositi layout, which has a ConstraintLayout root, to
 * typed fields for a button, an edit text, a text view, an app bar and an image. The one-argument
 * inflate passes no parent and no attaching to the three-argument form, which inflates the layout
 * and hands the result to bind. bind resolves all five children in a fixed order and builds the
 * instance only when every one of them exists. Otherwise it throws and names the missing ID.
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
import it.hype.components.views.HypeEditText;
import it.hype.components.views.HypeTextView;

public final class ActivityOtpAdHocBonificoDepositiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeButton btnConferma;

  @NonNull
  public final HypeEditText code;

  @NonNull
  public final HypeTextView hypeTextView11;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final ImageView imageView2;

  private ActivityOtpAdHocBonificoDepositiBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeButton btnConferma, @NonNull HypeEditText code,
      @NonNull HypeTextView hypeTextView11, @NonNull HypeAppBar hypeappbar,
      @NonNull ImageView imageView2) {
    this.rootView = rootView;
    this.btnConferma = btnConferma;
    this.code = code;
    this.hypeTextView11 = hypeTextView11;
    this.hypeappbar = hypeappbar;
    this.imageView2 = imageView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtpAdHocBonificoDepositiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtpAdHocBonificoDepositiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so that the returned view is the layout root rather than
    // parent; attaching is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_otp_ad_hoc_bonifico_depositi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtpAdHocBonificoDepositiBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btn_conferma, code, hypeTextView11, hypeappbar, imageView2. The
    // first one that returns null ends the block, so the error only ever reports that first
    // missing view, even if later ones are also absent.
    missingId: {
      id = R.id.btn_conferma;
      HypeButton btnConferma = ViewBindings.findChildViewById(rootView, id);
      if (btnConferma == null) {
        break missingId;
      }

      id = R.id.code;
      HypeEditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.hypeTextView11;
      HypeTextView hypeTextView11 = ViewBindings.findChildViewById(rootView, id);
      if (hypeTextView11 == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // All lookups have passed at this point. The cast assumes the layout's top view is a
      // ConstraintLayout and throws ClassCastException if it is not.
      return new ActivityOtpAdHocBonificoDepositiBinding((ConstraintLayout) rootView, btnConferma,
          code, hypeTextView11, hypeappbar, imageView2);
    }
    // getResourceName turns the numeric ID into its full resource name, giving a readable message.
    // It throws Resources.NotFoundException if the ID is not known to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
