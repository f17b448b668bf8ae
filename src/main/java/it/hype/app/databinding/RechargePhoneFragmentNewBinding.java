/*
 * Binds the recharge_phone_fragment_new layout to typed fields: an amount input, a button and an
 * app bar inside a ConstraintLayout root. Both inflate overloads end in bind. bind resolves each
 * child by id and either builds the instance or throws, naming the first absent view. As a result,
 * every public field is non-null once an instance exists.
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
import it.hype.app.components.dls.HypeAmountEditText;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.components.views.HypeButton;

public final class RechargePhoneFragmentNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeAmountEditText amount;

  @NonNull
  public final HypeButton btnRicaricaCellulare;

  @NonNull
  public final HypeAppBar hypeAppBar;

  private RechargePhoneFragmentNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeAmountEditText amount, @NonNull HypeButton btnRicaricaCellulare,
      @NonNull HypeAppBar hypeAppBar) {
    this.rootView = rootView;
    this.amount = amount;
    this.btnRicaricaCellulare = btnRicaricaCellulare;
    this.hypeAppBar = hypeAppBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargePhoneFragmentNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so that parent can still supply layout params, then
   * attaches by hand. When the flag is true, parent must be non-null, since addView is called on
   * it.
   */
  @NonNull
  public static RechargePhoneFragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recharge_phone_fragment_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first miss. If amount is present but
   * btn_ricarica_cellulare is not, id still holds the button's id, and the exception names that
   * entry.
   */
  @NonNull
  public static RechargePhoneFragmentNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.amount;
      HypeAmountEditText amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.btn_ricarica_cellulare;
      HypeButton btnRicaricaCellulare = ViewBindings.findChildViewById(rootView, id);
      if (btnRicaricaCellulare == null) {
        break missingId;
      }

      id = R.id.hypeAppBar;
      HypeAppBar hypeAppBar = ViewBindings.findChildViewById(rootView, id);
      if (hypeAppBar == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout. Otherwise this cast fails with
      // ClassCastException, after all three lookups have succeeded.
      return new RechargePhoneFragmentNewBinding((ConstraintLayout) rootView, amount,
          btnRicaricaCellulare, hypeAppBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
