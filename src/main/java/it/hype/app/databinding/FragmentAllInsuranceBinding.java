/*
 * Binds the layout fragment_all_insurance, under a CoordinatorLayout root, to two RecyclerView
 * lists, two LinearLayout sections, a CollapsingToolbarLayout, a Toolbar and a nested binding.
 * bind resolves the seven ids in a fixed order and stops with an exception naming the first one
 * absent. The toolbar_actionbar view is not stored directly. It is passed to
 * ToolbarDefaultTrasparentBinding.bind, and the resulting object becomes a field, so that view's
 * contents are reached through that field.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import it.hype.app.R;

public final class FragmentAllInsuranceBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView activeInsurances;

  @NonNull
  public final LinearLayout activeInsurancesSection;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final RecyclerView expiredInsurances;

  @NonNull
  public final LinearLayout expiredInsurancesSection;

  @NonNull
  public final Toolbar toolbar2;

  /**
   * Holds a ViewBinding object built from the toolbar_actionbar view, not the view itself.
   */
  @NonNull
  public final ToolbarDefaultTrasparentBinding toolbarActionbar;

  private FragmentAllInsuranceBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView activeInsurances, @NonNull LinearLayout activeInsurancesSection,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull RecyclerView expiredInsurances,
      @NonNull LinearLayout expiredInsurancesSection, @NonNull Toolbar toolbar2,
      @NonNull ToolbarDefaultTrasparentBinding toolbarActionbar) {
    this.rootView = rootView;
    this.activeInsurances = activeInsurances;
    this.activeInsurancesSection = activeInsurancesSection;
    this.collapsingToolbar = collapsingToolbar;
    this.expiredInsurances = expiredInsurances;
    this.expiredInsurancesSection = expiredInsurancesSection;
    this.toolbar2 = toolbar2;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's layout attributes go unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root instead of the parent, which bind
    // relies on.
    View root = inflater.inflate(R.layout.fragment_all_insurance, parent, false);
    // When this is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllInsuranceBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Order matters only for reporting: with both active_insurances and toolbar2 absent, the
      // message names active_insurances.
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

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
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

      id = R.id.toolbar2;
      Toolbar toolbar2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar2 == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      // Found as a plain View and checked for null first, so an absent toolbar_actionbar is
      // reported through the same missing-id path as the other views.
      View toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always gets a non-null view.
      ToolbarDefaultTrasparentBinding binding_toolbarActionbar = ToolbarDefaultTrasparentBinding.bind(toolbarActionbar);

      // The root is cast, never looked up; a root of another class throws ClassCastException.
      return new FragmentAllInsuranceBinding((CoordinatorLayout) rootView, activeInsurances,
          activeInsurancesSection, collapsingToolbar, expiredInsurances, expiredInsurancesSection,
          toolbar2, binding_toolbarActionbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown with a message such as Missing required view with ID: package:id/toolbar2.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
