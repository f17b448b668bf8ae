/*
 * Binds the bottomsheet_layout_selector layout, a LinearLayout root holding a RecyclerView and a
 * bottom button referenced as filtra. Inflation and binding are split: inflate builds the tree,
 * and bind checks that both children exist before returning an object that exposes them.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeBottomButton;

/**
 * Unlike the ConstraintLayout-rooted bindings, getRoot here returns a LinearLayout, matching the
 * root type the cast in bind expects.
 */
public final class BottomsheetLayoutSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HypeBottomButton filtra;

  @NonNull
  public final RecyclerView recycler;

  private BottomsheetLayoutSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull HypeBottomButton filtra, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.filtra = filtra;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetLayoutSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields an unattached root with no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetLayoutSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters here; it is joined by addView when attachToParent
    // is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.bottomsheet_layout_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetLayoutSelectorBinding bind(@NonNull View rootView) {
    int id;
    // filtra is checked before recycler, so when both are missing the exception cites filtra.
    missingId: {
      id = R.id.filtra;
      HypeBottomButton filtra = ViewBindings.findChildViewById(rootView, id);
      if (filtra == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new BottomsheetLayoutSelectorBinding((LinearLayout) rootView, filtra, recycler);
    }
    // Converts the failed id into a readable resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
