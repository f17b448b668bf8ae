/*
 * Binds the type_document_list_activity layout into one object whose typed fields reach its
 * RecyclerView, button, text view and app bar, plus the CoordinatorLayout root. The inflate
 * overloads build the layout and always end in bind, which can also wrap a view inflated
 * elsewhere. bind looks children up by id in a fixed order and stops at the first absent one, so a
 * returned instance holds all four.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

public final class TypeDocumentListActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView actions;

  @NonNull
  public final HypeButton confirmButton;

  @NonNull
  public final HypeTextView hypeTextView9;

  @NonNull
  public final HypeAppBar hypeappbar;

  private TypeDocumentListActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView actions, @NonNull HypeButton confirmButton,
      @NonNull HypeTextView hypeTextView9, @NonNull HypeAppBar hypeappbar) {
    this.rootView = rootView;
    this.actions = actions;
    this.confirmButton = confirmButton;
    this.hypeTextView9 = hypeTextView9;
    this.hypeappbar = hypeappbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TypeDocumentListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TypeDocumentListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards lets parent supply layout parameters either way;
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.type_document_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TypeDocumentListActivityBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with id set to that view's id.
    int id;
    missingId: {
      id = R.id.actions;
      // findChildViewById returns null when no view with this id sits below the root, and that
      // null triggers the break.
      RecyclerView actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      HypeButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.hypeTextView9;
      HypeTextView hypeTextView9 = ViewBindings.findChildViewById(rootView, id);
      if (hypeTextView9 == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      // The cast assumes a CoordinatorLayout root; a root of another type throws
      // ClassCastException.
      return new TypeDocumentListActivityBinding((CoordinatorLayout) rootView, actions,
          confirmButton, hypeTextView9, hypeappbar);
    }
    // Example: if confirm_button is absent, id still holds R.id.confirm_button here, so the
    // message names it, and the text view and app bar are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
