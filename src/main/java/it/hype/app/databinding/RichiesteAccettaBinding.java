/*
 * Holds typed references for the richieste_accetta screen: an app bar, a top title, a subtitle,
 * body text and one button inside a ConstraintLayout root. The inflate overloads build the tree
 * and delegate to bind. bind resolves the five IDs in a fixed order and throws on the first one
 * that is absent, so every public field is non-null once an instance exists.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

public final class RichiesteAccettaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeTextView body;

  @NonNull
  public final HypeButton button;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final HypeTextView subtitle;

  @NonNull
  public final HypeTextView titleTop;

  private RichiesteAccettaBinding(@NonNull ConstraintLayout rootView, @NonNull HypeTextView body,
      @NonNull HypeButton button, @NonNull HypeAppBar hypeappbar, @NonNull HypeTextView subtitle,
      @NonNull HypeTextView titleTop) {
    this.rootView = rootView;
    this.body = body;
    this.button = button;
    this.hypeappbar = hypeappbar;
    this.subtitle = subtitle;
    this.titleTop = titleTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RichiesteAccettaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RichiesteAccettaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.richieste_accetta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RichiesteAccettaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.body;
      HypeTextView body = (HypeTextView) rootView.findViewById(id);
      if (body == null) {
        break missingId;
      }

      id = R.id.button;
      // The cast requires the view at this ID to be a HypeButton or a subclass of it; otherwise a
      // ClassCastException is thrown instead of the missing-view error.
      HypeButton button = (HypeButton) rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = (HypeAppBar) rootView.findViewById(id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.subtitle;
      HypeTextView subtitle = (HypeTextView) rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.titleTop;
      HypeTextView titleTop = (HypeTextView) rootView.findViewById(id);
      if (titleTop == null) {
        break missingId;
      }

      // Constructed only once all five lookups pass; the root must be a ConstraintLayout.
      return new RichiesteAccettaBinding((ConstraintLayout) rootView, body, button, hypeappbar,
          subtitle, titleTop);
    }
    // The resource name replaces the raw integer ID so that the failure message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
