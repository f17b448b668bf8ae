/*
 * Gives typed access to the three children of the fragment_iban_attached layout, whose root is a
 * ConstraintLayout: a description text, an app bar and a link text. inflate creates the layout and
 * passes its root to bind. bind looks up the ids in order and throws a NullPointerException at the
 * first one it cannot find.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.components.views.HypeTextView;

public final class FragmentIbanAttachedBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind fills it by casting the root to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeTextView description;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final HypeTextView link;

  private FragmentIbanAttachedBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeTextView description, @NonNull HypeAppBar hypeappbar,
      @NonNull HypeTextView link) {
    this.rootView = rootView;
    this.description = description;
    this.hypeappbar = hypeappbar;
    this.link = link;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIbanAttachedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIbanAttachedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so bind receives the layout root itself; a given parent only
    // lends layout params.
    View root = inflater.inflate(R.layout.fragment_iban_attached, parent, false);
    // Calling this with attachToParent true and a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIbanAttachedBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, id holds the view that was not found.
    int id;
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

      id = R.id.link;
      HypeTextView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all three lookups succeed, and it throws
      // ClassCastException for another root type.
      return new FragmentIbanAttachedBinding((ConstraintLayout) rootView, description, hypeappbar,
          link);
    }
    // Example: if hypeappbar is not found, the link lookup never runs and the message names
    // R.id.hypeappbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
