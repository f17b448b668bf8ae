/*
 * Holds typed references to the fragment_pis_help layout: a CoordinatorLayout root with a
 * description text view and an app bar. Both inflate overloads feed bind. bind checks the
 * description before the app bar and throws an exception naming whichever is missing first.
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

public final class FragmentPisHelpBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final HypeTextView pisHelpDescription;

  @NonNull
  public final HypeAppBar pisHelpHypeappbar;

  private FragmentPisHelpBinding(@NonNull CoordinatorLayout rootView,
      @NonNull HypeTextView pisHelpDescription, @NonNull HypeAppBar pisHelpHypeappbar) {
    this.rootView = rootView;
    this.pisHelpDescription = pisHelpDescription;
    this.pisHelpHypeappbar = pisHelpHypeappbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPisHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params, and the caller must add it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPisHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned. A non-null parent is required when
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_pis_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPisHelpBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A break leaves id set to the lookup that failed. With both views absent,
    // pis_help_description is the one reported.
    missingId: {
      id = R.id.pis_help_description;
      HypeTextView pisHelpDescription = ViewBindings.findChildViewById(rootView, id);
      if (pisHelpDescription == null) {
        break missingId;
      }

      id = R.id.pis_help_hypeappbar;
      HypeAppBar pisHelpHypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (pisHelpHypeappbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a CoordinatorLayout.
      return new FragmentPisHelpBinding((CoordinatorLayout) rootView, pisHelpDescription,
          pisHelpHypeappbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
