/*
 * Holds typed references to the twelve identified children of the fragment_loan_spc layout, whose
 * root is a CoordinatorLayout. Callers get an instance either through inflate, which builds the
 * tree and hands it to bind, or by calling bind on a tree they inflated themselves. Bind resolves
 * each child by id and either returns a complete instance or throws, naming the first absent view.
 * Apart from the root and these references, the object keeps no state.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

public final class FragmentLoanSpcBinding implements ViewBinding {
  /**
   * Must be a CoordinatorLayout. Bind casts the view it receives, so a layout with another root
   * type fails with ClassCastException, but only after all twelve children were found.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout loanSpcButtonContainer;

  @NonNull
  public final LinearLayout loanSpcDataContainer;

  @NonNull
  public final FrameLayout loanSpcDisclaimerContainer;

  @NonNull
  public final HypeTextView loanSpcFirstDescription;

  @NonNull
  public final HypeTextView loanSpcFirstRow;

  @NonNull
  public final HypeButton loanSpcHypeLinkAccount;

  @NonNull
  public final HypeTextView loanSpcHypeNotLinkAccount;

  @NonNull
  public final HypeAppBar loanSpcHypeappbar;

  @NonNull
  public final HypeTextView loanSpcSecondDescription;

  @NonNull
  public final HypeTextView loanSpcSecondRow;

  @NonNull
  public final ImageView loanSpcSellaImage;

  @NonNull
  public final HypeTextView loanSpcSubtitle;

  /**
   * Reached only from bind, after all twelve lookups succeeded, so none of the stored references
   * can be null.
   */
  private FragmentLoanSpcBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout loanSpcButtonContainer, @NonNull LinearLayout loanSpcDataContainer,
      @NonNull FrameLayout loanSpcDisclaimerContainer,
      @NonNull HypeTextView loanSpcFirstDescription, @NonNull HypeTextView loanSpcFirstRow,
      @NonNull HypeButton loanSpcHypeLinkAccount,
      @NonNull HypeTextView loanSpcHypeNotLinkAccount, @NonNull HypeAppBar loanSpcHypeappbar,
      @NonNull HypeTextView loanSpcSecondDescription, @NonNull HypeTextView loanSpcSecondRow,
      @NonNull ImageView loanSpcSellaImage, @NonNull HypeTextView loanSpcSubtitle) {
    this.rootView = rootView;
    this.loanSpcButtonContainer = loanSpcButtonContainer;
    this.loanSpcDataContainer = loanSpcDataContainer;
    this.loanSpcDisclaimerContainer = loanSpcDisclaimerContainer;
    this.loanSpcFirstDescription = loanSpcFirstDescription;
    this.loanSpcFirstRow = loanSpcFirstRow;
    this.loanSpcHypeLinkAccount = loanSpcHypeLinkAccount;
    this.loanSpcHypeNotLinkAccount = loanSpcHypeNotLinkAccount;
    this.loanSpcHypeappbar = loanSpcHypeappbar;
    this.loanSpcSecondDescription = loanSpcSecondDescription;
    this.loanSpcSecondRow = loanSpcSecondRow;
    this.loanSpcSellaImage = loanSpcSellaImage;
    this.loanSpcSubtitle = loanSpcSubtitle;
  }

  /**
   * Gives back the same view bind was called with, not a copy or a new wrapper.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for callers that attach the root themselves. With no parent, no LayoutParams are
   * generated from the XML root's layout attributes.
   */
  @NonNull
  public static FragmentLoanSpcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoanSpcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so the inflater returns the layout's
    // own root instead of the parent. Bind needs that root both to search for the children and to
    // cast it.
    View root = inflater.inflate(R.layout.fragment_loan_spc, parent, false);
    // Callers passing true must also supply a non-null parent, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoanSpcBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.loan_spc_button_container;
      LinearLayout loanSpcButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (loanSpcButtonContainer == null) {
        break missingId;
      }

      id = R.id.loan_spc_data_container;
      LinearLayout loanSpcDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (loanSpcDataContainer == null) {
        break missingId;
      }

      id = R.id.loan_spc_disclaimer_container;
      FrameLayout loanSpcDisclaimerContainer = ViewBindings.findChildViewById(rootView, id);
      if (loanSpcDisclaimerContainer == null) {
        break missingId;
      }

      id = R.id.loan_spc_first_description;
      HypeTextView loanSpcFirstDescription = ViewBindings.findChildViewById(rootView, id);
      if (loanSpcFirstDescription == null) {
        break missingId;
      }

      id = R.id.loan_spc_first_row;
      HypeTextView loanSpcFirstRow = ViewBindings.findChildViewById(rootView, id);
      if (loanSpcFirstRow == null) {
        break missingId;
      }

      id = R.id.loan_spc_hype_link_account;
      HypeButton loanSpcHypeLinkAccount = ViewBindings.findChildViewById(rootView, id);
      if (loanSpcHypeLinkAccount == null) {
        break missingId;
      }

      id = R.id.loan_spc_hype_not_link_account;
      HypeTextView loanSpcHypeNotLinkAccount = ViewBindings.findChildViewById(rootView, id);
      if (loanSpcHypeNotLinkAccount == null) {
        break missingId;
      }

      id = R.id.loan_spc_hypeappbar;
      HypeAppBar loanSpcHypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (loanSpcHypeappbar == null) {
        break missingId;
      }

      id = R.id.loan_spc_second_description;
      HypeTextView loanSpcSecondDescription = ViewBindings.findChildViewById(rootView, id);
      if (loanSpcSecondDescription == null) {
        break missingId;
      }

      id = R.id.loan_spc_second_row;
      HypeTextView loanSpcSecondRow = ViewBindings.findChildViewById(rootView, id);
      if (loanSpcSecondRow == null) {
        break missingId;
      }

      id = R.id.loan_spc_sella_image;
      ImageView loanSpcSellaImage = ViewBindings.findChildViewById(rootView, id);
      if (loanSpcSellaImage == null) {
        break missingId;
      }

      id = R.id.loan_spc_subtitle;
      HypeTextView loanSpcSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (loanSpcSubtitle == null) {
        break missingId;
      }

      return new FragmentLoanSpcBinding((CoordinatorLayout) rootView, loanSpcButtonContainer,
          loanSpcDataContainer, loanSpcDisclaimerContainer, loanSpcFirstDescription, loanSpcFirstRow,
          loanSpcHypeLinkAccount, loanSpcHypeNotLinkAccount, loanSpcHypeappbar,
          loanSpcSecondDescription, loanSpcSecondRow, loanSpcSellaImage, loanSpcSubtitle);
    }
    // id still holds the value assigned just before the failing lookup, and getResourceName turns
    // it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
