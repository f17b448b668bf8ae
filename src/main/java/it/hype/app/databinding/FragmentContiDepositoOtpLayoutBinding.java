/*
 * Gives typed access to the views of fragment_conti_deposito_otp_layout: a confirm button, an edit
 * text named code, a text view, an app bar and an image. inflate creates the view tree and hands
 * it to bind, which looks up the five required ids one after another and returns a binding only
 * when all of them exist. Otherwise it throws a NullPointerException naming the first id it could
 * not find. bind also casts the root to ConstraintLayout, so the layout's root must have that
 * type.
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

/**
 * Immutable holder of the root and five child views; instances exist only once bind() has found
 * every view.
 */
public final class FragmentContiDepositoOtpLayoutBinding implements ViewBinding {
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

  /**
   * Only stores what bind() found and checks nothing itself, so the non-null fields depend on
   * bind() being its sole caller.
   */
  private FragmentContiDepositoOtpLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentContiDepositoOtpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContiDepositoOtpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; attaching happens by
    // hand below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_conti_deposito_otp_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContiDepositoOtpLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception below.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several views are missing the exception names
      // btn_conferma before any later id.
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

      // Runs only after all five lookups succeeded; the root cast still throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new FragmentContiDepositoOtpLayoutBinding((ConstraintLayout) rootView, btnConferma,
          code, hypeTextView11, hypeappbar, imageView2);
    }
    // id holds the lookup that failed, so the message names exactly that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
