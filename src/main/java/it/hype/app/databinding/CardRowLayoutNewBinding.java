/*
 * Gives typed access to the card_row_layout_new layout: a ConstraintLayout root with a
 * CreditCardView and an ImageView. Both inflate overloads inflate the layout unattached and then
 * hand the root to bind. bind finds the two children by id, first card_view and then delete. It
 * throws a NullPointerException naming whichever one is missing first.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.creditcardview.CreditCardView;

public final class CardRowLayoutNewBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CreditCardView cardView;

  @NonNull
  public final ImageView delete;

  private CardRowLayoutNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CreditCardView cardView, @NonNull ImageView delete) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.delete = delete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardRowLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardRowLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so the returned view is this row's root, not the parent. The parent is used
    // only to build layout params.
    View root = inflater.inflate(R.layout.card_row_layout_new, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardRowLayoutNewBinding bind(@NonNull View rootView) {
    // Ids are checked in order; the first missing one is reported.
    int id;
    // If card_view is missing, break leaves with id set to it and delete is never checked.
    // Otherwise id moves on to delete.
    missingId: {
      id = R.id.card_view;
      CreditCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new CardRowLayoutNewBinding((ConstraintLayout) rootView, cardView, delete);
    }
    // Builds the exception text from the failed id's resource name, for example a name ending in
    // id/delete when only the delete image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
