/*
 * Binds the fragment_loan_detail layout to sixteen typed view fields under a CoordinatorLayout
 * root. Control runs from either inflate overload into bind, which resolves each child by id in a
 * fixed order. It constructs the binding only once all sixteen are found; the first absent one
 * aborts with a NullPointerException carrying its resource name. The resulting object holds final
 * references, so callers read the fields directly for the lifetime of the view tree instead of
 * repeating id lookups.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeDetailRow;
import it.hype.app.components.viewbinding.HypeCircleProgressBar;
import it.hype.components.views.HypeTextView;

public final class FragmentLoanDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the inflated root to CoordinatorLayout only after every lookup
   * succeeds, so a layout with another top element passes all the id checks and then fails with a
   * ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ComposeView composeViewBanner;

  @NonNull
  public final FrameLayout loanDetailDisclaimerContainer;

  @NonNull
  public final HypeAppBar loanDetailHypeappbar;

  @NonNull
  public final HypeCircleProgressBar loanDetailProgressBar;

  @NonNull
  public final HypeTextView loanDetailProgressBarTextAmount;

  @NonNull
  public final HypeTextView loanDetailProgressBarTextFirst;

  @NonNull
  public final HypeTextView loanDetailProgressBarTextTotal;

  /**
   * The refresh layout is found by id like the other children rather than being the root, so it
   * sits somewhere below the CoordinatorLayout.
   */
  @NonNull
  public final SwipeRefreshLayout loanDetailRefreshLayout;

  /**
   * The seven HypeDetailRow fields share one type, so only their ids tell them apart; two rows
   * with swapped ids in the layout would still bind without any error.
   */
  @NonNull
  public final HypeDetailRow loanDetailRowEndDebitDate;

  @NonNull
  public final HypeDetailRow loanDetailRowMonthPayment;

  @NonNull
  public final HypeDetailRow loanDetailRowNextDebit;

  @NonNull
  public final HypeDetailRow loanDetailRowPaymentToBeReturned;

  @NonNull
  public final HypeDetailRow loanDetailRowStatus;

  @NonNull
  public final HypeDetailRow loanDetailRowTaeg;

  @NonNull
  public final HypeDetailRow loanDetailRowTan;

  @NonNull
  public final ImageView loanDetailSellaImage;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null;
   * the constructor just stores them.
   */
  private FragmentLoanDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ComposeView composeViewBanner,
      @NonNull FrameLayout loanDetailDisclaimerContainer, @NonNull HypeAppBar loanDetailHypeappbar,
      @NonNull HypeCircleProgressBar loanDetailProgressBar,
      @NonNull HypeTextView loanDetailProgressBarTextAmount,
      @NonNull HypeTextView loanDetailProgressBarTextFirst,
      @NonNull HypeTextView loanDetailProgressBarTextTotal,
      @NonNull SwipeRefreshLayout loanDetailRefreshLayout,
      @NonNull HypeDetailRow loanDetailRowEndDebitDate,
      @NonNull HypeDetailRow loanDetailRowMonthPayment,
      @NonNull HypeDetailRow loanDetailRowNextDebit,
      @NonNull HypeDetailRow loanDetailRowPaymentToBeReturned,
      @NonNull HypeDetailRow loanDetailRowStatus, @NonNull HypeDetailRow loanDetailRowTaeg,
      @NonNull HypeDetailRow loanDetailRowTan, @NonNull ImageView loanDetailSellaImage) {
    this.rootView = rootView;
    this.composeViewBanner = composeViewBanner;
    this.loanDetailDisclaimerContainer = loanDetailDisclaimerContainer;
    this.loanDetailHypeappbar = loanDetailHypeappbar;
    this.loanDetailProgressBar = loanDetailProgressBar;
    this.loanDetailProgressBarTextAmount = loanDetailProgressBarTextAmount;
    this.loanDetailProgressBarTextFirst = loanDetailProgressBarTextFirst;
    this.loanDetailProgressBarTextTotal = loanDetailProgressBarTextTotal;
    this.loanDetailRefreshLayout = loanDetailRefreshLayout;
    this.loanDetailRowEndDebitDate = loanDetailRowEndDebitDate;
    this.loanDetailRowMonthPayment = loanDetailRowMonthPayment;
    this.loanDetailRowNextDebit = loanDetailRowNextDebit;
    this.loanDetailRowPaymentToBeReturned = loanDetailRowPaymentToBeReturned;
    this.loanDetailRowStatus = loanDetailRowStatus;
    this.loanDetailRowTaeg = loanDetailRowTaeg;
    this.loanDetailRowTan = loanDetailRowTan;
    this.loanDetailSellaImage = loanDetailSellaImage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's XML layout parameters are dropped; the three-argument
    // overload with a parent keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call and done by addView below, so parent supplies
    // layout parameters either way and must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_loan_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on both paths, so a missing view fails here whether or not the root was attached;
    // in the attached case the root has already been added to parent when the exception
    // propagates.
    return bind(root);
  }

  @NonNull
  public static FragmentLoanDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below with id
    // still set, while success returns from inside the block.
    missingId: {
      // Ids are checked in the same order as the constructor parameters, which is also the order
      // in which a missing view would be reported.
      id = R.id.compose_view_banner;
      ComposeView composeViewBanner = ViewBindings.findChildViewById(rootView, id);
      if (composeViewBanner == null) {
        break missingId;
      }

      id = R.id.loan_detail_disclaimer_container;
      FrameLayout loanDetailDisclaimerContainer = ViewBindings.findChildViewById(rootView, id);
      if (loanDetailDisclaimerContainer == null) {
        break missingId;
      }

      id = R.id.loan_detail_hypeappbar;
      HypeAppBar loanDetailHypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (loanDetailHypeappbar == null) {
        break missingId;
      }

      id = R.id.loan_detail_progress_bar;
      HypeCircleProgressBar loanDetailProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loanDetailProgressBar == null) {
        break missingId;
      }

      id = R.id.loan_detail_progress_bar_text_amount;
      HypeTextView loanDetailProgressBarTextAmount = ViewBindings.findChildViewById(rootView, id);
      if (loanDetailProgressBarTextAmount == null) {
        break missingId;
      }

      id = R.id.loan_detail_progress_bar_text_first;
      HypeTextView loanDetailProgressBarTextFirst = ViewBindings.findChildViewById(rootView, id);
      if (loanDetailProgressBarTextFirst == null) {
        break missingId;
      }

      id = R.id.loan_detail_progress_bar_text_total;
      HypeTextView loanDetailProgressBarTextTotal = ViewBindings.findChildViewById(rootView, id);
      if (loanDetailProgressBarTextTotal == null) {
        break missingId;
      }

      // If this lookup returns null, id keeps this value, so the message after the block names the
      // refresh layout even when later views are also missing.
      id = R.id.loan_detail_refresh_layout;
      SwipeRefreshLayout loanDetailRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (loanDetailRefreshLayout == null) {
        break missingId;
      }

      id = R.id.loan_detail_row_end_debit_date;
      HypeDetailRow loanDetailRowEndDebitDate = ViewBindings.findChildViewById(rootView, id);
      if (loanDetailRowEndDebitDate == null) {
        break missingId;
      }

      id = R.id.loan_detail_row_month_payment;
      HypeDetailRow loanDetailRowMonthPayment = ViewBindings.findChildViewById(rootView, id);
      if (loanDetailRowMonthPayment == null) {
        break missingId;
      }

      id = R.id.loan_detail_row_next_debit;
      HypeDetailRow loanDetailRowNextDebit = ViewBindings.findChildViewById(rootView, id);
      if (loanDetailRowNextDebit == null) {
        break missingId;
      }

      id = R.id.loan_detail_row_payment_to_be_returned;
      HypeDetailRow loanDetailRowPaymentToBeReturned = ViewBindings.findChildViewById(rootView, id);
      if (loanDetailRowPaymentToBeReturned == null) {
        break missingId;
      }

      id = R.id.loan_detail_row_status;
      HypeDetailRow loanDetailRowStatus = ViewBindings.findChildViewById(rootView, id);
      if (loanDetailRowStatus == null) {
        break missingId;
      }

      id = R.id.loan_detail_row_taeg;
      HypeDetailRow loanDetailRowTaeg = ViewBindings.findChildViewById(rootView, id);
      if (loanDetailRowTaeg == null) {
        break missingId;
      }

      // Each lookup repeats the same pattern: assign id first, then search, so the reported name
      // always matches the failing view.
      id = R.id.loan_detail_row_tan;
      HypeDetailRow loanDetailRowTan = ViewBindings.findChildViewById(rootView, id);
      if (loanDetailRowTan == null) {
        break missingId;
      }

      id = R.id.loan_detail_sella_image;
      ImageView loanDetailSellaImage = ViewBindings.findChildViewById(rootView, id);
      if (loanDetailSellaImage == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null; the cast of rootView happens
      // here, so a wrongly typed root is detected last.
      return new FragmentLoanDetailBinding((CoordinatorLayout) rootView, composeViewBanner,
          loanDetailDisclaimerContainer, loanDetailHypeappbar, loanDetailProgressBar,
          loanDetailProgressBarTextAmount, loanDetailProgressBarTextFirst,
          loanDetailProgressBarTextTotal, loanDetailRefreshLayout, loanDetailRowEndDebitDate,
          loanDetailRowMonthPayment, loanDetailRowNextDebit, loanDetailRowPaymentToBeReturned,
          loanDetailRowStatus, loanDetailRowTaeg, loanDetailRowTan, loanDetailSellaImage);
    }
    // getResourceName converts the numeric id into its package:id/entry form, giving a message
    // such as one ending in id/loan_detail_row_tan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
