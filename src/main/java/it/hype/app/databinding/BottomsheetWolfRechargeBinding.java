/*
 * Binds the bottomsheet_wolf_recharge layout, whose root is a ConstraintLayout, and exposes nine
 * child views as final fields: two buttons, a price row, a card image, a description container,
 * three description texts and a title. inflate builds the view tree and passes it to bind. bind
 * looks up every child by id in a fixed order and builds the object only when all of them are
 * present. Otherwise it throws a NullPointerException that names the first id it could not find,
 * so the binding never holds a partial set of views.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeRow;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

public final class BottomsheetWolfRechargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeButton hypeButtonPrimary;

  @NonNull
  public final HypeButton hypeButtonSecondary;

  @NonNull
  public final HypeRow hypeRowPrice;

  @NonNull
  public final ImageView imageViewCard;

  @NonNull
  public final LinearLayoutCompat linearLayoutDescription;

  @NonNull
  public final HypeTextView textViewDescription1;

  @NonNull
  public final HypeTextView textViewDescription2;

  @NonNull
  public final HypeTextView textViewDescription3;

  @NonNull
  public final HypeTextView textViewTitle;

  private BottomsheetWolfRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeButton hypeButtonPrimary, @NonNull HypeButton hypeButtonSecondary,
      @NonNull HypeRow hypeRowPrice, @NonNull ImageView imageViewCard,
      @NonNull LinearLayoutCompat linearLayoutDescription,
      @NonNull HypeTextView textViewDescription1, @NonNull HypeTextView textViewDescription2,
      @NonNull HypeTextView textViewDescription3, @NonNull HypeTextView textViewTitle) {
    this.rootView = rootView;
    this.hypeButtonPrimary = hypeButtonPrimary;
    this.hypeButtonSecondary = hypeButtonSecondary;
    this.hypeRowPrice = hypeRowPrice;
    this.imageViewCard = imageViewCard;
    this.linearLayoutDescription = linearLayoutDescription;
    this.textViewDescription1 = textViewDescription1;
    this.textViewDescription2 = textViewDescription2;
    this.textViewDescription3 = textViewDescription3;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetWolfRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes are not turned into layout params, and the
    // root stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetWolfRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only so it can build layout params for the root, and false so
    // it returns this layout's root instead of the parent. Attaching is done separately by
    // addView, so calling with attachToParent true and a null parent throws there.
    View root = inflater.inflate(R.layout.bottomsheet_wolf_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetWolfRechargeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The nine lookups run in this order, and the first miss ends the block. For example, if
      // image_view_card is absent, id still holds R.id.image_view_card at the break, so the
      // message names it and the five views after it are never searched.
      id = R.id.hype_button_primary;
      HypeButton hypeButtonPrimary = ViewBindings.findChildViewById(rootView, id);
      if (hypeButtonPrimary == null) {
        break missingId;
      }

      id = R.id.hype_button_secondary;
      HypeButton hypeButtonSecondary = ViewBindings.findChildViewById(rootView, id);
      if (hypeButtonSecondary == null) {
        break missingId;
      }

      id = R.id.hype_row_price;
      HypeRow hypeRowPrice = ViewBindings.findChildViewById(rootView, id);
      if (hypeRowPrice == null) {
        break missingId;
      }

      id = R.id.image_view_card;
      ImageView imageViewCard = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCard == null) {
        break missingId;
      }

      id = R.id.linear_layout_description;
      LinearLayoutCompat linearLayoutDescription = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDescription == null) {
        break missingId;
      }

      id = R.id.text_view_description_1;
      HypeTextView textViewDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription1 == null) {
        break missingId;
      }

      id = R.id.text_view_description_2;
      HypeTextView textViewDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription2 == null) {
        break missingId;
      }

      id = R.id.text_view_description_3;
      HypeTextView textViewDescription3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription3 == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      HypeTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast to ConstraintLayout throws
      // ClassCastException if the root is some other view type.
      return new BottomsheetWolfRechargeBinding((ConstraintLayout) rootView, hypeButtonPrimary,
          hypeButtonSecondary, hypeRowPrice, imageViewCard, linearLayoutDescription,
          textViewDescription1, textViewDescription2, textViewDescription3, textViewTitle);
    }
    // Reached only through a break, so id is the first missing view's id. getResourceName turns it
    // into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
