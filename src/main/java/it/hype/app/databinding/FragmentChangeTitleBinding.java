/*
 * Binds the fragment_change_title layout, whose root is a CoordinatorLayout, to an input field, an
 * app bar and a save button. Both inflate overloads end in bind, which resolves the three ids in
 * turn. bind then either returns a binding holding them with the root or throws
 * NullPointerException naming the first absent id.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeBottomButton;
import it.hype.app.components.views.hypetextfield.HypeInputField;

public final class FragmentChangeTitleBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final HypeInputField changeTitleFund;

  @NonNull
  public final HypeAppBar changeTitleHypeappbar;

  @NonNull
  public final HypeBottomButton changeTitleSaveButton;

  private FragmentChangeTitleBinding(@NonNull CoordinatorLayout rootView,
      @NonNull HypeInputField changeTitleFund, @NonNull HypeAppBar changeTitleHypeappbar,
      @NonNull HypeBottomButton changeTitleSaveButton) {
    this.rootView = rootView;
    this.changeTitleFund = changeTitleFund;
    this.changeTitleHypeappbar = changeTitleHypeappbar;
    this.changeTitleSaveButton = changeTitleSaveButton;
  }

  /**
   * Returns the same root view that bind searched, typed as CoordinatorLayout rather than plain
   * View.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, so the root has no parent-supplied layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_change_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeTitleBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported.
    int id;
    // The lookups search the views below rootView, so a view carrying one of these ids outside
    // that tree is not found and counts as missing.
    missingId: {
      id = R.id.change_title_fund;
      HypeInputField changeTitleFund = ViewBindings.findChildViewById(rootView, id);
      if (changeTitleFund == null) {
        break missingId;
      }

      id = R.id.change_title_hypeappbar;
      HypeAppBar changeTitleHypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (changeTitleHypeappbar == null) {
        break missingId;
      }

      id = R.id.change_title_save_button;
      HypeBottomButton changeTitleSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (changeTitleSaveButton == null) {
        break missingId;
      }

      // Throws ClassCastException instead of returning when rootView is not a CoordinatorLayout,
      // for example when bind is handed a root from a different layout.
      return new FragmentChangeTitleBinding((CoordinatorLayout) rootView, changeTitleFund,
          changeTitleHypeappbar, changeTitleSaveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
