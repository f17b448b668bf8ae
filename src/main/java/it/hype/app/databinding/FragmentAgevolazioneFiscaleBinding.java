/*
 * Binds the two children of the fragment_agevolazione_fiscale layout, a text view and an app bar,
 * to typed fields. inflate creates the tree and hands its root to bind, which checks body first
 * and then hypeappbar, failing with a NullPointerException that names whichever is absent.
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

public final class FragmentAgevolazioneFiscaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeTextView body;

  @NonNull
  public final HypeAppBar hypeappbar;

  private FragmentAgevolazioneFiscaleBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeTextView body, @NonNull HypeAppBar hypeappbar) {
    this.rootView = rootView;
    this.body = body;
    this.hypeappbar = hypeappbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgevolazioneFiscaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgevolazioneFiscaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; when attachToParent is true, parent must be non-null because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_agevolazione_fiscale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgevolazioneFiscaleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so on a break it identifies the missing view; with body
    // present and hypeappbar absent, the message names hypeappbar.
    missingId: {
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

      // The root is cast only after both children are found, so a root of the wrong class raises
      // ClassCastException rather than the missing-view error.
      return new FragmentAgevolazioneFiscaleBinding((ConstraintLayout) rootView, body, hypeappbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
