/*
 * Binds the footer_loan_layout tree: a LinearLayout root holding a ComposeView and a HypeTextView,
 * both of them required. inflate produces the tree and bind resolves the two children before
 * calling the private constructor, so every instance carries all three references.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class FooterLoanLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView composeViewBannerCreditBoost;

  @NonNull
  public final HypeTextView loanUnpaidText;

  private FooterLoanLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView composeViewBannerCreditBoost, @NonNull HypeTextView loanUnpaidText) {
    this.rootView = rootView;
    this.composeViewBannerCreditBoost = composeViewBannerCreditBoost;
    this.loanUnpaidText = loanUnpaidText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterLoanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterLoanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.footer_loan_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterLoanLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // The compose view is looked up first, so when both children are absent the error names
    // compose_view_banner_credit_boost.
    missingId: {
      id = R.id.compose_view_banner_credit_boost;
      ComposeView composeViewBannerCreditBoost = ViewBindings.findChildViewById(rootView, id);
      if (composeViewBannerCreditBoost == null) {
        break missingId;
      }

      id = R.id.loan_unpaid_text;
      HypeTextView loanUnpaidText = ViewBindings.findChildViewById(rootView, id);
      if (loanUnpaidText == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout root is not a LinearLayout, even
      // after both children were found.
      return new FooterLoanLayoutBinding((LinearLayout) rootView, composeViewBannerCreditBoost,
          loanUnpaidText);
    }
    // id still holds the lookup that broke out of the block, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
