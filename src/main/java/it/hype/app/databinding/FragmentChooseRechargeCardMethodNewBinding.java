/*
 * Holds the views of layout fragment_choose_recharge_card_method_new: a CoordinatorLayout root,
 * two HypeTitle headers, two RecyclerViews and an app bar. Callers inflate through either overload
 * or bind an existing root. bind looks up the five ids in order and fails on the first that is
 * missing. The class sets no adapter or layout manager on the lists; it only looks them up and
 * stores them.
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
import it.hype.app.components.dls.HypeTitle;

public final class FragmentChooseRechargeCardMethodNewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final HypeTitle actionTitle1;

  @NonNull
  public final HypeTitle actionTitle2;

  /**
   * Looked up as actions, separately from actions2; the two lists are distinct views with their
   * own ids.
   */
  @NonNull
  public final RecyclerView actions;

  @NonNull
  public final RecyclerView actions2;

  @NonNull
  public final HypeAppBar hypeappbar;

  private FragmentChooseRechargeCardMethodNewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull HypeTitle actionTitle1, @NonNull HypeTitle actionTitle2,
      @NonNull RecyclerView actions, @NonNull RecyclerView actions2,
      @NonNull HypeAppBar hypeappbar) {
    this.rootView = rootView;
    this.actionTitle1 = actionTitle1;
    this.actionTitle2 = actionTitle2;
    this.actions = actions;
    this.actions2 = actions2;
    this.hypeappbar = hypeappbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseRechargeCardMethodNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the caller decides later where the returned root is
    // placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseRechargeCardMethodNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment disabled guarantees the returned view is the layout's own root,
    // which bind expects.
    View root = inflater.inflate(R.layout.fragment_choose_recharge_card_method_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseRechargeCardMethodNewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Checks action_title1, action_title2, actions, actions2 and hypeappbar in that order; the
    // first null breaks out with id set to that view.
    missingId: {
      id = R.id.action_title1;
      HypeTitle actionTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (actionTitle1 == null) {
        break missingId;
      }

      id = R.id.action_title2;
      HypeTitle actionTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (actionTitle2 == null) {
        break missingId;
      }

      id = R.id.actions;
      RecyclerView actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }

      id = R.id.actions2;
      RecyclerView actions2 = ViewBindings.findChildViewById(rootView, id);
      if (actions2 == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      // Reached only when all five lookups are non-null; the root cast to CoordinatorLayout can
      // still throw ClassCastException.
      return new FragmentChooseRechargeCardMethodNewBinding((CoordinatorLayout) rootView,
          actionTitle1, actionTitle2, actions, actions2, hypeappbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
