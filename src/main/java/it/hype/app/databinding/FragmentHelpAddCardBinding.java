/*
 * Gives typed access to the three children of the fragment_help_add_card layout, whose root is a
 * LinearLayout: a description text, an app bar and a support text. inflate builds the layout and
 * passes it to bind. bind fails with a NullPointerException naming the first child id it cannot
 * find.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.components.views.HypeTextView;

public final class FragmentHelpAddCardBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind casts the root to LinearLayout to fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HypeTextView description;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final HypeTextView support;

  private FragmentHelpAddCardBinding(@NonNull LinearLayout rootView,
      @NonNull HypeTextView description, @NonNull HypeAppBar hypeappbar,
      @NonNull HypeTextView support) {
    this.rootView = rootView;
    this.description = description;
    this.hypeappbar = hypeappbar;
    this.support = support;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpAddCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left out of the inflater call so that bind always gets the layout root; the
    // parent only provides layout params.
    View root = inflater.inflate(R.layout.fragment_help_add_card, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpAddCardBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break leaves the missing view's id here for the error
    // message.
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

      id = R.id.support;
      HypeTextView support = ViewBindings.findChildViewById(rootView, id);
      if (support == null) {
        break missingId;
      }

      // Reached once description, hypeappbar and support have all been found.
      return new FragmentHelpAddCardBinding((LinearLayout) rootView, description, hypeappbar,
          support);
    }
    // Example: if support is the only view not found, id is R.id.support and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
