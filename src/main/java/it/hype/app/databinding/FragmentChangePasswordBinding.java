/*
 * Binds the fragment_change_password layout, whose root is a ConstraintLayout holding an app bar,
 * a confirm button and three PasswordInputField views with ids now_password, new_password and
 * confirm_new_password. inflate builds the tree and passes its root to bind. bind resolves the
 * five ids in turn and returns a binding whose public final fields hold the found views, so
 * callers read them without further lookups or null checks.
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
import it.hype.app.components.dls.HypeBottomButton;
import it.hype.app.components.views.hypetextfield.PasswordInputField;

public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All five public fields are non-null once a binding exists, because bind constructs one only
   * after every lookup succeeded.
   */
  @NonNull
  public final HypeAppBar appbar;

  @NonNull
  public final HypeBottomButton confirmButton;

  @NonNull
  public final PasswordInputField confirmNewPassword;

  @NonNull
  public final PasswordInputField newPassword;

  @NonNull
  public final PasswordInputField nowPassword;

  private FragmentChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeAppBar appbar, @NonNull HypeBottomButton confirmButton,
      @NonNull PasswordInputField confirmNewPassword, @NonNull PasswordInputField newPassword,
      @NonNull PasswordInputField nowPassword) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.confirmButton = confirmButton;
    this.confirmNewPassword = confirmNewPassword;
    this.newPassword = newPassword;
    this.nowPassword = nowPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      // Attaching is done here rather than by inflate so that root stays the inflated layout and
      // not the parent, which is the view bind needs to search.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.appbar;
      HypeAppBar appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      HypeBottomButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.confirm_new_password;
      PasswordInputField confirmNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmNewPassword == null) {
        break missingId;
      }

      id = R.id.new_password;
      PasswordInputField newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      // now_password is checked last, so when several views are absent the message names whichever
      // comes first in this order, not this one.
      id = R.id.now_password;
      PasswordInputField nowPassword = ViewBindings.findChildViewById(rootView, id);
      if (nowPassword == null) {
        break missingId;
      }

      // confirmNewPassword, newPassword and nowPassword share a type, so the compiler would not
      // catch them being passed to the constructor in the wrong order.
      return new FragmentChangePasswordBinding((ConstraintLayout) rootView, appbar, confirmButton,
          confirmNewPassword, newPassword, nowPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
