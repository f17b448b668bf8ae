/*
 * Binds the fragment_buyon_transaction_disabled layout to typed references. inflate builds the
 * view tree, bind looks up eight required children by id under a ConstraintLayout root, and the
 * private constructor stores them in final fields. A caller gets a binding only when every child
 * was found. The first missing id aborts bind with a NullPointerException naming that resource,
 * and later ids are not checked.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.material.tabs.TabLayout;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.components.views.HypeTextView;

public final class FragmentBuyonTransactionDisabledBinding implements ViewBinding {
  /**
   * The root of the inflated tree is kept private and exposed only through getRoot, so the
   * ViewBinding contract returns the same instance the children were found under.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final CircularProgressView imgRotate;

  @NonNull
  public final TabLayout indicator;

  @NonNull
  public final FrameLayout loaderLayout;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final HypeTextView spendableCashbackAmoumt;

  @NonNull
  public final HypeTextView txtCashBack;

  @NonNull
  public final HypeTextView txtCashBackRequestMsg;

  private FragmentBuyonTransactionDisabledBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeAppBar hypeappbar, @NonNull CircularProgressView imgRotate,
      @NonNull TabLayout indicator, @NonNull FrameLayout loaderLayout, @NonNull ViewPager pager,
      @NonNull HypeTextView spendableCashbackAmoumt, @NonNull HypeTextView txtCashBack,
      @NonNull HypeTextView txtCashBackRequestMsg) {
    this.rootView = rootView;
    this.hypeappbar = hypeappbar;
    this.imgRotate = imgRotate;
    this.indicator = indicator;
    this.loaderLayout = loaderLayout;
    this.pager = pager;
    this.spendableCashbackAmoumt = spendableCashbackAmoumt;
    this.txtCashBack = txtCashBack;
    this.txtCashBackRequestMsg = txtCashBackRequestMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuyonTransactionDisabledBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root view gets no layout parameters from a container and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyonTransactionDisabledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while still telling the inflater not to attach lets the root pick up layout
    // parameters sized for that parent; attaching, if asked for, happens in the next step instead.
    View root = inflater.inflate(R.layout.fragment_buyon_transaction_disabled, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyonTransactionDisabledBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.img_rotate;
      CircularProgressView imgRotate = ViewBindings.findChildViewById(rootView, id);
      if (imgRotate == null) {
        break missingId;
      }

      id = R.id.indicator;
      TabLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.loader_layout;
      FrameLayout loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.spendable_cashback_amoumt;
      HypeTextView spendableCashbackAmoumt = ViewBindings.findChildViewById(rootView, id);
      if (spendableCashbackAmoumt == null) {
        break missingId;
      }

      id = R.id.txt_cashBack;
      HypeTextView txtCashBack = ViewBindings.findChildViewById(rootView, id);
      if (txtCashBack == null) {
        break missingId;
      }

      id = R.id.txt_cash_back_request_msg;
      HypeTextView txtCashBackRequestMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtCashBackRequestMsg == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException even after all eight lookups succeeded.
      return new FragmentBuyonTransactionDisabledBinding((ConstraintLayout) rootView, hypeappbar,
          imgRotate, indicator, loaderLayout, pager, spendableCashbackAmoumt, txtCashBack,
          txtCashBackRequestMsg);
    }
    // Reached only through a break, with id holding the first failed lookup; for example, if pager
    // is absent, the message ends with that resource's name in package:id/pager form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
