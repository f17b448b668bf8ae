/*
 * Gives typed access to the faq_dialog view tree. inflate builds it from the layout and passes the
 * root to bind. bind finds a HypeAppBar and a RecyclerView by ID and wraps them with the root
 * ConstraintLayout. Unlike the empty-state bindings, it exposes the root only through getRoot(),
 * not as a second field. A missing child makes bind throw NullPointerException naming that child.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;

public final class FaqDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final RecyclerView recycler;

  private FaqDialogBinding(@NonNull ConstraintLayout rootView, @NonNull HypeAppBar hypeappbar,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.hypeappbar = hypeappbar;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. With attachToParent true, addView attaches the view
    // and needs the parent to be non-null.
    View root = inflater.inflate(R.layout.faq_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // The app bar is looked up before the recycler. If both are absent, the message names
      // hypeappbar.
      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only here, after both lookups succeed. A root of
      // another type that has both children fails with ClassCastException.
      return new FaqDialogBinding((ConstraintLayout) rootView, hypeappbar, recycler);
    }
    // Converts the failing ID to its resource name so the message shows which child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
