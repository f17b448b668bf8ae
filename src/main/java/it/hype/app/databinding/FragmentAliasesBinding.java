/*
 * Binds the layout fragment_aliases, which has a CoordinatorLayout root, to sixteen typed child
 * views: four ConstraintLayout panels, four HypeTextView labels, three HypeButton, two HypeRow, a
 * HypeAppBar, a HypeInputField and a PasswordInputField. inflate creates the tree and passes its
 * root to bind, which resolves the ids one by one in a fixed order and throws on the first absent
 * one. bind calls the private constructor only when all sixteen are found, so callers can use
 * every public field without null checks.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeRow;
import it.hype.app.components.views.hypetextfield.HypeInputField;
import it.hype.app.components.views.hypetextfield.PasswordInputField;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

public final class FragmentAliasesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout addAliasPanel;

  @NonNull
  public final HypeTextView aliasField1;

  @NonNull
  public final HypeTextView aliasField2;

  @NonNull
  public final HypeAppBar appbar;

  @NonNull
  public final ConstraintLayout confirmAliasPanel;

  @NonNull
  public final HypeButton confirmButton;

  @NonNull
  public final HypeButton confirmButton2;

  @NonNull
  public final HypeButton deleteAlias;

  @NonNull
  public final HypeTextView infoAddAlias;

  @NonNull
  public final HypeTextView infoConfirmAlias;

  @NonNull
  public final HypeInputField inputAliasField;

  @NonNull
  public final PasswordInputField inputCodeAliasField;

  @NonNull
  public final HypeRow makePrimaryAlias;

  @NonNull
  public final ConstraintLayout notVerifiedPanel;

  @NonNull
  public final ConstraintLayout verifiedPanel;

  @NonNull
  public final HypeRow verifyAlias;

  /**
   * Several parameters share a type, such as four HypeTextView and four ConstraintLayout, so
   * swapping two of them in the call from bind would still compile but attach views to the wrong
   * fields.
   */
  private FragmentAliasesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout addAliasPanel, @NonNull HypeTextView aliasField1,
      @NonNull HypeTextView aliasField2, @NonNull HypeAppBar appbar,
      @NonNull ConstraintLayout confirmAliasPanel, @NonNull HypeButton confirmButton,
      @NonNull HypeButton confirmButton2, @NonNull HypeButton deleteAlias,
      @NonNull HypeTextView infoAddAlias, @NonNull HypeTextView infoConfirmAlias,
      @NonNull HypeInputField inputAliasField, @NonNull PasswordInputField inputCodeAliasField,
      @NonNull HypeRow makePrimaryAlias, @NonNull ConstraintLayout notVerifiedPanel,
      @NonNull ConstraintLayout verifiedPanel, @NonNull HypeRow verifyAlias) {
    this.rootView = rootView;
    this.addAliasPanel = addAliasPanel;
    this.aliasField1 = aliasField1;
    this.aliasField2 = aliasField2;
    this.appbar = appbar;
    this.confirmAliasPanel = confirmAliasPanel;
    this.confirmButton = confirmButton;
    this.confirmButton2 = confirmButton2;
    this.deleteAlias = deleteAlias;
    this.infoAddAlias = infoAddAlias;
    this.infoConfirmAlias = infoConfirmAlias;
    this.inputAliasField = inputAliasField;
    this.inputCodeAliasField = inputCodeAliasField;
    this.makePrimaryAlias = makePrimaryAlias;
    this.notVerifiedPanel = notVerifiedPanel;
    this.verifiedPanel = verifiedPanel;
    this.verifyAlias = verifyAlias;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same CoordinatorLayout that was passed to bind, not a new inflation.
    return rootView;
  }

  @NonNull
  public static FragmentAliasesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is detached and its XML layout attributes are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAliasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so this returns the layout's own root, not the parent, and
    // bind receives the CoordinatorLayout it casts.
    View root = inflater.inflate(R.layout.fragment_aliases, parent, false);
    if (attachToParent) {
      // Attaching happens only here and needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAliasesBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id, which is then reported.
    int id;
    missingId: {
      // The ids are checked in this order, so if add_alias_panel and verify_alias are both absent,
      // only add_alias_panel is named in the exception.
      id = R.id.add_alias_panel;
      ConstraintLayout addAliasPanel = ViewBindings.findChildViewById(rootView, id);
      if (addAliasPanel == null) {
        break missingId;
      }

      id = R.id.alias_field_1;
      HypeTextView aliasField1 = ViewBindings.findChildViewById(rootView, id);
      if (aliasField1 == null) {
        break missingId;
      }

      id = R.id.alias_field_2;
      HypeTextView aliasField2 = ViewBindings.findChildViewById(rootView, id);
      if (aliasField2 == null) {
        break missingId;
      }

      id = R.id.appbar;
      HypeAppBar appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.confirm_alias_panel;
      ConstraintLayout confirmAliasPanel = ViewBindings.findChildViewById(rootView, id);
      if (confirmAliasPanel == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      HypeButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // confirm_button_2 is a separate id from confirm_button; both must exist, and a layout
      // holding only one of them fails at that lookup.
      id = R.id.confirm_button_2;
      HypeButton confirmButton2 = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton2 == null) {
        break missingId;
      }

      id = R.id.delete_alias;
      HypeButton deleteAlias = ViewBindings.findChildViewById(rootView, id);
      if (deleteAlias == null) {
        break missingId;
      }

      id = R.id.info_add_alias;
      HypeTextView infoAddAlias = ViewBindings.findChildViewById(rootView, id);
      if (infoAddAlias == null) {
        break missingId;
      }

      id = R.id.info_confirm_alias;
      HypeTextView infoConfirmAlias = ViewBindings.findChildViewById(rootView, id);
      if (infoConfirmAlias == null) {
        break missingId;
      }

      id = R.id.input_alias_field;
      HypeInputField inputAliasField = ViewBindings.findChildViewById(rootView, id);
      if (inputAliasField == null) {
        break missingId;
      }

      id = R.id.input_code_alias_field;
      // The value is assigned to a PasswordInputField, so a view of another class under this id
      // throws ClassCastException instead of the missing-view error.
      PasswordInputField inputCodeAliasField = ViewBindings.findChildViewById(rootView, id);
      if (inputCodeAliasField == null) {
        break missingId;
      }

      id = R.id.make_primary_alias;
      HypeRow makePrimaryAlias = ViewBindings.findChildViewById(rootView, id);
      if (makePrimaryAlias == null) {
        break missingId;
      }

      // not_verified_panel and verified_panel are both required, so the layout must contain each
      // of them for bind to succeed.
      id = R.id.not_verified_panel;
      ConstraintLayout notVerifiedPanel = ViewBindings.findChildViewById(rootView, id);
      if (notVerifiedPanel == null) {
        break missingId;
      }

      id = R.id.verified_panel;
      ConstraintLayout verifiedPanel = ViewBindings.findChildViewById(rootView, id);
      if (verifiedPanel == null) {
        break missingId;
      }

      id = R.id.verify_alias;
      HypeRow verifyAlias = ViewBindings.findChildViewById(rootView, id);
      if (verifyAlias == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the root itself is not looked up, only
      // cast, so a root that is not a CoordinatorLayout throws ClassCastException here.
      return new FragmentAliasesBinding((CoordinatorLayout) rootView, addAliasPanel, aliasField1,
          aliasField2, appbar, confirmAliasPanel, confirmButton, confirmButton2, deleteAlias,
          infoAddAlias, infoConfirmAlias, inputAliasField, inputCodeAliasField, makePrimaryAlias,
          notVerifiedPanel, verifiedPanel, verifyAlias);
    }
    // Reached only through a break, with id still holding the value that failed, for example
    // R.id.make_primary_alias when that row is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, which keeps the @NonNull
    // contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
