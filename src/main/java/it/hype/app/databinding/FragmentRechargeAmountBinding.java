/*
 * Binds the fragment_recharge_amount layout to a bottom button, a row view, an app bar and an
 * amount input field, all of them required. bind finds each in order and throws on the first one
 * absent, naming it by resource name; the inflate overloads create the view tree and pass it to
 * bind. The instance holds only references and adds no behavior of its own.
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
import it.hype.app.components.dls.HypeBottomButton;
import it.hype.app.components.dls.HypeRow;

public final class FragmentRechargeAmountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeBottomButton btnProsegui;

  @NonNull
  public final HypeRow card;

  @NonNull
  public final HypeAppBar hypeappbar;

  /**
   * Typed as HypeAmountEditText, so if the view under R.id.importo is of another type, the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final HypeAmountEditText importo;

  private FragmentRechargeAmountBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeBottomButton btnProsegui, @NonNull HypeRow card,
      @NonNull HypeAppBar hypeappbar, @NonNull HypeAmountEditText importo) {
    this.rootView = rootView;
    this.btnProsegui = btnProsegui;
    this.card = card;
    this.hypeappbar = hypeappbar;
    this.importo = importo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root on every call: the view that inflate created or the one passed to
    // bind.
    return rootView;
  }

  @NonNull
  public static FragmentRechargeAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRechargeAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_recharge_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRechargeAmountBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    // With all four views present, the block falls through to the return. With card missing, id
    // stays R.id.card, hypeappbar and importo are not searched, and control jumps to the throw.
    missingId: {
      id = R.id.btn_prosegui;
      HypeBottomButton btnProsegui = ViewBindings.findChildViewById(rootView, id);
      if (btnProsegui == null) {
        break missingId;
      }

      id = R.id.card;
      HypeRow card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.importo;
      HypeAmountEditText importo = ViewBindings.findChildViewById(rootView, id);
      if (importo == null) {
        break missingId;
      }

      return new FragmentRechargeAmountBinding((ConstraintLayout) rootView, btnProsegui, card,
          hypeappbar, importo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
