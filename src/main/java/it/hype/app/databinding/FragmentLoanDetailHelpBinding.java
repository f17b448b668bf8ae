/*
 * Binds the fragment_loan_detail_help layout, a CoordinatorLayout root holding a text view and an
 * app bar, to two typed fields. inflate parses the layout and delegates to bind. bind finds the
 * text view first and the app bar second, throwing a NullPointerException that names whichever is
 * missing first.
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
import it.hype.components.views.HypeTextView;

public final class FragmentLoanDetailHelpBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final HypeTextView loanDetaiHelpDescription;

  @NonNull
  public final HypeAppBar loanDetailHelpHypeappbar;

  private FragmentLoanDetailHelpBinding(@NonNull CoordinatorLayout rootView,
      @NonNull HypeTextView loanDetaiHelpDescription,
      @NonNull HypeAppBar loanDetailHelpHypeappbar) {
    this.rootView = rootView;
    this.loanDetaiHelpDescription = loanDetaiHelpDescription;
    this.loanDetailHelpHypeappbar = loanDetailHelpHypeappbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoanDetailHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoanDetailHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false here and done by addView below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_loan_detail_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoanDetailHelpBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // With both views absent, id still holds loan_detai_help_description when the break runs,
    // since that lookup comes first.
    missingId: {
      id = R.id.loan_detai_help_description;
      HypeTextView loanDetaiHelpDescription = ViewBindings.findChildViewById(rootView, id);
      if (loanDetaiHelpDescription == null) {
        break missingId;
      }

      id = R.id.loan_detail_help_hypeappbar;
      HypeAppBar loanDetailHelpHypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (loanDetailHelpHypeappbar == null) {
        break missingId;
      }

      return new FragmentLoanDetailHelpBinding((CoordinatorLayout) rootView, loanDetaiHelpDescription,
          loanDetailHelpHypeappbar);
    }
    // Converts the id into its package:id/entry name, so the failure reads as the fixed prefix
    // followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
