/*
 * Wraps the card_row_layout view tree in one object whose final fields point at its root
 * FrameLayout and at four child views, so callers reach them without repeated lookups. Both
 * inflate overloads build the tree and pass it to bind. bind finds each child by ID and stops at
 * the first one it cannot find, throwing an exception. When all four are found, it builds the
 * instance through the private constructor. The fields are assigned once and never change
 * afterwards.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.hype.app.R;
import it.hype.creditcardview.CreditCardView;

public final class CardRowLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout cardLayout;

  @NonNull
  public final CreditCardView cardListLayout;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final LinearLayout layoutDelete;

  private CardRowLayoutBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout cardLayout,
      @NonNull CreditCardView cardListLayout, @NonNull ImageView imgDelete,
      @NonNull LinearLayout layoutDelete) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.cardListLayout = cardListLayout;
    this.imgDelete = imgDelete;
    this.layoutDelete = layoutDelete;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params from it. Attaching
    // stays false here and is done by the addView call below, so the root is added to the parent
    // at most once.
    View root = inflater.inflate(R.layout.card_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardRowLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before searching, so when a break leaves the labeled block
    // the exception names the view that was not found. For example, if card_layout exists but
    // card_list_layout does not, id still holds R.id.card_list_layout, and the later lookups never
    // run.
    missingId: {
      id = R.id.card_layout;
      RelativeLayout cardLayout = rootView.findViewById(id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.card_list_layout;
      CreditCardView cardListLayout = rootView.findViewById(id);
      if (cardListLayout == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = rootView.findViewById(id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.layout_delete;
      LinearLayout layoutDelete = rootView.findViewById(id);
      if (layoutDelete == null) {
        break missingId;
      }

      // The cast requires the passed root to be a FrameLayout; a root of any other type throws
      // ClassCastException here, after all four children were found.
      return new CardRowLayoutBinding((FrameLayout) rootView, cardLayout, cardListLayout, imgDelete,
          layoutDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
