/*
 * Wraps the bottomsheet_layout view tree, a title text view, a RecyclerView and a button under a
 * ConstraintLayout root, in one object with a field per child. Inflation goes through bind, which
 * resolves the three children by id in order. It returns a binding only if all three are present
 * and otherwise stops with a NullPointerException naming the first absent id.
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
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

/**
 * Instances come only from bind, so every field is non-null once a binding exists.
 */
public final class BottomsheetLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeButton button;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final HypeTextView titleDialog;

  private BottomsheetLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull HypeButton button,
      @NonNull RecyclerView recycler, @NonNull HypeTextView titleDialog) {
    this.rootView = rootView;
    this.button = button;
    this.recycler = recycler;
    this.titleDialog = titleDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled separately so the same bind path runs whether or not the root is added
    // to parent. Passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.bottomsheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order button, recycler, titleDialog. If both recycler and titleDialog are
    // absent, the message names recycler, because the first null ends the block.
    missingId: {
      id = R.id.button;
      HypeButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.titleDialog;
      HypeTextView titleDialog = ViewBindings.findChildViewById(rootView, id);
      if (titleDialog == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException instead of
      // the missing-view error.
      return new BottomsheetLayoutBinding((ConstraintLayout) rootView, button, recycler,
          titleDialog);
    }
    // Reached only through a break, so id is always the id of a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
