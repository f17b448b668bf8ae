/*
 * Binds the fragment_bonifico_recharge_menu layout: a CoordinatorLayout root with an app bar, a
 * text view and a RecyclerView. Both inflate overloads expand the layout and call bind. bind finds
 * the three child views by id in order and builds the holder only if all three exist. Otherwise it
 * throws a NullPointerException naming the first missing id.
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
import it.hype.components.views.HypeTextView;

public final class FragmentBonificoRechargeMenuBinding implements ViewBinding {
  /**
   * Returned by getRoot as a CoordinatorLayout, which bind's cast requires the layout root to be.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final HypeAppBar pisListHypeappbar;

  @NonNull
  public final HypeTextView pisMenuCronology;

  @NonNull
  public final RecyclerView pisTypeList;

  private FragmentBonificoRechargeMenuBinding(@NonNull CoordinatorLayout rootView,
      @NonNull HypeAppBar pisListHypeappbar, @NonNull HypeTextView pisMenuCronology,
      @NonNull RecyclerView pisTypeList) {
    this.rootView = rootView;
    this.pisListHypeappbar = pisListHypeappbar;
    this.pisMenuCronology = pisMenuCronology;
    this.pisTypeList = pisTypeList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBonificoRechargeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBonificoRechargeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attaching off so the root view itself reaches bind; a true attachToParent then
    // adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bonifico_recharge_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBonificoRechargeMenuBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.pis_list_hypeappbar;
      HypeAppBar pisListHypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (pisListHypeappbar == null) {
        break missingId;
      }

      id = R.id.pis_menu_cronology;
      HypeTextView pisMenuCronology = ViewBindings.findChildViewById(rootView, id);
      if (pisMenuCronology == null) {
        break missingId;
      }

      id = R.id.pis_type_list;
      RecyclerView pisTypeList = ViewBindings.findChildViewById(rootView, id);
      if (pisTypeList == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a CoordinatorLayout.
      return new FragmentBonificoRechargeMenuBinding((CoordinatorLayout) rootView, pisListHypeappbar,
          pisMenuCronology, pisTypeList);
    }
    // Example: if pis_list_hypeappbar is found but pis_menu_cronology is not, id still holds
    // R.id.pis_menu_cronology and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
