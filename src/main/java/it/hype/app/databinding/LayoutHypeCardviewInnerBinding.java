/*
 * Gives typed access to the layout_hype_cardview_inner layout, a LinearLayout root holding a
 * RecyclerView, created either by inflate, which ends in bind, or by calling bind on an existing
 * tree.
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

public final class LayoutHypeCardviewInnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, taken by casting the root in bind.
   */
  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final RecyclerView recycler;

  private LayoutHypeCardviewInnerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardLayout, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHypeCardviewInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHypeCardviewInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching, so the parent only supplies layout params; the root
    // is added by hand, and the parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_hype_cardview_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHypeCardviewInnerBinding bind(@NonNull View rootView) {
    LinearLayout cardLayout = (LinearLayout) rootView;

    // The only required child, so a single check replaces a labeled block; if it is absent, the
    // exception names the recycler ID.
    int id = R.id.recycler;
    RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
    if (recycler == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutHypeCardviewInnerBinding((LinearLayout) rootView, cardLayout, recycler);
  }
}
