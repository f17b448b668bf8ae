/*
 * Binds the fragment_your_plan layout, a CoordinatorLayout root with an app bar and a
 * RecyclerView, into one object with typed fields. inflate produces the view and hands it to bind.
 * bind requires both children and throws, naming whichever one is missing first.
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

public final class FragmentYourPlanBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final RecyclerView planOptions;

  /**
   * Reachable only from bind, after both lookups have returned non-null views.
   */
  private FragmentYourPlanBinding(@NonNull CoordinatorLayout rootView,
      @NonNull HypeAppBar hypeappbar, @NonNull RecyclerView planOptions) {
    this.rootView = rootView;
    this.hypeappbar = hypeappbar;
    this.planOptions = planOptions;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYourPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYourPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_your_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYourPlanBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      // Checked after hypeappbar, so when both are absent the error reports hypeappbar.
      id = R.id.plan_options;
      RecyclerView planOptions = ViewBindings.findChildViewById(rootView, id);
      if (planOptions == null) {
        break missingId;
      }

      // Throws ClassCastException, rather than the missing-view error, when rootView is not a
      // CoordinatorLayout.
      return new FragmentYourPlanBinding((CoordinatorLayout) rootView, hypeappbar, planOptions);
    }
    // The message carries the full resource name of id, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
