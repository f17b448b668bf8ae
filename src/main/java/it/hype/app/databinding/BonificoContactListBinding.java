/*
 * Wraps the bonifico_contact_list layout: a ConstraintLayout root holding an app bar, a search
 * bar, a RecyclerView and two empty-state views. bind searches for the five children in field
 * order. It wraps the empty placeholder in its own binding as soon as it is found and creates the
 * holder only when all five are present. Any miss throws with that child's id name.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;

public final class BonificoContactListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, not a view: the placeholder is reached through ContactEmptyLayoutBinding,
   * whose getRoot gives the view found under empty_place_holder.
   */
  @NonNull
  public final ContactEmptyLayoutBinding emptyPlaceHolder;

  /**
   * Separate from emptyPlaceHolder; bind requires both to exist, each under its own id.
   */
  @NonNull
  public final LinearLayoutCompat emptyResultLayout;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SearchView searchBar;

  private BonificoContactListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContactEmptyLayoutBinding emptyPlaceHolder,
      @NonNull LinearLayoutCompat emptyResultLayout, @NonNull HypeAppBar hypeappbar,
      @NonNull RecyclerView list, @NonNull SearchView searchBar) {
    this.rootView = rootView;
    this.emptyPlaceHolder = emptyPlaceHolder;
    this.emptyResultLayout = emptyResultLayout;
    this.hypeappbar = hypeappbar;
    this.list = list;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BonificoContactListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonificoContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent only supplies layout params; attaching happens explicitly
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bonifico_contact_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonificoContactListBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.empty_place_holder;
      // Typed as a plain View because only the wrapping binding is kept in the holder.
      View emptyPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (emptyPlaceHolder == null) {
        break missingId;
      }
      // Bound right after its lookup, so the nested bind runs before empty_result_layout is
      // searched.
      ContactEmptyLayoutBinding binding_emptyPlaceHolder = ContactEmptyLayoutBinding.bind(emptyPlaceHolder);

      id = R.id.empty_result_layout;
      LinearLayoutCompat emptyResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyResultLayout == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.search_bar;
      SearchView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens last, only after all five lookups have succeeded.
      return new BonificoContactListBinding((ConstraintLayout) rootView,
          binding_emptyPlaceHolder, emptyResultLayout, hypeappbar, list, searchBar);
    }
    // Example: if the placeholder, the empty result layout and the app bar are present but list is
    // absent, id is R.id.list at the break. The message names list, and search_bar is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
