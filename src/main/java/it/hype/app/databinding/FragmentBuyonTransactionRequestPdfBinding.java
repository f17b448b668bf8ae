/*
 * Binds the fragment_buyon_transaction_request_pdf layout: a CoordinatorLayout root with fourteen
 * required children, including a RecyclerView, a SwipeRefreshLayout, a button and error-message
 * views. Control runs from either inflate overload into bind, which resolves the children in a
 * fixed sequence and passes them to the private constructor. Any absent child stops the sequence
 * and throws a NullPointerException naming it. After construction the binding holds no logic, and
 * all its fields are final views from one tree.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import it.hype.app.R;
import it.hype.app.components.views.HypeAutoFitTextView;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

public final class FragmentBuyonTransactionRequestPdfBinding implements ViewBinding {
  /**
   * Private and read through getRoot, which returns this same reference.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final HypeButton btnPdf;

  @NonNull
  public final NestedScrollView layoutErrorMsg;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final LinearLayout puoiSpendPanel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final HypeAutoFitTextView spendableCashbackAmoumt;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final FrameLayout top;

  @NonNull
  public final HypeAutoFitTextView txtCashBack;

  @NonNull
  public final HypeTextView txtCashBackRequestMsg;

  @NonNull
  public final HypeTextView txtErrorMsg;

  /**
   * The fifteen parameters come in the same order bind passes them. Several share a type, so
   * swapping two HypeTextView or HypeAutoFitTextView arguments would compile and bind the wrong
   * views.
   */
  private FragmentBuyonTransactionRequestPdfBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull HypeButton btnPdf,
      @NonNull NestedScrollView layoutErrorMsg, @NonNull CircularProgressView progressView,
      @NonNull LinearLayout puoiSpendPanel, @NonNull RecyclerView recyclerView,
      @NonNull HypeAutoFitTextView spendableCashbackAmoumt,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull FrameLayout top,
      @NonNull HypeAutoFitTextView txtCashBack, @NonNull HypeTextView txtCashBackRequestMsg,
      @NonNull HypeTextView txtErrorMsg) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnPdf = btnPdf;
    this.layoutErrorMsg = layoutErrorMsg;
    this.progressView = progressView;
    this.puoiSpendPanel = puoiSpendPanel;
    this.recyclerView = recyclerView;
    this.spendableCashbackAmoumt = spendableCashbackAmoumt;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.top = top;
    this.txtCashBack = txtCashBack;
    this.txtCashBackRequestMsg = txtCashBackRequestMsg;
    this.txtErrorMsg = txtErrorMsg;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuyonTransactionRequestPdfBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned binding's root is not in any
    // view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyonTransactionRequestPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching is done by hand below when asked
    // for.
    View root = inflater.inflate(R.layout.fragment_buyon_transaction_request_pdf, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyonTransactionRequestPdfBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path with id already
    // set, skipping the remaining lookups and the constructor.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_pdf;
      HypeButton btnPdf = ViewBindings.findChildViewById(rootView, id);
      if (btnPdf == null) {
        break missingId;
      }

      id = R.id.layout_error_msg;
      // The lookup's generic result is cast on assignment, so an element with this id that is not
      // a NestedScrollView throws a ClassCastException in bind rather than a NullPointerException.
      NestedScrollView layoutErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (layoutErrorMsg == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.puoi_spend_panel;
      LinearLayout puoiSpendPanel = ViewBindings.findChildViewById(rootView, id);
      if (puoiSpendPanel == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spendable_cashback_amoumt;
      HypeAutoFitTextView spendableCashbackAmoumt = ViewBindings.findChildViewById(rootView, id);
      if (spendableCashbackAmoumt == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      // swipeRefreshLayout and recyclerView are looked up separately from rootView, so bind does
      // not require one to contain the other.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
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

      id = R.id.txt_cash_back_request_msg;
      HypeTextView txtCashBackRequestMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtCashBackRequestMsg == null) {
        break missingId;
      }

      id = R.id.txt_error_msg;
      // This is the last check; if it fails, all the earlier views that were found are discarded,
      // since no binding is returned.
      HypeTextView txtErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorMsg == null) {
        break missingId;
      }

      // Reached only after fourteen non-null lookups; the root must still be a CoordinatorLayout
      // for this cast to succeed.
      return new FragmentBuyonTransactionRequestPdfBinding((CoordinatorLayout) rootView, appBar,
          btnPdf, layoutErrorMsg, progressView, puoiSpendPanel, recyclerView,
          spendableCashbackAmoumt, swipeRefreshLayout, toolbar, toolbarLayout, top, txtCashBack,
          txtCashBackRequestMsg, txtErrorMsg);
    }
    // Example: if app_bar is found but btn_pdf is missing, id stays R.id.btn_pdf and the message
    // names the btn_pdf resource, while layout_error_msg and the later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
