/*
 * Binds the description text view and the app bar of a dialog layout to typed fields. inflate
 * builds the layout and passes its root to bind. bind finds each child by id within that root,
 * checking them in a fixed order, and returns a new instance holding both with the root. If one is
 * missing, it throws instead, so each instance is complete.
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

public final class DialogPortabilitySwitchoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final HypeTextView description;

  @NonNull
  public final HypeAppBar hypeappbar;

  private DialogPortabilitySwitchoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull HypeTextView description, @NonNull HypeAppBar hypeappbar) {
    this.rootView = rootView;
    this.description = description;
    this.hypeappbar = hypeappbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root that bind received; the field is final and never changes.
    return rootView;
  }

  @NonNull
  public static DialogPortabilitySwitchoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPortabilitySwitchoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false always yields the layout's root view, never the parent, so
    // bind can search it and cast it.
    View root = inflater.inflate(R.layout.dialog_portability_switcho, parent, false);
    if (attachToParent) {
      // Attachment happens here only on request and needs a non-null parent; otherwise addView
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPortabilitySwitchoBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be reported by name.
    int id;
    // Description comes first, so when both are missing, only description is named.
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

      // Requires a CoordinatorLayout root; other layouts fail here with ClassCastException.
      return new DialogPortabilitySwitchoBinding((CoordinatorLayout) rootView, description,
          hypeappbar);
    }
    // id holds the lookup that broke out; getResourceName gives package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
