/*
 * Binds code_password_nput_ield, whose root is itself the only bound view, a PasswordCallbackView.
 * bind does no ID lookup: it casts the given root and stores it as both rootView and field, so the
 * two references point at the same object.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.hype.app.R;
import it.hype.components.login.views.PasswordCallbackView;

public final class CodePasswordNputIeldBinding implements ViewBinding {
  @NonNull
  private final PasswordCallbackView rootView;

  @NonNull
  public final PasswordCallbackView field;

  private CodePasswordNputIeldBinding(@NonNull PasswordCallbackView rootView,
      @NonNull PasswordCallbackView field) {
    this.rootView = rootView;
    this.field = field;
  }

  @Override
  @NonNull
  public PasswordCallbackView getRoot() {
    return rootView;
  }

  @NonNull
  public static CodePasswordNputIeldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CodePasswordNputIeldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.code_password_nput_ield, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CodePasswordNputIeldBinding bind(@NonNull View rootView) {
    // This explicit check makes a null root fail with the message "rootView" before the cast is
    // reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here. No child is searched, so no
    // missing-ID error can occur.
    PasswordCallbackView field = (PasswordCallbackView) rootView;

    return new CodePasswordNputIeldBinding((PasswordCallbackView) rootView, field);
  }
}
