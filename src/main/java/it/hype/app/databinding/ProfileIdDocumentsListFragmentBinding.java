/*
 * Binds profile_id_documents_list_fragment, whose root is a LinearLayoutCompat that must contain a
 * documents RecyclerView and an app bar. Inflate builds the tree, and bind looks up the two
 * required children and throws if either is absent.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;

public final class ProfileIdDocumentsListFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView documentsList;

  @NonNull
  public final HypeAppBar hypeAppBar;

  /**
   * Private, so instances come only from bind after both lookups succeed.
   */
  private ProfileIdDocumentsListFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView documentsList, @NonNull HypeAppBar hypeAppBar) {
    this.rootView = rootView;
    this.documentsList = documentsList;
    this.hypeAppBar = hypeAppBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileIdDocumentsListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes get no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileIdDocumentsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the inflater from returning the parent, so bind always receives the
    // layout's own root. Attaching, if asked for, is done by hand next and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.profile_id_documents_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileIdDocumentsListFragmentBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // documents_list is checked first, so if both views are missing the message names
      // documents_list.
      id = R.id.documents_list;
      RecyclerView documentsList = ViewBindings.findChildViewById(rootView, id);
      if (documentsList == null) {
        break missingId;
      }

      id = R.id.hypeAppBar;
      HypeAppBar hypeAppBar = ViewBindings.findChildViewById(rootView, id);
      if (hypeAppBar == null) {
        break missingId;
      }

      // The root is cast, so a root of another type throws ClassCastException rather than the
      // missing-view NullPointerException.
      return new ProfileIdDocumentsListFragmentBinding((LinearLayoutCompat) rootView, documentsList,
          hypeAppBar);
    }
    // Reached only through a break, with id holding the ID that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
