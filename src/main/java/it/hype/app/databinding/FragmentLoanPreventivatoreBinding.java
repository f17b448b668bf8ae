/*
 * Wraps the view tree of the fragment_loan_preventivatore layout in an object whose public final
 * fields point at its 22 identified child views, so callers reach each one without their own
 * lookups or casts. Control always runs from inflate to bind to the private constructor. Inflate
 * builds the tree from the layout resource. Bind looks up every required child by id and either
 * returns a fully populated instance or throws. The constructor only stores the references, and
 * the instance keeps no other state.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeBottomButton;
import it.hype.components.views.HypeTextView;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing this
 * concrete layout.
 */
public final class FragmentLoanPreventivatoreBinding implements ViewBinding {
  /**
   * Top of the inflated tree. Bind casts the view it receives to ConstraintLayout, so the layout's
   * root element must be one, or bind fails with ClassCastException after every child lookup has
   * succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeTextView amount;

  @NonNull
  public final HypeTextView amountMax;

  @NonNull
  public final HypeTextView amountMin;

  @NonNull
  public final SeekBar amountSeekbar;

  @NonNull
  public final HypeBottomButton btnProsegui;

  @NonNull
  public final ComposeView composeViewBanner;

  /**
   * These two ConstraintLayouts are found by id among the root's descendants, unlike rootView,
   * which is the root itself.
   */
  @NonNull
  public final ConstraintLayout const1;

  @NonNull
  public final ConstraintLayout const2;

  @NonNull
  public final HypeTextView feeDetail;

  @NonNull
  public final HypeTextView footer;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final HypeTextView labelImporto;

  @NonNull
  public final HypeTextView labelMesi;

  @NonNull
  public final HypeTextView labelRata;

  @NonNull
  public final HypeTextView labelRata2;

  @NonNull
  public final HypeTextView loanCalculated;

  @NonNull
  public final CircularProgressView loanLoader;

  @NonNull
  public final HypeTextView monthMax;

  @NonNull
  public final HypeTextView monthMin;

  @NonNull
  public final HypeTextView months;

  @NonNull
  public final SeekBar monthsSeekbar;

