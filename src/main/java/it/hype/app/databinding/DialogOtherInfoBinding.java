/*
 * Binds a dialog layout's description text view and app bar to typed fields. inflate creates the
 * view tree from the layout resource and delegates to bind. bind looks up the two children by id
 * below the root, then stores them with the root in final fields through the private constructor.
 * If a child cannot be found, bind throws a NullPointerException naming that child, so a binding
 * never holds a missing view.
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

public final class DialogOtherInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final HypeTextView otherinfoDialogDescription;

  @NonNull
  public final HypeAppBar otherinfoDialogHypeappbar;

  private DialogOtherInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull HypeTextView otherinfoDialogDescription,
      @NonNull HypeAppBar otherinfoDialogHypeappbar) {
    this.rootView = rootView;
    this.otherinfoDialogDescription = otherinfoDialogDescription;
    this.otherinfoDialogHypeappbar = otherinfoDialogHypeappbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // The root is the view given to bind, stored once and returned unchanged on every call.
    return rootView;
  }

  @NonNull
  public static DialogOtherInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOtherInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes the inflater return the layout root itself, which is
    // what bind must receive.
    View root = inflater.inflate(R.layout.dialog_other_info, parent, false);
    if (attachToParent) {
      // Manual attachment when requested; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOtherInfoBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be reported by name.
    int id;
    // The description is looked up first, so if both views are absent, only
    // otherinfo_dialog_description appears in the error.
    missingId: {
      id = R.id.otherinfo_dialog_description;
      HypeTextView otherinfoDialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (otherinfoDialogDescription == null) {
        break missingId;
      }

      id = R.id.otherinfo_dialog_hypeappbar;
      HypeAppBar otherinfoDialogHypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (otherinfoDialogHypeappbar == null) {
        break missingId;
      }

      // Assumes the root is a CoordinatorLayout; a different root type throws ClassCastException
      // after both lookups succeed.
      return new DialogOtherInfoBinding((CoordinatorLayout) rootView, otherinfoDialogDescription,
          otherinfoDialogHypeappbar);
    }
    // Resolves the failing id to package:id/name form so the exception can name it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
