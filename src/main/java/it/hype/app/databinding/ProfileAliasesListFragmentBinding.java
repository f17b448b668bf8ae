/*
 * Binds the views of the profile_aliases_list_fragment layout to typed fields. Both inflate
 * overloads build the view tree and pass its root to bind, which looks up six required children by
 * ID and hands them to the private constructor. Callers reach the tree through getRoot and the
 * public fields, which never change after construction.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.components.views.HypeTextView;

public final class ProfileAliasesListFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final HypeTextView aggiungiEmail;

  @NonNull
  public final HypeTextView aggiungiNumeri;

  @NonNull
  public final RecyclerView emailsList;

  @NonNull
  public final HypeAppBar hypeAppBar;

  @NonNull
  public final HypeTextView hypeTextView4;

  @NonNull
  public final RecyclerView phonesList;

  /**
   * Private, so every instance comes from bind, and bind calls it only after each argument has
   * passed its null check.
   */
  private ProfileAliasesListFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull HypeTextView aggiungiEmail, @NonNull HypeTextView aggiungiNumeri,
      @NonNull RecyclerView emailsList, @NonNull HypeAppBar hypeAppBar,
      @NonNull HypeTextView hypeTextView4, @NonNull RecyclerView phonesList) {
    this.rootView = rootView;
    this.aggiungiEmail = aggiungiEmail;
    this.aggiungiNumeri = aggiungiNumeri;
    this.emailsList = emailsList;
    this.hypeAppBar = hypeAppBar;
    this.hypeTextView4 = hypeTextView4;
    this.phonesList = phonesList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileAliasesListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileAliasesListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // stays false and is done by hand below, because with true the inflater would return the
    // parent, and bind would then wrap the parent instead of the layout's root.
    View root = inflater.inflate(R.layout.profile_aliases_list_fragment, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileAliasesListFragmentBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in field order, so only the first missing view is reported. If both
      // aggiungi_email and phones_list are absent, the message names aggiungi_email.
      id = R.id.aggiungi_email;
      HypeTextView aggiungiEmail = ViewBindings.findChildViewById(rootView, id);
      if (aggiungiEmail == null) {
        break missingId;
      }

      id = R.id.aggiungi_numeri;
      HypeTextView aggiungiNumeri = ViewBindings.findChildViewById(rootView, id);
      if (aggiungiNumeri == null) {
        break missingId;
      }

      id = R.id.emails_list;
      RecyclerView emailsList = ViewBindings.findChildViewById(rootView, id);
      if (emailsList == null) {
        break missingId;
      }

      id = R.id.hypeAppBar;
      HypeAppBar hypeAppBar = ViewBindings.findChildViewById(rootView, id);
      if (hypeAppBar == null) {
        break missingId;
      }

      id = R.id.hypeTextView4;
      HypeTextView hypeTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (hypeTextView4 == null) {
        break missingId;
      }

      id = R.id.phones_list;
      RecyclerView phonesList = ViewBindings.findChildViewById(rootView, id);
      if (phonesList == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root is not a CoordinatorLayout throws
      // ClassCastException here.
      return new ProfileAliasesListFragmentBinding((CoordinatorLayout) rootView, aggiungiEmail,
          aggiungiNumeri, emailsList, hypeAppBar, hypeTextView4, phonesList);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry name, so the
    // message identifies the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
