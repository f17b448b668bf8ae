/*
 * Connects the fragment_deposit_release_otp layout to typed references for its root
 * ConstraintLayout, a confirm button, a code input, a text view, an app bar and an image. The
 * inflate overloads build the tree and pass it to bind. bind checks the five ids in order and
 * throws a NullPointerException naming the first one it cannot find, so an instance holds five
 * non-null views.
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

public final class FragmentDepositReleaseOtpBinding implements ViewBinding {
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
   * Private, so bind is the only place that builds an instance, and only after every lookup has
   * passed.
   */
  private FragmentDepositReleaseOtpBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentDepositReleaseOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout parameters, as no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepositReleaseOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout root; the manual addView that follows
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_deposit_release_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDepositReleaseOtpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_conferma;
      HypeButton btnConferma = ViewBindings.findChildViewById(rootView, id);
      if (btnConferma == null) {
        break missingId;
      }

      id = R.id.code;
      // A missing code view breaks out with id left at R.id.code, after btn_conferma was found, so
      // the error names code.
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

      // The cast needs the layout root to be a ConstraintLayout, or it throws ClassCastException.
      return new FragmentDepositReleaseOtpBinding((ConstraintLayout) rootView, btnConferma, code,
          hypeTextView11, hypeappbar, imageView2);
    }
    // id is the first lookup that failed; for example, if only imageView2 is absent, the four
    // earlier lookups pass and the message names a resource of the form package:id/imageView2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
