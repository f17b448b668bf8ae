/*
 * Binds child_loan_layout, a LinearLayout root holding two text views and a progress bar, each
 * exposed through a typed field. inflate builds the tree and passes its root to bind, which
 * resolves loan_memo, loan_name and progressBar in that order and throws naming the first one it
 * cannot find. loanRow is not looked up but is the root itself, so it and getRoot refer to the
 * same view.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class ChildLoanLayoutBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HypeTextView loanMemo;

  @NonNull
  public final HypeTextView loanName;

  @NonNull
  public final LinearLayout loanRow;

  @NonNull
  public final ProgressBar progressBar;

  private ChildLoanLayoutBinding(@NonNull LinearLayout rootView, @NonNull HypeTextView loanMemo,
      @NonNull HypeTextView loanName, @NonNull LinearLayout loanRow,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.loanMemo = loanMemo;
    this.loanName = loanName;
    this.loanRow = loanRow;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildLoanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildLoanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params here; attaching happens just below, and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.child_loan_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildLoanLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      id = R.id.loan_memo;
      HypeTextView loanMemo = ViewBindings.findChildViewById(rootView, id);
      if (loanMemo == null) {
        break missingId;
      }

      id = R.id.loan_name;
      HypeTextView loanName = ViewBindings.findChildViewById(rootView, id);
      if (loanName == null) {
        break missingId;
      }

      // loanRow is the root itself; the cast throws ClassCastException if the root is not a
      // LinearLayout. It sits between lookups, so a missing loan_memo or loan_name is reported
      // before any cast is tried.
      LinearLayout loanRow = (LinearLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field; both fields end up holding the same
      // view.
      return new ChildLoanLayoutBinding((LinearLayout) rootView, loanMemo, loanName, loanRow,
          progressBar);
    }
    // Example: loan_memo and loan_name found but no progressBar leaves id at R.id.progressBar, so
    // the message ends with id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
