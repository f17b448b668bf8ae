/*
 * Binds R.layout.menu_fragment. inflate builds the view tree and hands it to bind, which resolves
 * a ComposeView, an app bar, three RecyclerViews, a title and a Chip by ID before constructing the
 * binding. The single labeled block lets every failed lookup share one error path, which turns the
 * last assigned id into a resource name. Nothing is cached, so each call yields a new binding over
 * the tree it is given.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeTitle;

/**
 * Holds the views of R.layout.menu_fragment under a CoordinatorLayout root. All seven children are
 * required, and the fields are non-null once built.
 */
public final class MenuFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Found via R.id.compose_view_wolf. As a ComposeView, it hosts Compose content inside this
   * otherwise View-based layout.
   */
  @NonNull
  public final ComposeView composeViewWolf;

  @NonNull
  public final HypeAppBar hypeappbar;

  /**
   * The three RecyclerView fields share a type, so only their IDs tell them apart: list,
   * recycler_view_benefits and recycler_view_for_you.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RecyclerView recyclerViewBenefits;

  @NonNull
  public final RecyclerView recyclerViewForYou;

  @NonNull
  public final HypeTitle textViewForYou;

  /**
   * This Chip is from the Material components library. It is the last lookup, so it is checked
   * only when the six views before it exist.
   */
  @NonNull
  public final Chip upgradeChip;

  private MenuFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ComposeView composeViewWolf, @NonNull HypeAppBar hypeappbar,
      @NonNull RecyclerView list, @NonNull RecyclerView recyclerViewBenefits,
      @NonNull RecyclerView recyclerViewForYou, @NonNull HypeTitle textViewForYou,
      @NonNull Chip upgradeChip) {
    this.rootView = rootView;
    this.composeViewWolf = composeViewWolf;
    this.hypeappbar = hypeappbar;
    this.list = list;
    this.recyclerViewBenefits = recyclerViewBenefits;
    this.recyclerViewForYou = recyclerViewForYou;
    this.textViewForYou = textViewForYou;
    this.upgradeChip = upgradeChip;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so the CoordinatorLayout, not the parent, is returned. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.menu_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      // The seven lookups run in this fixed order and stop at the first null. The exception
      // therefore names the earliest missing view, so a layout lacking both the compose view and
      // the chip reports the compose view.
      id = R.id.compose_view_wolf;
      ComposeView composeViewWolf = ViewBindings.findChildViewById(rootView, id);
      if (composeViewWolf == null) {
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

      id = R.id.recycler_view_benefits;
      RecyclerView recyclerViewBenefits = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBenefits == null) {
        break missingId;
      }

      id = R.id.recycler_view_for_you;
      RecyclerView recyclerViewForYou = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewForYou == null) {
        break missingId;
      }

      id = R.id.text_view_for_you;
      HypeTitle textViewForYou = ViewBindings.findChildViewById(rootView, id);
      if (textViewForYou == null) {
        break missingId;
      }

      id = R.id.upgrade_chip;
      Chip upgradeChip = ViewBindings.findChildViewById(rootView, id);
      if (upgradeChip == null) {
        break missingId;
      }

      // The cast expects a CoordinatorLayout root. Any other root type throws ClassCastException,
      // and only after all seven lookups have passed.
      return new MenuFragmentBinding((CoordinatorLayout) rootView, composeViewWolf, hypeappbar,
          list, recyclerViewBenefits, recyclerViewForYou, textViewForYou, upgradeChip);
    }
    // For example, if only the title is missing, the break happens at the sixth step with id set
    // to R.id.text_view_for_you, and that name follows the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
