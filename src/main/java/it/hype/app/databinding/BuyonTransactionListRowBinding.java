/*
 * Gives typed access to the views of the buyon_transaction_list_row layout: a ConstraintLayout
 * root holding an image, two linear containers and four HypeTextViews. Both inflate overloads end
 * in bind, and callers holding an already inflated row can call bind directly. bind looks up each
 * required child by id and stops at the first absent one with a NullPointerException naming it.
 * The constructor is private and is called only from bind, so every public field is non-null once
 * an instance exists.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class BuyonTransactionListRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgTransactionType;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayoutCompat relativeLayout;

  @NonNull
  public final HypeTextView txtNetCashBack;

  @NonNull
  public final HypeTextView txtTransactionCashBack;

  @NonNull
  public final HypeTextView txtTransactionDate;

  @NonNull
  public final HypeTextView txtTransactionName;

  private BuyonTransactionListRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgTransactionType, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayoutCompat relativeLayout, @NonNull HypeTextView txtNetCashBack,
      @NonNull HypeTextView txtTransactionCashBack, @NonNull HypeTextView txtTransactionDate,
      @NonNull HypeTextView txtTransactionName) {
    this.rootView = rootView;
    this.imgTransactionType = imgTransactionType;
    this.linearLayout2 = linearLayout2;
    this.relativeLayout = relativeLayout;
    this.txtNetCashBack = txtNetCashBack;
    this.txtTransactionCashBack = txtTransactionCashBack;
    this.txtTransactionDate = txtTransactionDate;
    this.txtTransactionName = txtTransactionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyonTransactionListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the row root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyonTransactionListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because LayoutInflater.inflate would otherwise return the
    // parent instead of the row root that bind needs; the parent is still given so the root's
    // layout params are built for it.
    View root = inflater.inflate(R.layout.buyon_transaction_list_row, parent, false);
    // addView is called on parent directly, so parent must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyonTransactionListRowBinding bind(@NonNull View rootView) {
    // Ids are checked in order; the first missing one is reported.
    int id;
    // Each failed lookup breaks out of this block with id still holding the view that was not
    // found; only a full pass of all seven lookups reaches the return inside it.
    missingId: {
      id = R.id.img_transaction_type;
      ImageView imgTransactionType = ViewBindings.findChildViewById(rootView, id);
      if (imgTransactionType == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      LinearLayoutCompat relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.txt_net_cash_back;
      HypeTextView txtNetCashBack = ViewBindings.findChildViewById(rootView, id);
      if (txtNetCashBack == null) {
        break missingId;
      }

      id = R.id.txt_transaction_cash_back;
      HypeTextView txtTransactionCashBack = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionCashBack == null) {
        break missingId;
      }

      id = R.id.txt_transaction_date;
      HypeTextView txtTransactionDate = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionDate == null) {
        break missingId;
      }

      id = R.id.txt_transaction_name;
      HypeTextView txtTransactionName = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionName == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a root of another type throws
      // ClassCastException here instead of the missing-view error.
      return new BuyonTransactionListRowBinding((ConstraintLayout) rootView, imgTransactionType,
          linearLayout2, relativeLayout, txtNetCashBack, txtTransactionCashBack, txtTransactionDate,
          txtTransactionName);
    }
    // Turns the failed id into its full resource name. For example, if the date text is absent the
    // name ends in id/txt_transaction_date, and that name is what the exception reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
