/*
 * Binds R.layout.loungekey_fragment, a ConstraintLayout root with a HypeTextView and an app bar.
 * Both inflate overloads end in bind, which resolves the text view and then the app bar, and
 * throws naming whichever is missing first.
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

public final class LoungekeyFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeTextView html;

  @NonNull
  public final HypeAppBar hypeappbar;

  private LoungekeyFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull HypeTextView html,
      @NonNull HypeAppBar hypeappbar) {
    this.rootView = rootView;
    this.html = html;
    this.hypeappbar = hypeappbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoungekeyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // This form passes no parent, so the root comes back detached and the caller must add it to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoungekeyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false so it returns the layout's own root for bind.
    // Attaching, when requested, is left to addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.loungekey_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoungekeyFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      // Lookup order matters only for the message: with both views absent, the exception names
      // R.id.html.
      id = R.id.html;
      HypeTextView html = ViewBindings.findChildViewById(rootView, id);
      if (html == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      return new LoungekeyFragmentBinding((ConstraintLayout) rootView, html, hypeappbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
