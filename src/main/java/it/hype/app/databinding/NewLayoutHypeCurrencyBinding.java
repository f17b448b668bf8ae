/*
 * Inflates or wraps the new_layout_hype_currency layout. It exposes the ConstraintLayout root and
 * five children: four text views and one edit text. Both inflate overloads end in bind, which
 * resolves the children by id and builds an instance only when every lookup succeeds. The binding
 * keeps no state beyond these references.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.components.views.HypeEditText;
import it.hype.components.views.HypeTextView;

public final class NewLayoutHypeCurrencyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeTextView currencyAmountError;

  @NonNull
  public final HypeTextView currencyAmountHelper;

  @NonNull
  public final HypeEditText currencyAmountInput;

  @NonNull
  public final HypeTextView currencyAmountSymbol;

  @NonNull
  public final HypeTextView currencyAmountTitle;

  /**
   * Only bind calls this, after all lookups succeeded. Four parameters share the HypeTextView
   * type, so a swapped argument would still compile but wire the wrong view to a field.
   */
  private NewLayoutHypeCurrencyBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeTextView currencyAmountError, @NonNull HypeTextView currencyAmountHelper,
      @NonNull HypeEditText currencyAmountInput, @NonNull HypeTextView currencyAmountSymbol,
      @NonNull HypeTextView currencyAmountTitle) {
    this.rootView = rootView;
    this.currencyAmountError = currencyAmountError;
    this.currencyAmountHelper = currencyAmountHelper;
    this.currencyAmountInput = currencyAmountInput;
    this.currencyAmountSymbol = currencyAmountSymbol;
    this.currencyAmountTitle = currencyAmountTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewLayoutHypeCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's own
    // layout attributes are dropped until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewLayoutHypeCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so it can supply layout params while attaching stays
    // a separate step. If attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.new_layout_hype_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewLayoutHypeCurrencyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in alphabetical id order. A layout missing both currency_amount_helper and
    // currency_amount_symbol reports only the helper, because the block is left at the first
    // failure.
    missingId: {
      id = R.id.currency_amount_error;
      HypeTextView currencyAmountError = ViewBindings.findChildViewById(rootView, id);
      if (currencyAmountError == null) {
        break missingId;
      }

      id = R.id.currency_amount_helper;
      HypeTextView currencyAmountHelper = ViewBindings.findChildViewById(rootView, id);
      if (currencyAmountHelper == null) {
        break missingId;
      }

      id = R.id.currency_amount_input;
      HypeEditText currencyAmountInput = ViewBindings.findChildViewById(rootView, id);
      if (currencyAmountInput == null) {
        break missingId;
      }

      id = R.id.currency_amount_symbol;
      HypeTextView currencyAmountSymbol = ViewBindings.findChildViewById(rootView, id);
      if (currencyAmountSymbol == null) {
        break missingId;
      }

      id = R.id.currency_amount_title;
      HypeTextView currencyAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (currencyAmountTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise, which
      // happens only after all five views were found.
      return new NewLayoutHypeCurrencyBinding((ConstraintLayout) rootView, currencyAmountError,
          currencyAmountHelper, currencyAmountInput, currencyAmountSymbol, currencyAmountTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
