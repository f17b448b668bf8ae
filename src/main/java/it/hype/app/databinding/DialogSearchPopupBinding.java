/*
 * Wraps the dialog_search_popup layout, whose root is a CardView, and holds typed references to
 * its advice list, divider and search field. An instance comes either from inflate, which builds
 * the view tree and then hands it to bind, or from bind on a tree that already exists. bind looks
 * up every required child by id and throws if one is absent, so a constructed binding always has
 * every field set.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.views.hypetextfield.HypeInputField;

public final class DialogSearchPopupBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView adviceList;

  /**
   * Held as a nested binding rather than a raw View, so callers reach the divider through
   * NewSimpleDividerBinding.
   */
  @NonNull
  public final NewSimpleDividerBinding divider;

  @NonNull
  public final HypeInputField search;

  private DialogSearchPopupBinding(@NonNull CardView rootView, @NonNull RecyclerView adviceList,
      @NonNull NewSimpleDividerBinding divider, @NonNull HypeInputField search) {
    this.rootView = rootView;
    this.adviceList = adviceList;
    this.divider = divider;
    this.search = search;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater derive the root's layout
    // params from parent without adding it; the addView below attaches only on request, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_search_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchPopupBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so after a break the exception names exactly the first
    // missing view, for example a name ending in id/search when only the search field is absent.
    missingId: {
      id = R.id.advice_list;
      RecyclerView adviceList = ViewBindings.findChildViewById(rootView, id);
      if (adviceList == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      NewSimpleDividerBinding binding_divider = NewSimpleDividerBinding.bind(divider);

      id = R.id.search;
      HypeInputField search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView; any other root type fails here with
      // ClassCastException.
      return new DialogSearchPopupBinding((CardView) rootView, adviceList, binding_divider, search);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
