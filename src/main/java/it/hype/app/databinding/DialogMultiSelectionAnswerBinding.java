/*
 * Gives typed access to a dialog layout with a button, an app bar and a RecyclerView. The inflate
 * methods build the view tree and pass its root to bind. bind finds the three children by id
 * within that root, in a fixed order, and builds an instance only if all of them exist; otherwise
 * it throws, naming the first one it could not find. The fields are final and set once in the
 * private constructor, so they keep pointing at these views for the life of the binding.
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
import it.hype.components.views.HypeButton;

public final class DialogMultiSelectionAnswerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeButton button;

  @NonNull
  public final HypeAppBar hypeappbar;

  /**
   * The list view is only looked up here; its adapter and layout manager are not set in this code,
   * so whoever uses the binding has to set them.
   */
  @NonNull
  public final RecyclerView multiSelectorRecycler;

  private DialogMultiSelectionAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeButton button, @NonNull HypeAppBar hypeappbar,
      @NonNull RecyclerView multiSelectorRecycler) {
    this.rootView = rootView;
    this.button = button;
    this.hypeappbar = hypeappbar;
    this.multiSelectorRecycler = multiSelectorRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to bind, cast to ConstraintLayout there.
    return rootView;
  }

  @NonNull
  public static DialogMultiSelectionAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMultiSelectionAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so the returned view is always the inflated
    // layout root even when a parent is given for layout params.
    View root = inflater.inflate(R.layout.dialog_multi_selection_answer, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMultiSelectionAnswerBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be reported by name.
    int id;
    // Order is button, hypeappbar, multiSelectorRecycler; a break at any step skips the later
    // lookups and the return.
    missingId: {
      id = R.id.button;
      HypeButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.multiSelectorRecycler;
      RecyclerView multiSelectorRecycler = ViewBindings.findChildViewById(rootView, id);
      if (multiSelectorRecycler == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new DialogMultiSelectionAnswerBinding((ConstraintLayout) rootView, button, hypeappbar,
          multiSelectorRecycler);
    }
    // id still holds the failed lookup, e.g. package:id/multiSelectorRecycler when only the list
    // is missing, and its name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
