/*
 * Gives typed access to one dialog layout. The inflate methods build the view tree from the layout
 * resource and hand its root to bind. bind finds the description text view and the app bar by id
 * among the root's descendants and keeps them, with the root, in final fields. The constructor is
 * private, so bind is the only way to get an instance, and each instance holds every view
 * non-null. If a child is missing, bind throws instead of returning a partial binding.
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

public final class DialogGiacenzaHelpBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final HypeTextView giacenzaHelpDescription;

  @NonNull
  public final HypeAppBar giacenzaHelpHypeappbar;

  private DialogGiacenzaHelpBinding(@NonNull CoordinatorLayout rootView,
      @NonNull HypeTextView giacenzaHelpDescription,
      @NonNull HypeAppBar giacenzaHelpHypeappbar) {
    this.rootView = rootView;
    this.giacenzaHelpDescription = giacenzaHelpDescription;
    this.giacenzaHelpHypeappbar = giacenzaHelpHypeappbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same root view that was given to bind; when it came from the one-argument
    // inflate, it has no parent until the caller attaches it.
    return rootView;
  }

  @NonNull
  public static DialogGiacenzaHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiacenzaHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attachToRoot false, so it returns the layout's own root
    // rather than the parent, and the parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_giacenza_help, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException, so callers
      // asking to attach must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiacenzaHelpBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.giacenza_help_description;
      HypeTextView giacenzaHelpDescription = ViewBindings.findChildViewById(rootView, id);
      if (giacenzaHelpDescription == null) {
        break missingId;
      }

      id = R.id.giacenza_help_hypeappbar;
      HypeAppBar giacenzaHelpHypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (giacenzaHelpHypeappbar == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a CoordinatorLayout; any other root type throws
      // ClassCastException, and only after both children were found.
      return new DialogGiacenzaHelpBinding((CoordinatorLayout) rootView, giacenzaHelpDescription,
          giacenzaHelpHypeappbar);
    }
    // After a break, id still holds the lookup that failed; if only the app bar is missing, its
    // full resource name (package:id/giacenza_help_hypeappbar) ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
