/*
 * Binds a dialog layout with a button, a card, an app bar, an input row and a footer text view to
 * typed fields. inflate creates the view tree and hands its root to bind. bind finds the five
 * children by id within the root, in a fixed order, and builds an instance only when all five are
 * found; otherwise it throws, naming the first absent child. Each field is final and set once in
 * the private constructor, so the binding keeps pointing at the same views. Ids such as button and
 * hypeappbar are searched only inside this root, so the same names in other layouts do not clash.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeInputRow;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

public final class DialogRenameAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeButton button;

  /**
   * Bound on its own id; the input row is also found directly from the root, so this binding does
   * not rely on the row sitting inside this card.
   */
  @NonNull
  public final CardView cardNewName;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final HypeInputRow newName;

  @NonNull
  public final HypeTextView renameFooter;

  private DialogRenameAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeButton button, @NonNull CardView cardNewName,
      @NonNull HypeAppBar hypeappbar, @NonNull HypeInputRow newName,
      @NonNull HypeTextView renameFooter) {
    this.rootView = rootView;
    this.button = button;
    this.cardNewName = cardNewName;
    this.hypeappbar = hypeappbar;
    this.newName = newName;
    this.renameFooter = renameFooter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to bind, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static DialogRenameAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRenameAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout's root and never the
    // parent, whatever attachToParent says.
    View root = inflater.inflate(R.layout.dialog_rename_account, parent, false);
    if (attachToParent) {
      // The parent is used only when attaching was asked for, and it must be non-null then; a null
      // parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRenameAccountBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be reported by name.
    int id;
    // Lookup order is button, card_new_name, hypeappbar, new_name, rename_footer. If new_name and
    // rename_footer are both missing, new_name is reported, since the break skips the footer
    // lookup.
    missingId: {
      id = R.id.button;
      HypeButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.card_new_name;
      CardView cardNewName = ViewBindings.findChildViewById(rootView, id);
      if (cardNewName == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.new_name;
      HypeInputRow newName = ViewBindings.findChildViewById(rootView, id);
      if (newName == null) {
        break missingId;
      }

      id = R.id.rename_footer;
      HypeTextView renameFooter = ViewBindings.findChildViewById(rootView, id);
      if (renameFooter == null) {
        break missingId;
      }

      // The cast runs only after all five children are found and throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DialogRenameAccountBinding((ConstraintLayout) rootView, button, cardNewName,
          hypeappbar, newName, renameFooter);
    }
    // id still holds the value set for the failed lookup; its resource name, e.g.
    // package:id/rename_footer, is what the exception message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
