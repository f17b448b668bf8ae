/*
 * Binds the new_card_layout layout, whose CoordinatorLayout root holds a CreditCardView, three
 * HypeInputField fields, a DateHypeInputField and an app bar. inflate creates the view tree,
 * optionally attaches it to a parent, and passes it to bind. bind looks up the six children by ID,
 * stops at the first one missing, and otherwise wraps them in a binding whose fields are final.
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
import it.hype.app.components.views.hypetextfield.DateHypeInputField;
import it.hype.app.components.views.hypetextfield.HypeInputField;
import it.hype.creditcardview.CreditCardView;

public final class NewCardLayoutBinding implements ViewBinding {
  /**
   * Unlike the ConstraintLayout roots elsewhere, this root is a CoordinatorLayout. bind's cast
   * fails with a ClassCastException if the XML root type changes.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CreditCardView card;

  @NonNull
  public final HypeInputField cardNameField;

  @NonNull
  public final HypeInputField cardNumberField;

  @NonNull
  public final HypeInputField cvvCardField;

  /**
   * The only field typed DateHypeInputField. findChildViewById takes its return type from this
   * variable, so a different view type under date_card_field in the XML fails at this assignment
   * with a ClassCastException.
   */
  @NonNull
  public final DateHypeInputField dateCardField;

  @NonNull
  public final HypeAppBar hypeappbar;

  private NewCardLayoutBinding(@NonNull CoordinatorLayout rootView, @NonNull CreditCardView card,
      @NonNull HypeInputField cardNameField, @NonNull HypeInputField cardNumberField,
      @NonNull HypeInputField cvvCardField, @NonNull DateHypeInputField dateCardField,
      @NonNull HypeAppBar hypeappbar) {
    this.rootView = rootView;
    this.card = card;
    this.cardNameField = cardNameField;
    this.cardNumberField = cardNumberField;
    this.cvvCardField = cvvCardField;
    this.dateCardField = dateCardField;
    this.hypeappbar = hypeappbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no parent layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the inflater returns this layout's root. The addView below then
    // attaches it only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.new_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before every lookup, a break leaves it naming the first missing view. For
    // example, with card and card_name_field present but card_number_field absent, the message
    // names R.id.card_number_field, and the later lookups never run.
    missingId: {
      id = R.id.card;
      CreditCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.card_name_field;
      HypeInputField cardNameField = ViewBindings.findChildViewById(rootView, id);
      if (cardNameField == null) {
        break missingId;
      }

      id = R.id.card_number_field;
      HypeInputField cardNumberField = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberField == null) {
        break missingId;
      }

      id = R.id.cvv_card_field;
      HypeInputField cvvCardField = ViewBindings.findChildViewById(rootView, id);
      if (cvvCardField == null) {
        break missingId;
      }

      id = R.id.date_card_field;
      DateHypeInputField dateCardField = ViewBindings.findChildViewById(rootView, id);
      if (dateCardField == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      // Reached only if all six lookups succeeded.
      return new NewCardLayoutBinding((CoordinatorLayout) rootView, card, cardNameField,
          cardNumberField, cvvCardField, dateCardField, hypeappbar);
    }
    // Converts the failing ID into its resource name and throws a NullPointerException carrying
    // that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
