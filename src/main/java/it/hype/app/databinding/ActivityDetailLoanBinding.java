/*
 * Holds typed references to the twelve required children of the activity_detail_loan layout,
 * rooted in a CoordinatorLayout. They include the app bar, a RecyclerView, several text views, a
 * loader container and two progress widgets. Both inflate overloads end in bind, which searches
 * the tree for each child by ID in a fixed order and fails on the first one missing, so a
 * constructed binding never holds a null field. No nested bindings are made here: every field is a
 * view taken straight from the tree.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.components.views.HypeTextView;

public final class ActivityDetailLoanBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final HypeTextView deadlineTv;

  @NonNull
  public final HypeAppBar hypeAppBar;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final FrameLayout loaderView;

  @NonNull
  public final HypeTextView missingAmountTv;

  @NonNull
  public final HypeTextView nextInstTv;

  @NonNull
  public final HypeTextView paidAmountTv;

  @NonNull
  public final HypeTextView paidInstTv;

  /**
   * A ProgressBar under R.id.progressBar, separate from the CircularProgressView in progressView;
   * bind requires both.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final HypeTextView totalAmoutTv;

  /**
   * Typed as LinearLayout, so the view with ID view2 in the layout must be a LinearLayout for
   * bind's lookup to yield it as this type.
   */
  @NonNull
  public final LinearLayout view2;

  private ActivityDetailLoanBinding(@NonNull CoordinatorLayout rootView,
      @NonNull HypeTextView deadlineTv, @NonNull HypeAppBar hypeAppBar,
      @NonNull RecyclerView list, @NonNull FrameLayout loaderView,
      @NonNull HypeTextView missingAmountTv, @NonNull HypeTextView nextInstTv,
      @NonNull HypeTextView paidAmountTv, @NonNull HypeTextView paidInstTv,
      @NonNull ProgressBar progressBar, @NonNull CircularProgressView progressView,
      @NonNull HypeTextView totalAmoutTv, @NonNull LinearLayout view2) {
    this.rootView = rootView;
    this.deadlineTv = deadlineTv;
    this.hypeAppBar = hypeAppBar;
    this.list = list;
    this.loaderView = loaderView;
    this.missingAmountTv = missingAmountTv;
    this.nextInstTv = nextInstTv;
    this.paidAmountTv = paidAmountTv;
    this.paidInstTv = paidInstTv;
    this.progressBar = progressBar;
    this.progressView = progressView;
    this.totalAmoutTv = totalAmoutTv;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailLoanBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that passes a null parent and does not attach; the returned root is detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailLoanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the layout root that bind expects;
    // the optional parent still shapes the root's layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_detail_loan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailLoanBinding bind(@NonNull View rootView) {
    int id;
    // Every check follows the same pattern: assign id, search, break on null. After a break, id is
    // the failed view's ID, which getResourceName after the block expands into the exception text.
    missingId: {
      id = R.id.deadline_tv;
      HypeTextView deadlineTv = ViewBindings.findChildViewById(rootView, id);
      if (deadlineTv == null) {
        break missingId;
      }

      id = R.id.hypeAppBar;
      HypeAppBar hypeAppBar = ViewBindings.findChildViewById(rootView, id);
      if (hypeAppBar == null) {
        break missingId;
      }

      // This code sets no adapter or layout manager on the RecyclerView; those are left to the
      // caller.
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.loader_view;
      FrameLayout loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      id = R.id.missing_amount_tv;
      HypeTextView missingAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (missingAmountTv == null) {
        break missingId;
      }

      id = R.id.next_inst_tv;
      HypeTextView nextInstTv = ViewBindings.findChildViewById(rootView, id);
      if (nextInstTv == null) {
        break missingId;
      }

      id = R.id.paid_amount_tv;
      HypeTextView paidAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (paidAmountTv == null) {
        break missingId;
      }

      id = R.id.paid_inst_tv;
      HypeTextView paidInstTv = ViewBindings.findChildViewById(rootView, id);
      if (paidInstTv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.total_amout_tv;
      HypeTextView totalAmoutTv = ViewBindings.findChildViewById(rootView, id);
      if (totalAmoutTv == null) {
        break missingId;
      }

      id = R.id.view2;
      LinearLayout view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The cast requires the root to be a CoordinatorLayout; a different root type fails here
      // with ClassCastException rather than the missing-view message.
      return new ActivityDetailLoanBinding((CoordinatorLayout) rootView, deadlineTv, hypeAppBar,
          list, loaderView, missingAmountTv, nextInstTv, paidAmountTv, paidInstTv, progressBar,
          progressView, totalAmoutTv, view2);
    }
    // For instance, a layout lacking next_inst_tv but having deadline_tv through missing_amount_tv
    // breaks at the sixth check, and the message names next_inst_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
