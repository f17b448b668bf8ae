/*
 * Binds a CoordinatorLayout-rooted layout holding a HypeAppBar and a HypeTextView named testo.
 * inflate loads R.layout.layout_informativa_cb and passes the root to bind. bind looks up
 * hypeappbar and then testo by id, and builds the binding only if both are found; otherwise it
 * throws a NullPointerException naming the first absent id. getRoot() narrows the ViewBinding
 * return type to CoordinatorLayout.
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

public final class LayoutInformativaCbBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final HypeTextView testo;

  private LayoutInformativaCbBinding(@NonNull CoordinatorLayout rootView,
      @NonNull HypeAppBar hypeappbar, @NonNull HypeTextView testo) {
    this.rootView = rootView;
    this.hypeappbar = hypeappbar;
    this.testo = testo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInformativaCbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInformativaCbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only. Attachment is a separate addView step, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_informativa_cb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInformativaCbBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      // Reached only once hypeappbar is found, so with both views missing the message names
      // hypeappbar.
      id = R.id.testo;
      HypeTextView testo = ViewBindings.findChildViewById(rootView, id);
      if (testo == null) {
        break missingId;
      }

      // The CoordinatorLayout cast comes after both lookups, so a root of another type fails here
      // with ClassCastException.
      return new LayoutInformativaCbBinding((CoordinatorLayout) rootView, hypeappbar, testo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
