/*
 * Binds the layout fragment_all_insurance_new, under a CoordinatorLayout root, to five typed
 * views: two RecyclerView lists, two LinearLayout sections and a HypeAppBar. Each inflate path
 * ends in bind, which looks the ids up in a fixed order and throws on the first missing one, so
 * the private constructor only receives non-null views.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;

public final class FragmentAllInsuranceNewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The list and its section below are separate required ids; having the section without the list
   * still fails bind.
   */
  @NonNull
  public final RecyclerView activeInsurances;

  @NonNull
  public final LinearLayout activeInsurancesSection;

  @NonNull
  public final RecyclerView expiredInsurances;

  @NonNull
  public final LinearLayout expiredInsurancesSection;

  @NonNull
  public final HypeAppBar hypeappbar;

  /**
   * Private; bind is the only caller, and it calls this only after all five lookups succeed.
   */
  private FragmentAllInsuranceNewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView activeInsurances, @NonNull LinearLayout activeInsurancesSection,
      @NonNull RecyclerView expiredInsurances, @NonNull LinearLayout expiredInsurancesSection,
      @NonNull HypeAppBar hypeappbar) {
    this.rootView = rootView;
    this.activeInsurances = activeInsurances;
    this.activeInsurancesSection = activeInsurancesSection;
    this.expiredInsurances = expiredInsurances;
    this.expiredInsurancesSection = expiredInsurancesSection;
    this.hypeappbar = hypeappbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllInsuranceNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllInsuranceNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the returned view is the layout root, which bind casts to
    // CoordinatorLayout.
    View root = inflater.inflate(R.layout.fragment_all_insurance_new, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllInsuranceNewBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id, which is then reported.
    int id;
    missingId: {
      // With active_insurances and hypeappbar both absent, id still holds R.id.active_insurances
      // at the break, so that is the name reported.
      id = R.id.active_insurances;
      RecyclerView activeInsurances = ViewBindings.findChildViewById(rootView, id);
      if (activeInsurances == null) {
        break missingId;
      }

      id = R.id.active_insurances_section;
      LinearLayout activeInsurancesSection = ViewBindings.findChildViewById(rootView, id);
      if (activeInsurancesSection == null) {
        break missingId;
      }

      id = R.id.expired_insurances;
      RecyclerView expiredInsurances = ViewBindings.findChildViewById(rootView, id);
      if (expiredInsurances == null) {
        break missingId;
      }

      id = R.id.expired_insurances_section;
      LinearLayout expiredInsurancesSection = ViewBindings.findChildViewById(rootView, id);
      if (expiredInsurancesSection == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      // Any root that is not a CoordinatorLayout fails this cast with ClassCastException.
      return new FragmentAllInsuranceNewBinding((CoordinatorLayout) rootView, activeInsurances,
          activeInsurancesSection, expiredInsurances, expiredInsurancesSection, hypeappbar);
    }
    // id names whichever lookup triggered the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
