/*
 * Binds the summary_recharge_fragment layout under a ConstraintLayout root: the cardName, fee and
 * numCarta output fields, the importo currency field, an app bar and a bottom confirm button.
 * inflate creates the tree and calls bind. bind finds all six children by ID in alphabetical order
 * of their resource names and builds the holder. If a child is missing, bind throws with the
 * resource name of the first one absent.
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
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeBottomButton;
import it.hype.app.components.views.hypetextfield.HypeCurrencyOutputField;
import it.hype.app.components.views.hypetextfield.HypeOutputField;

public final class SummaryRechargeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeOutputField cardName;

  @NonNull
  public final HypeBottomButton confirmRecharge;

  @NonNull
  public final HypeOutputField fee;

  @NonNull
  public final HypeAppBar hypeappbar;

  /**
   * Declared as HypeCurrencyOutputField, unlike the plain HypeOutputField fields, so the view with
   * this ID must be of that class.
   */
  @NonNull
  public final HypeCurrencyOutputField importo;

  @NonNull
  public final HypeOutputField numCarta;

  /**
   * Constructed only by bind, once every view has been found.
   */
  private SummaryRechargeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeOutputField cardName, @NonNull HypeBottomButton confirmRecharge,
      @NonNull HypeOutputField fee, @NonNull HypeAppBar hypeappbar,
      @NonNull HypeCurrencyOutputField importo, @NonNull HypeOutputField numCarta) {
    this.rootView = rootView;
    this.cardName = cardName;
    this.confirmRecharge = confirmRecharge;
    this.fee = fee;
    this.hypeappbar = hypeappbar;
    this.importo = importo;
    this.numCarta = numCarta;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SummaryRechargeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SummaryRechargeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. The addView that follows does, and it throws if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.summary_recharge_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SummaryRechargeFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before every lookup lets the code after the block report the right view. For
    // example, if card_name and confirm_recharge are found but fee is not, the break leaves id at
    // R.id.fee.
    missingId: {
      id = R.id.card_name;
      HypeOutputField cardName = ViewBindings.findChildViewById(rootView, id);
      if (cardName == null) {
        break missingId;
      }

      id = R.id.confirm_recharge;
      HypeBottomButton confirmRecharge = ViewBindings.findChildViewById(rootView, id);
      if (confirmRecharge == null) {
        break missingId;
      }

      id = R.id.fee;
      HypeOutputField fee = ViewBindings.findChildViewById(rootView, id);
      if (fee == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.importo;
      HypeCurrencyOutputField importo = ViewBindings.findChildViewById(rootView, id);
      if (importo == null) {
        break missingId;
      }

      id = R.id.num_carta;
      HypeOutputField numCarta = ViewBindings.findChildViewById(rootView, id);
      if (numCarta == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new SummaryRechargeFragmentBinding((ConstraintLayout) rootView, cardName,
          confirmRecharge, fee, hypeappbar, importo, numCarta);
    }
    // The numeric ID is mapped back to its resource name through the root view's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
