/*
 * Wraps the fragment_p2p layout, whose root is a LinearLayout, and exposes sixteen of its
 * descendants as public final fields. The inflate overloads inflate the layout, optionally attach
 * it to a parent, and hand the root to bind. bind resolves each view by id from the root in a
 * fixed sequence and either returns a fully populated binding or throws naming the first id it
 * could not find. Nothing in the class changes after construction, so a binding can be kept for as
 * long as its view tree is.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeBottomButton;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

/**
 * Every field is non-null by construction, because the only constructor is private and called from
 * bind after all lookups succeed.
 */
public final class FragmentP2pBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot can return that type instead of a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HypeTextView aggiungi;

  @NonNull
  public final Chip allChip;

  @NonNull
  public final Chip businessChip;

  @NonNull
  public final ChipGroup chipGroupType;

  @NonNull
  public final ConstraintLayout contactListContainer;

  @NonNull
  public final HypeButton emptyStateAddNew;

  @NonNull
  public final HypeButton emptyStateButtonConfirm;

  @NonNull
  public final HypeTextView emptyStateDesctiption;

  @NonNull
  public final ConstraintLayout emptyStateView;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final Chip hypersChip;

  @NonNull
  public final ImageView initialimageView;

  @NonNull
  public final HypeBottomButton proseguiButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView searchBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Stores the arguments unchanged; the null checks are done by bind, not here.
   */
  private FragmentP2pBinding(@NonNull LinearLayout rootView, @NonNull HypeTextView aggiungi,
      @NonNull Chip allChip, @NonNull Chip businessChip, @NonNull ChipGroup chipGroupType,
      @NonNull ConstraintLayout contactListContainer, @NonNull HypeButton emptyStateAddNew,
      @NonNull HypeButton emptyStateButtonConfirm, @NonNull HypeTextView emptyStateDesctiption,
      @NonNull ConstraintLayout emptyStateView, @NonNull HypeAppBar hypeappbar,
      @NonNull Chip hypersChip, @NonNull ImageView initialimageView,
      @NonNull HypeBottomButton proseguiButton, @NonNull RecyclerView recyclerView,
      @NonNull SearchView searchBar, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.aggiungi = aggiungi;
    this.allChip = allChip;
    this.businessChip = businessChip;
    this.chipGroupType = chipGroupType;
    this.contactListContainer = contactListContainer;
    this.emptyStateAddNew = emptyStateAddNew;
    this.emptyStateButtonConfirm = emptyStateButtonConfirm;
    this.emptyStateDesctiption = emptyStateDesctiption;
    this.emptyStateView = emptyStateView;
    this.hypeappbar = hypeappbar;
    this.hypersChip = hypersChip;
    this.initialimageView = initialimageView;
    this.proseguiButton = proseguiButton;
    this.recyclerView = recyclerView;
    this.searchBar = searchBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * Returns the LinearLayout that bind received and cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and attachToParent false, so the returned
   * root has no parent and no layout params taken from one.
   */
  @NonNull
  public static FragmentP2pBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentP2pBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself; with a parent
    // given, the root still gets LayoutParams built from that parent.
    View root = inflater.inflate(R.layout.fragment_p2p, parent, false);
    // When this is true, parent must not be null, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached.
    return bind(root);
  }

  /**
   * Accepts any view tree but only succeeds if rootView is a LinearLayout containing all sixteen
   * ids; a different root type fails at the cast with a ClassCastException.
   */
  @NonNull
  public static FragmentP2pBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Views are checked in field order, and id is updated before each lookup so that it holds the
    // failing id when the block is left early.
    missingId: {
      id = R.id.aggiungi;
      // The search covers rootView's whole subtree, so nested views such as the chips resolve
      // directly from the root rather than through chipGroupType.
      HypeTextView aggiungi = ViewBindings.findChildViewById(rootView, id);
      if (aggiungi == null) {
        break missingId;
      }

      id = R.id.all_chip;
      Chip allChip = ViewBindings.findChildViewById(rootView, id);
      if (allChip == null) {
        break missingId;
      }

      id = R.id.business_chip;
      Chip businessChip = ViewBindings.findChildViewById(rootView, id);
      if (businessChip == null) {
        break missingId;
      }

      id = R.id.chip_group_type;
      ChipGroup chipGroupType = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupType == null) {
        break missingId;
      }

      id = R.id.contact_list_container;
      ConstraintLayout contactListContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactListContainer == null) {
        break missingId;
      }

      id = R.id.empty_state_addNew;
      HypeButton emptyStateAddNew = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateAddNew == null) {
        break missingId;
      }

      id = R.id.empty_state_buttonConfirm;
      HypeButton emptyStateButtonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateButtonConfirm == null) {
        break missingId;
      }

      id = R.id.empty_state_desctiption;
      HypeTextView emptyStateDesctiption = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateDesctiption == null) {
        break missingId;
      }

      id = R.id.empty_state_view;
      ConstraintLayout emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }

      // R.id values are shared across the app's layouts, so the same hypeappbar id used elsewhere
      // causes no clash; the search is limited to this rootView.
      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.hypers_chip;
      Chip hypersChip = ViewBindings.findChildViewById(rootView, id);
      if (hypersChip == null) {
        break missingId;
      }

      id = R.id.initialimageView;
      ImageView initialimageView = ViewBindings.findChildViewById(rootView, id);
      if (initialimageView == null) {
        break missingId;
      }

      id = R.id.prosegui_button;
      HypeBottomButton proseguiButton = ViewBindings.findChildViewById(rootView, id);
      if (proseguiButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_bar;
      SearchView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups found a view; the cast assumes the root is a
      // LinearLayout.
      return new FragmentP2pBinding((LinearLayout) rootView, aggiungi, allChip, businessChip,
          chipGroupType, contactListContainer, emptyStateAddNew, emptyStateButtonConfirm,
          emptyStateDesctiption, emptyStateView, hypeappbar, hypersChip, initialimageView,
          proseguiButton, recyclerView, searchBar, swipeRefreshLayout);
    }
    // Converts the int id of the first missing view into its resource name, for example an entry
    // of search_bar when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so a layout that lacks a required view fails here
    // instead of leaving a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
