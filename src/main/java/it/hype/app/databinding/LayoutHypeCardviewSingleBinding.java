/*
 * Binds the layout_hype_cardview_single layout, a CardView root, to typed fields, through either
 * inflate overload or a direct bind on an existing tree. bind returns only when every required
 * child is found, and otherwise reports the first absent ID. The row child is stored as an
 * InsuranceRow2Binding built from that view.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class LayoutHypeCardviewSingleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout cardContainer;

  /**
   * Same object as rootView, obtained by a cast in bind.
   */
  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final HypeTextView cardTitle;

  @NonNull
  public final CheckBox check;

  @NonNull
  public final ImageView faq;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final InsuranceRow2Binding row;

  private LayoutHypeCardviewSingleBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout cardContainer, @NonNull CardView cardLayout,
      @NonNull HypeTextView cardTitle, @NonNull CheckBox check, @NonNull ImageView faq,
      @NonNull ImageView logo, @NonNull InsuranceRow2Binding row) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.cardLayout = cardLayout;
    this.cardTitle = cardTitle;
    this.check = check;
    this.faq = faq;
    this.logo = logo;
    this.row = row;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHypeCardviewSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHypeCardviewSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params during inflation; attaching is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_hype_cardview_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHypeCardviewSingleBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id set to the lookup that failed. For example, with card_container,
    // card_title and check present but faq absent, the message names the faq ID, and logo and row
    // are never searched.
    missingId: {
      id = R.id.card_container;
      ConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      // Casting rather than searching: a root that is not a CardView throws ClassCastException.
      CardView cardLayout = (CardView) rootView;

      id = R.id.card_title;
      HypeTextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.check;
      CheckBox check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.faq;
      ImageView faq = ViewBindings.findChildViewById(rootView, id);
      if (faq == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.row;
      View row = ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }
      // Built only after the null check above, so the nested bind always receives a view.
      InsuranceRow2Binding binding_row = InsuranceRow2Binding.bind(row);

      return new LayoutHypeCardviewSingleBinding((CardView) rootView, cardContainer, cardLayout,
          cardTitle, check, faq, logo, binding_row);
    }
    // Runs only when the block is left by a break; the successful path returns inside it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
