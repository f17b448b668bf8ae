/*
 * Maps the evrovex_help_send layout to three typed child views: an app bar and two text views.
 * Inflation runs through the inflate overloads into bind. bind builds the instance only after all
 * three ids are found; otherwise it throws with the name of the first missing id.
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

/**
 * Binding for evrovex_help_send. Its root is a CoordinatorLayout, so getRoot and the cast in bind
 * use that type.
 */
public final class EvrovexHelpSendBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final HypeTextView link;

  @NonNull
  public final HypeTextView text;

  /**
   * link and text share a type, so their order here must match the call in bind.
   */
  private EvrovexHelpSendBinding(@NonNull CoordinatorLayout rootView, @NonNull HypeAppBar hypeappbar,
      @NonNull HypeTextView link, @NonNull HypeTextView text) {
    this.rootView = rootView;
    this.hypeappbar = hypeappbar;
    this.link = link;
    this.text = text;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvrovexHelpSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvrovexHelpSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachment is done manually just below.
    View root = inflater.inflate(R.layout.evrovex_help_send, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvrovexHelpSendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A single break from any failed lookup jumps to the error path, with id still holding the id
    // that was not found.
    missingId: {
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

      id = R.id.text;
      HypeTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CoordinatorLayout; any other root throws
      // ClassCastException here.
      return new EvrovexHelpSendBinding((CoordinatorLayout) rootView, hypeappbar, link, text);
    }
    // If, for example, the link lookup failed, the readable name ends in id/link.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
