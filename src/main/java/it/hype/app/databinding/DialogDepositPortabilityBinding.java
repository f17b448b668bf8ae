/*
 * Binds the dialog_deposit_portability layout, a CoordinatorLayout root with a body text view and
 * an app bar. The inflate overloads both end in bind, which looks up body then hypeappbar and
 * returns a binding only if both are present. Otherwise it throws a NullPointerException naming
 * the first id it could not find.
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

public final class DialogDepositPortabilityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final HypeTextView body;

  @NonNull
  public final HypeAppBar hypeappbar;

  private DialogDepositPortabilityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull HypeTextView body, @NonNull HypeAppBar hypeappbar) {
    this.rootView = rootView;
    this.body = body;
    this.hypeappbar = hypeappbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDepositPortabilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDepositPortabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the parent's layout parameters; attaching is done below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_deposit_portability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDepositPortabilityBinding bind(@NonNull View rootView) {
    // A missing required child view leaves the block with its ID for the error message.
    int id;
    missingId: {
      // body is checked first, so if both children are missing the message names body and
      // hypeappbar goes unreported.
      id = R.id.body;
      HypeTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      // The CoordinatorLayout cast comes after both lookups, so a missing child is reported before
      // a root of the wrong type would throw ClassCastException.
      return new DialogDepositPortabilityBinding((CoordinatorLayout) rootView, body, hypeappbar);
    }
    // Reaching this line means the block was left by a break, so id names a required view that
    // findChildViewById did not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
