/*
 * Binds the fragment_payment_menu layout, rooted in a CoordinatorLayout, to five typed child
 * fields. The inflate overloads inflate the layout and optionally attach it, then pass the root to
 * bind. bind resolves the five ids in field order against the root's subtree. It returns a
 * populated binding only when every lookup succeeds, and otherwise throws with the name of the
 * first missing id.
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
import it.hype.app.components.dls.HypeRow;

/**
 * All five fields are non-null once constructed, because only bind calls the private constructor,
 * after its null checks.
 */
public final class FragmentPaymentMenuBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final RecyclerView otherActions;

  @NonNull
  public final LinearLayout qrCodeAction;

  @NonNull
  public final HypeRow requestMoneyAction;

  @NonNull
  public final HypeRow sendMoneyAction;

  /**
   * Plain field assignment; argument checking happens in bind.
   */
  private FragmentPaymentMenuBinding(@NonNull CoordinatorLayout rootView,
      @NonNull HypeAppBar hypeappbar, @NonNull RecyclerView otherActions,
      @NonNull LinearLayout qrCodeAction, @NonNull HypeRow requestMoneyAction,
      @NonNull HypeRow sendMoneyAction) {
    this.rootView = rootView;
    this.hypeappbar = hypeappbar;
    this.otherActions = otherActions;
    this.qrCodeAction = qrCodeAction;
    this.requestMoneyAction = requestMoneyAction;
    this.sendMoneyAction = sendMoneyAction;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, leaving the root detached and without
   * parent layout params.
   */
  @NonNull
  public static FragmentPaymentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false returns the layout's root and still lets
    // the parent supply its LayoutParams.
    View root = inflater.inflate(R.layout.fragment_payment_menu, parent, false);
    // parent must be non-null whenever attachToParent is true, as addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CoordinatorLayout that contains all five ids, or a NullPointerException or
   * ClassCastException is thrown.
   */
  @NonNull
  public static FragmentPaymentMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup first records its id, so leaving early keeps the id of the view that was
    // missing.
    missingId: {
      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.other_actions;
      RecyclerView otherActions = ViewBindings.findChildViewById(rootView, id);
      if (otherActions == null) {
        break missingId;
      }

      id = R.id.qrCodeAction;
      LinearLayout qrCodeAction = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeAction == null) {
        break missingId;
      }

      id = R.id.request_money_action;
      HypeRow requestMoneyAction = ViewBindings.findChildViewById(rootView, id);
      if (requestMoneyAction == null) {
        break missingId;
      }

      id = R.id.send_money_action;
      HypeRow sendMoneyAction = ViewBindings.findChildViewById(rootView, id);
      if (sendMoneyAction == null) {
        break missingId;
      }

      // Runs only after all five lookups returned views.
      return new FragmentPaymentMenuBinding((CoordinatorLayout) rootView, hypeappbar, otherActions,
          qrCodeAction, requestMoneyAction, sendMoneyAction);
    }
    // The int id of the first missing view becomes a readable resource name, for example ending in
    // id/other_actions when that list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
