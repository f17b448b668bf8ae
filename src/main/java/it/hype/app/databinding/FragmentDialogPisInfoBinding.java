/*
 * Binds the fragment_dialog_pis_info layout, whose root must be a CoordinatorLayout, to its two
 * child views: a text view and an app bar. The inflate overloads funnel into bind, which returns
 * an instance only when both ids resolve and otherwise throws a NullPointerException naming the
 * first missing id.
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

public final class FragmentDialogPisInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final HypeTextView pisInfoDescription;

  @NonNull
  public final HypeAppBar pisInfoHypeappbar;

  private FragmentDialogPisInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull HypeTextView pisInfoDescription, @NonNull HypeAppBar pisInfoHypeappbar) {
    this.rootView = rootView;
    this.pisInfoDescription = pisInfoDescription;
    this.pisInfoHypeappbar = pisInfoHypeappbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogPisInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogPisInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches manually, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dialog_pis_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogPisInfoBinding bind(@NonNull View rootView) {
    int id;
    // Both lookups sit in one labeled block; a break skips the constructor and leaves id pointing
    // at the view that failed, with pis_info_description checked before pis_info_hypeappbar.
    missingId: {
      id = R.id.pis_info_description;
      HypeTextView pisInfoDescription = ViewBindings.findChildViewById(rootView, id);
      if (pisInfoDescription == null) {
        break missingId;
      }

      id = R.id.pis_info_hypeappbar;
      HypeAppBar pisInfoHypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (pisInfoHypeappbar == null) {
        break missingId;
      }

      return new FragmentDialogPisInfoBinding((CoordinatorLayout) rootView, pisInfoDescription,
          pisInfoHypeappbar);
    }
    // Builds the error text from the resource name, not the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
