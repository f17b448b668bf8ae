/*
 * Binds the layout fragment_associazione_otp, under a ConstraintLayout root, to five views: a
 * HypeButton, a HypeAppBar, a PasswordInputField and two HypeTextView. bind resolves each id in
 * turn and throws an exception naming the first one not found. Otherwise it builds the instance
 * through the private constructor, so all fields are set and non-null.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public final class FragmentAssociazioneOtpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeButton btnAssociate;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final PasswordInputField otpText;

  @NonNull
  public final HypeTextView spam;

  @NonNull
  public final HypeTextView subtitle;

  /**
   * spam and subtitle share the HypeTextView type, so their order here must match the call in
   * bind.
   */
  private FragmentAssociazioneOtpBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeButton btnAssociate, @NonNull HypeAppBar hypeappbar,
      @NonNull PasswordInputField otpText, @NonNull HypeTextView spam,
      @NonNull HypeTextView subtitle) {
    this.rootView = rootView;
    this.btnAssociate = btnAssociate;
    this.hypeappbar = hypeappbar;
    this.otpText = otpText;
    this.spam = spam;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssociazioneOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssociazioneOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, rather than the parent.
    View root = inflater.inflate(R.layout.fragment_associazione_otp, parent, false);
    if (attachToParent) {
      // This is the only path that attaches; parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssociazioneOtpBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.btn_associate;
      HypeButton btnAssociate = ViewBindings.findChildViewById(rootView, id);
      if (btnAssociate == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.otp_text;
      // Must be a PasswordInputField; a view of another class under otp_text throws
      // ClassCastException at this assignment.
      PasswordInputField otpText = ViewBindings.findChildViewById(rootView, id);
      if (otpText == null) {
        break missingId;
      }

      // With spam and subtitle both absent, id holds R.id.spam when the break runs, so spam is
      // reported.
      id = R.id.spam;
      HypeTextView spam = ViewBindings.findChildViewById(rootView, id);
      if (spam == null) {
        break missingId;
      }

      id = R.id.subtitle;
      HypeTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a ConstraintLayout.
      return new FragmentAssociazioneOtpBinding((ConstraintLayout) rootView, btnAssociate,
          hypeappbar, otpText, spam, subtitle);
    }
    // getResourceName turns the int id back into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