  @NonNull
  public final View secondSeparator;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null. The constructor itself does no checks.
   */
  private FragmentLoanPreventivatoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeTextView amount, @NonNull HypeTextView amountMax,
      @NonNull HypeTextView amountMin, @NonNull SeekBar amountSeekbar,
      @NonNull HypeBottomButton btnProsegui, @NonNull ComposeView composeViewBanner,
      @NonNull ConstraintLayout const1, @NonNull ConstraintLayout const2,
      @NonNull HypeTextView feeDetail, @NonNull HypeTextView footer, @NonNull HypeAppBar hypeappbar,
      @NonNull HypeTextView labelImporto, @NonNull HypeTextView labelMesi,
      @NonNull HypeTextView labelRata, @NonNull HypeTextView labelRata2,
      @NonNull HypeTextView loanCalculated, @NonNull CircularProgressView loanLoader,
      @NonNull HypeTextView monthMax, @NonNull HypeTextView monthMin, @NonNull HypeTextView months,
      @NonNull SeekBar monthsSeekbar, @NonNull View secondSeparator) {
    this.rootView = rootView;
    this.amount = amount;
    this.amountMax = amountMax;
    this.amountMin = amountMin;
    this.amountSeekbar = amountSeekbar;
    this.btnProsegui = btnProsegui;
    this.composeViewBanner = composeViewBanner;
    this.const1 = const1;
    this.const2 = const2;
    this.feeDetail = feeDetail;
    this.footer = footer;
    this.hypeappbar = hypeappbar;
    this.labelImporto = labelImporto;
    this.labelMesi = labelMesi;
    this.labelRata = labelRata;
    this.labelRata2 = labelRata2;
    this.loanCalculated = loanCalculated;
    this.loanLoader = loanLoader;
    this.monthMax = monthMax;
    this.monthMin = monthMin;
    this.months = months;
    this.monthsSeekbar = monthsSeekbar;
    this.secondSeparator = secondSeparator;
  }

  /**
   * Returns the very view passed to bind, so adding or returning this view carries every bound
   * child along with it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Without a parent, the layout_ attributes on the XML
   * root produce no LayoutParams, so whoever adds the view later must supply them.
   */
  @NonNull
  public static FragmentLoanPreventivatoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoanPreventivatoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams for the root
    // from the parent's type. The inflater then returns the layout's own root rather than the
    // parent, which is what bind needs to search and cast.
    View root = inflater.inflate(R.layout.fragment_loan_preventivatore, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order and stops at the first one that is absent. For example,
   * if amount and footer are both missing, only amount's id is reported, because its lookup runs
   * first.
   */
  @NonNull
  public static FragmentLoanPreventivatoreBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labelled block works as an early exit: any break skips the return and falls through to
    // the error path. Reaching the code after the block therefore always means some lookup
    // returned null.
    missingId: {
      id = R.id.amount;
      // findChildViewById searches the descendants of rootView and returns null when no descendant
      // has the id. The result is cast to the declared type, so a view of another class under the
      // same id fails with ClassCastException instead of a missing-view error.
      HypeTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amount_max;
      HypeTextView amountMax = ViewBindings.findChildViewById(rootView, id);
      if (amountMax == null) {
        break missingId;
      }

      id = R.id.amount_min;
      HypeTextView amountMin = ViewBindings.findChildViewById(rootView, id);
      if (amountMin == null) {
        break missingId;
      }

      id = R.id.amount_seekbar;
      SeekBar amountSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (amountSeekbar == null) {
        break missingId;
      }

      id = R.id.btn_prosegui;
      HypeBottomButton btnProsegui = ViewBindings.findChildViewById(rootView, id);
      if (btnProsegui == null) {
        break missingId;
      }

      id = R.id.compose_view_banner;
      ComposeView composeViewBanner = ViewBindings.findChildViewById(rootView, id);
      if (composeViewBanner == null) {
        break missingId;
      }

      id = R.id.const1;
      ConstraintLayout const1 = ViewBindings.findChildViewById(rootView, id);
      if (const1 == null) {
        break missingId;
      }

      id = R.id.const2;
      ConstraintLayout const2 = ViewBindings.findChildViewById(rootView, id);
      if (const2 == null) {
        break missingId;
      }

      id = R.id.fee_detail;
      HypeTextView feeDetail = ViewBindings.findChildViewById(rootView, id);
      if (feeDetail == null) {
        break missingId;
      }

      id = R.id.footer;
      HypeTextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.label_importo;
      HypeTextView labelImporto = ViewBindings.findChildViewById(rootView, id);
      if (labelImporto == null) {
        break missingId;
      }

      id = R.id.label_mesi;
      HypeTextView labelMesi = ViewBindings.findChildViewById(rootView, id);
      if (labelMesi == null) {
        break missingId;
      }

      id = R.id.label_rata;
      HypeTextView labelRata = ViewBindings.findChildViewById(rootView, id);
      if (labelRata == null) {
        break missingId;
      }

      id = R.id.label_rata2;
      HypeTextView labelRata2 = ViewBindings.findChildViewById(rootView, id);
      if (labelRata2 == null) {
        break missingId;
      }

      id = R.id.loan_calculated;
      HypeTextView loanCalculated = ViewBindings.findChildViewById(rootView, id);
      if (loanCalculated == null) {
        break missingId;
      }

      id = R.id.loan_loader;
      CircularProgressView loanLoader = ViewBindings.findChildViewById(rootView, id);
      if (loanLoader == null) {
        break missingId;
      }

      id = R.id.month_max;
      HypeTextView monthMax = ViewBindings.findChildViewById(rootView, id);
      if (monthMax == null) {
        break missingId;
      }

      id = R.id.month_min;
      HypeTextView monthMin = ViewBindings.findChildViewById(rootView, id);
      if (monthMin == null) {
        break missingId;
      }

      id = R.id.months;
      HypeTextView months = ViewBindings.findChildViewById(rootView, id);
      if (months == null) {
        break missingId;
      }

      id = R.id.months_seekbar;
      SeekBar monthsSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (monthsSeekbar == null) {
        break missingId;
      }

      id = R.id.second_separator;
      View secondSeparator = ViewBindings.findChildViewById(rootView, id);
      if (secondSeparator == null) {
        break missingId;
      }

      // Every local is non-null by this point, which is what allows the fields to be declared
      // @NonNull.
      return new FragmentLoanPreventivatoreBinding((ConstraintLayout) rootView, amount, amountMax,
          amountMin, amountSeekbar, btnProsegui, composeViewBanner, const1, const2, feeDetail,
          footer, hypeappbar, labelImporto, labelMesi, labelRata, labelRata2, loanCalculated,
          loanLoader, monthMax, monthMin, months, monthsSeekbar, secondSeparator);
    }
    // getResourceName gives the full package:type/entry name, so the message names the view rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so bind and both inflate overloads declare nothing, and the
    // failure propagates to whoever inflated or bound the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
