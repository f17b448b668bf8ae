/*
 * Inflates or wraps the rejected-request layout and holds its root CoordinatorLayout plus five
 * required child views as final fields. Both inflate overloads end in bind, the only caller of the
 * private constructor. bind looks up each view by id in a fixed order and throws on the first one
 * absent, so a built binding always has all fields set.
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

public final class FragmentRejectedRequestBinding implements ViewBinding {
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

  private FragmentRejectedRequestBinding(@NonNull CoordinatorLayout rootView,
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
    // Declared as CoordinatorLayout, unlike the ConstraintLayout roots of the other bindings in
    // this package, so callers must not cast it to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentRejectedRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRejectedRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment is always false here, and a true
    // attachToParent below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_rejected_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRejectedRequestBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // Example: if button_info and hypeappbar resolve but image does not, id holds R.id.image at
    // the break, so the exception names it and subtitlePage and titlePage are skipped.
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
      // A plain ImageView; the cast on assignment throws ClassCastException if the layout puts a
      // view of another class under this id.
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

      // The cast assumes the layout's root is a CoordinatorLayout; another root type throws
      // ClassCastException here.
      return new FragmentRejectedRequestBinding((CoordinatorLayout) rootView, buttonInfo,
          hypeappbar, image, subtitlePage, titlePage);
    }
    // getResourceName gives the entry in package:type/entry form, which ends up in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
