/*
 * Binds the fragment_buyon_transaction_list layout, whose root must be a CoordinatorLayout, to
 * seventeen typed child references. inflate creates the tree from the layout resource and hands
 * the root to bind. bind looks up each child by id in a fixed order and only then calls the
 * private constructor, which stores the root and the children in final fields. The binding is
 * all-or-nothing: one missing child means no instance, and the NullPointerException that is thrown
 * names only the first absent id in lookup order. The fields are public and final, so callers read
 * the views directly but cannot replace them.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.skyfishjy.library.RippleBackground;

import it.hype.app.R;
import it.hype.app.components.views.DragLayout;
import it.hype.app.components.views.HypeAutoFitTextView;
import it.hype.app.components.views.RippleView;

public final class FragmentBuyonTransactionListBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; every public child below was found under this same root.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This is the first child bind checks; if it is missing, no other lookup runs.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RippleBackground content;

  @NonNull
  public final DragLayout dragLayout;

  @NonNull
  public final CircularProgressView imgRotate;

  @NonNull
  public final TabLayout indicator;

  @NonNull
  public final FrameLayout loaderLayout;

  @NonNull
  public final LinearLayout loadingImageView;

  @NonNull
  public final LinearLayout logoLayout;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final LinearLayout puoiSpendPanel;

  @NonNull
  public final RippleView rootRv;

  @NonNull
  public final HypeAutoFitTextView spendableCashbackAmoumt;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final FrameLayout top;

  @NonNull
  public final HypeAutoFitTextView txtCashBack;

  @NonNull
  public final HypeAutoFitTextView txtTransferCashBack;

  /**
   * Private so that instances come only from bind, which passes each argument only after finding
   * it non-null under rootView.
   */
  private FragmentBuyonTransactionListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull RippleBackground content,
      @NonNull DragLayout dragLayout, @NonNull CircularProgressView imgRotate,
      @NonNull TabLayout indicator, @NonNull FrameLayout loaderLayout,
      @NonNull LinearLayout loadingImageView, @NonNull LinearLayout logoLayout,
      @NonNull ViewPager pager, @NonNull LinearLayout puoiSpendPanel, @NonNull RippleView rootRv,
      @NonNull HypeAutoFitTextView spendableCashbackAmoumt, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull FrameLayout top,
      @NonNull HypeAutoFitTextView txtCashBack, @NonNull HypeAutoFitTextView txtTransferCashBack) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.content = content;
    this.dragLayout = dragLayout;
    this.imgRotate = imgRotate;
    this.indicator = indicator;
    this.loaderLayout = loaderLayout;
    this.loadingImageView = loadingImageView;
    this.logoLayout = logoLayout;
    this.pager = pager;
    this.puoiSpendPanel = puoiSpendPanel;
    this.rootRv = rootRv;
    this.spendableCashbackAmoumt = spendableCashbackAmoumt;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.top = top;
    this.txtCashBack = txtCashBack;
    this.txtTransferCashBack = txtTransferCashBack;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Narrows the ViewBinding return type to CoordinatorLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentBuyonTransactionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root has no container-supplied layout parameters until
    // something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyonTransactionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true: the parent supplies layout
    // parameters here, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_buyon_transaction_list, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException, before
      // any child lookup.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyonTransactionListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup writes id before searching, so at a break id holds the resource that just
    // failed, and no later lookup runs.
    missingId: {
      id = R.id.app_bar;
      // ViewBindings.findChildViewById searches the children beneath rootView rather than the root
      // itself. If rootView is not a ViewGroup, every lookup returns null and bind fails at
      // app_bar.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.content;
      RippleBackground content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dragLayout;
      DragLayout dragLayout = ViewBindings.findChildViewById(rootView, id);
      if (dragLayout == null) {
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

      id = R.id.loading_image_view;
      LinearLayout loadingImageView = ViewBindings.findChildViewById(rootView, id);
      if (loadingImageView == null) {
        break missingId;
      }

      id = R.id.logo_layout;
      LinearLayout logoLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoLayout == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.puoi_spend_panel;
      LinearLayout puoiSpendPanel = ViewBindings.findChildViewById(rootView, id);
      if (puoiSpendPanel == null) {
        break missingId;
      }

      id = R.id.root_rv;
      RippleView rootRv = ViewBindings.findChildViewById(rootView, id);
      if (rootRv == null) {
        break missingId;
      }

      id = R.id.spendable_cashback_amoumt;
      HypeAutoFitTextView spendableCashbackAmoumt = ViewBindings.findChildViewById(rootView, id);
      if (spendableCashbackAmoumt == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.top;
      FrameLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.txt_cashBack;
      HypeAutoFitTextView txtCashBack = ViewBindings.findChildViewById(rootView, id);
      if (txtCashBack == null) {
        break missingId;
      }

      id = R.id.txt_transfer_cash_back;
      HypeAutoFitTextView txtTransferCashBack = ViewBindings.findChildViewById(rootView, id);
      if (txtTransferCashBack == null) {
        break missingId;
      }

      // All seventeen ids were found, but the cast still requires the root to be a
      // CoordinatorLayout, or it throws a ClassCastException.
      return new FragmentBuyonTransactionListBinding((CoordinatorLayout) rootView, appBar, content,
          dragLayout, imgRotate, indicator, loaderLayout, loadingImageView, logoLayout, pager,
          puoiSpendPanel, rootRv, spendableCashbackAmoumt, toolbar, toolbarLayout, top,
          txtCashBack, txtTransferCashBack);
    }
    // Example: with app_bar through logo_layout present but pager absent, id is R.id.pager here
    // and the message ends with its name in package:id/pager form. getResourceName throws a
    // different exception instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
