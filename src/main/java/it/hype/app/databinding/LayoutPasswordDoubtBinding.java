/*
 * Binds layout_password_doubt, whose CoordinatorLayout root holds two HypeRow children and a
 * HypeAppBar, to final typed fields. inflate creates the tree and passes it to bind. bind resolves
 * the three children in a fixed order and builds the binding only when every one was found;
 * otherwise it throws and returns nothing.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeRow;

public final class LayoutPasswordDoubtBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Is the root itself, not a separate child, so containerPassword and getRoot() return the same
   * view.
   */
  @NonNull
  public final CoordinatorLayout containerPassword;

  @NonNull
  public final HypeRow firstAccess;

  @NonNull
  public final HypeRow forgotPass;

  @NonNull
  public final HypeAppBar hypeappbar;

  private LayoutPasswordDoubtBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout containerPassword, @NonNull HypeRow firstAccess,
      @NonNull HypeRow forgotPass, @NonNull HypeAppBar hypeappbar) {
    this.rootView = rootView;
    this.containerPassword = containerPassword;
    this.firstAccess = firstAccess;
    this.forgotPass = forgotPass;
    this.hypeappbar = hypeappbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPasswordDoubtBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent, so the caller must add it to a container before it
    // is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPasswordDoubtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done here by addView rather than by the inflater, so the view is added exactly
    // once. This needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_password_doubt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPasswordDoubtBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // A root that is not a CoordinatorLayout fails here with ClassCastException before any child
      // is searched.
      CoordinatorLayout containerPassword = (CoordinatorLayout) rootView;

      // Because id is updated before each search, the label break carries the missing view's id
      // down to the message. If first_access and hypeappbar are both absent, only first_access is
      // reported.
      id = R.id.first_access;
      HypeRow firstAccess = ViewBindings.findChildViewById(rootView, id);
      if (firstAccess == null) {
        break missingId;
      }

      id = R.id.forgot_pass;
      HypeRow forgotPass = ViewBindings.findChildViewById(rootView, id);
      if (forgotPass == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      return new LayoutPasswordDoubtBinding((CoordinatorLayout) rootView, containerPassword,
          firstAccess, forgotPass, hypeappbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than signalled by a null return, so callers never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
