/*
 * Binds the description text view and the app bar of a dialog layout to typed fields. inflate
 * builds the layout from its resource and delegates to bind. bind finds each child by id inside
 * the given root, then wraps the root and both children in a new instance, or throws if either
 * child is absent. No instance is created without both views.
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
import it.hype.components.views.HypeTextView;

public final class DialogInfoCreditBoostBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final HypeTextView description;

  @NonNull
  public final HypeAppBar hypeappbar;

  private DialogInfoCreditBoostBinding(@NonNull CoordinatorLayout rootView,
      @NonNull HypeTextView description, @NonNull HypeAppBar hypeappbar) {
    this.rootView = rootView;
    this.description = description;
    this.hypeappbar = hypeappbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root held since bind; it is never replaced.
    return rootView;
  }

  @NonNull
  public static DialogInfoCreditBoostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfoCreditBoostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is called with attachToRoot false, so the result is the layout's root and not
    // the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.dialog_info_credit_boost, parent, false);
    if (attachToParent) {
      // Attaches only when asked; this needs a non-null parent even though the parameter is marked
      // nullable.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfoCreditBoostBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be reported by name.
    int id;
    // Description is checked before the app bar, so when both are missing the message names
    // description.
    missingId: {
      id = R.id.description;
      HypeTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      // Casting to CoordinatorLayout assumes that root type in the layout; otherwise this throws
      // ClassCastException.
      return new DialogInfoCreditBoostBinding((CoordinatorLayout) rootView, description,
          hypeappbar);
    }
    // Turns the failing int id into its resource name, e.g. package:id/hypeappbar, so the
    // exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
