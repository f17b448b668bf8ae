/*
 * Holds typed references to the views of the fragment_pending_request layout: a CoordinatorLayout
 * root, a button, an app bar, an image and two text views. Both inflate overloads end in bind.
 * bind looks up each child by id in a fixed order, then either builds the holder or throws an
 * exception that names the first id it could not find.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

public final class FragmentPendingRequestBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final HypeButton buttonInfo;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final ImageView image;

  @NonNull
  public final HypeTextView subtitlePage;

  @NonNull
  public final HypeTextView titlePage;

  private FragmentPendingRequestBinding(@NonNull CoordinatorLayout rootView,
      @NonNull HypeButton buttonInfo, @NonNull HypeAppBar hypeappbar, @NonNull ImageView image,
      @NonNull HypeTextView subtitlePage, @NonNull HypeTextView titlePage) {
    this.rootView = rootView;
    this.buttonInfo = buttonInfo;
    this.hypeappbar = hypeappbar;
    this.image = image;
    this.subtitlePage = subtitlePage;
    this.titlePage = titlePage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPendingRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root takes no layout params from a container, and the caller
    // must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPendingRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent,
    // while a given parent still supplies the layout params. Attaching is then done explicitly, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pending_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPendingRequestBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Every break jumps past this block with id still set to the lookup that failed. For example,
    // if button_info is found but hypeappbar is not, the exception names hypeappbar.
    missingId: {
      id = R.id.button_info;
      HypeButton buttonInfo = ViewBindings.findChildViewById(rootView, id);
      if (buttonInfo == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.subtitlePage;
      HypeTextView subtitlePage = ViewBindings.findChildViewById(rootView, id);
      if (subtitlePage == null) {
        break missingId;
      }

      id = R.id.titlePage;
      HypeTextView titlePage = ViewBindings.findChildViewById(rootView, id);
      if (titlePage == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the view passed to bind is not a CoordinatorLayout.
      return new FragmentPendingRequestBinding((CoordinatorLayout) rootView, buttonInfo, hypeappbar,
          image, subtitlePage, titlePage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
