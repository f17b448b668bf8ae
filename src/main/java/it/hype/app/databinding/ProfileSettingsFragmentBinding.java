/*
 * Binds profile_settings_fragment to typed fields. Its CoordinatorLayout tree must hold a set of
 * HypeRow rows, an app bar, and a privacy and cookie container with its title. Both inflate
 * overloads end in bind, which looks up thirteen required children by ID in field order and builds
 * the binding only when all are found. The first absent view stops the search and is named in a
 * NullPointerException.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeRow;
import it.hype.components.views.HypeTextView;

public final class ProfileSettingsFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field is final and non-null and is set once in the constructor, so callers can use
   * it for the binding's lifetime without a null check.
   */
  @NonNull
  public final HypeRow addressRow;

  @NonNull
  public final HypeRow aliasesRow;

  @NonNull
  public final HypeRow associateDevice;

  @NonNull
  public final HypeRow changePassword;

  @NonNull
  public final HypeRow changeTheme;

  @NonNull
  public final HypeRow chiusuraConto;

  @NonNull
  public final HypeRow cookieRow;

  @NonNull
  public final HypeAppBar hypeAppBar;

  @NonNull
  public final HypeRow idDocumentsRow;

  /**
   * Typed as LinearLayoutCompat. If the layout declares another view class for this ID, the
   * assignment in bind fails with ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final LinearLayoutCompat privacyCookieContainer;

  @NonNull
  public final HypeTextView privacyCookieTitle;

  @NonNull
  public final HypeRow privacyRow;

  @NonNull
  public final HypeRow triggers;

  /**
   * Private, so bind is the only caller, and it calls only after every argument has passed its
   * null check.
   */
  private ProfileSettingsFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull HypeRow addressRow, @NonNull HypeRow aliasesRow, @NonNull HypeRow associateDevice,
      @NonNull HypeRow changePassword, @NonNull HypeRow changeTheme, @NonNull HypeRow chiusuraConto,
      @NonNull HypeRow cookieRow, @NonNull HypeAppBar hypeAppBar, @NonNull HypeRow idDocumentsRow,
      @NonNull LinearLayoutCompat privacyCookieContainer, @NonNull HypeTextView privacyCookieTitle,
      @NonNull HypeRow privacyRow, @NonNull HypeRow triggers) {
    this.rootView = rootView;
    this.addressRow = addressRow;
    this.aliasesRow = aliasesRow;
    this.associateDevice = associateDevice;
    this.changePassword = changePassword;
    this.changeTheme = changeTheme;
    this.chiusuraConto = chiusuraConto;
    this.cookieRow = cookieRow;
    this.hypeAppBar = hypeAppBar;
    this.idDocumentsRow = idDocumentsRow;
    this.privacyCookieContainer = privacyCookieContainer;
    this.privacyCookieTitle = privacyCookieTitle;
    this.privacyRow = privacyRow;
    this.triggers = triggers;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, leaving the caller to add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root, not the parent.
    // Attaching is done by hand just below.
    View root = inflater.inflate(R.layout.profile_settings_fragment, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileSettingsFragmentBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups follow field order, so with both addressRow and triggers absent only addressRow is
      // reported.
      id = R.id.addressRow;
      HypeRow addressRow = ViewBindings.findChildViewById(rootView, id);
      if (addressRow == null) {
        break missingId;
      }

      id = R.id.aliasesRow;
      HypeRow aliasesRow = ViewBindings.findChildViewById(rootView, id);
      if (aliasesRow == null) {
        break missingId;
      }

      id = R.id.associate_device;
      HypeRow associateDevice = ViewBindings.findChildViewById(rootView, id);
      if (associateDevice == null) {
        break missingId;
      }

      id = R.id.change_password;
      HypeRow changePassword = ViewBindings.findChildViewById(rootView, id);
      if (changePassword == null) {
        break missingId;
      }

      id = R.id.change_theme;
      HypeRow changeTheme = ViewBindings.findChildViewById(rootView, id);
      if (changeTheme == null) {
        break missingId;
      }

      id = R.id.chiusuraConto;
      HypeRow chiusuraConto = ViewBindings.findChildViewById(rootView, id);
      if (chiusuraConto == null) {
        break missingId;
      }

      id = R.id.cookie_row;
      HypeRow cookieRow = ViewBindings.findChildViewById(rootView, id);
      if (cookieRow == null) {
        break missingId;
      }

      // This ID also appears in the other bindings here. The search covers only this root's
      // descendants, so views from another screen cannot match.
      id = R.id.hypeAppBar;
      HypeAppBar hypeAppBar = ViewBindings.findChildViewById(rootView, id);
      if (hypeAppBar == null) {
        break missingId;
      }

      id = R.id.idDocumentsRow;
      HypeRow idDocumentsRow = ViewBindings.findChildViewById(rootView, id);
      if (idDocumentsRow == null) {
        break missingId;
      }

      id = R.id.privacy_cookie_container;
      LinearLayoutCompat privacyCookieContainer = ViewBindings.findChildViewById(rootView, id);
      if (privacyCookieContainer == null) {
        break missingId;
      }

      id = R.id.privacy_cookie_title;
      HypeTextView privacyCookieTitle = ViewBindings.findChildViewById(rootView, id);
      if (privacyCookieTitle == null) {
        break missingId;
      }

      id = R.id.privacy_row;
      HypeRow privacyRow = ViewBindings.findChildViewById(rootView, id);
      if (privacyRow == null) {
        break missingId;
      }

      id = R.id.triggers;
      HypeRow triggers = ViewBindings.findChildViewById(rootView, id);
      if (triggers == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The root is cast, so a
      // non-CoordinatorLayout root throws ClassCastException here.
      return new ProfileSettingsFragmentBinding((CoordinatorLayout) rootView, addressRow,
          aliasesRow, associateDevice, changePassword, changeTheme, chiusuraConto, cookieRow,
          hypeAppBar, idDocumentsRow, privacyCookieContainer, privacyCookieTitle, privacyRow,
          triggers);
    }
    // Reached only through a break. getResourceName gives the package:type/entry name of the ID
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
