/*
 * Binds the layout fragment_alias_insert_password to typed fields for its four required child
 * views under a ConstraintLayout root. Both inflate overloads build the view tree and end in bind.
 * bind looks up each id, stops at the first absent one, and otherwise calls the private
 * constructor, so an instance only exists when every field is non-null.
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

public final class FragmentAliasInsertPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeButton aliasPasswordConfirmButton;

  @NonNull
  public final HypeTextView aliasPasswordHeader;

  @NonNull
  public final HypeAppBar aliasPasswordHypeappbar;

  @NonNull
  public final PasswordInputField aliasPasswordText;

  /**
   * Private, so bind is the only caller, and it runs this only after all four lookups have
   * succeeded.
   */
  private FragmentAliasInsertPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeButton aliasPasswordConfirmButton, @NonNull HypeTextView aliasPasswordHeader,
      @NonNull HypeAppBar aliasPasswordHypeappbar, @NonNull PasswordInputField aliasPasswordText) {
    this.rootView = rootView;
    this.aliasPasswordConfirmButton = aliasPasswordConfirmButton;
    this.aliasPasswordHeader = aliasPasswordHeader;
    this.aliasPasswordHypeappbar = aliasPasswordHypeappbar;
    this.aliasPasswordText = aliasPasswordText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAliasInsertPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAliasInsertPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the call returns the inflated root rather than the parent,
    // which is what bind expects; a given parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_alias_insert_password, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, as addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAliasInsertPasswordBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.alias_password_confirm_button;
      HypeButton aliasPasswordConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (aliasPasswordConfirmButton == null) {
        break missingId;
      }

      id = R.id.alias_password_header;
      HypeTextView aliasPasswordHeader = ViewBindings.findChildViewById(rootView, id);
      if (aliasPasswordHeader == null) {
        break missingId;
      }

      id = R.id.alias_password_hypeappbar;
      HypeAppBar aliasPasswordHypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (aliasPasswordHypeappbar == null) {
        break missingId;
      }

      id = R.id.alias_password_text;
      PasswordInputField aliasPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (aliasPasswordText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentAliasInsertPasswordBinding((ConstraintLayout) rootView,
          aliasPasswordConfirmButton, aliasPasswordHeader, aliasPasswordHypeappbar,
          aliasPasswordText);
    }
    // For a missing alias_password_text this yields a name of the form
    // package:id/alias_password_text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
