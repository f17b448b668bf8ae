/*
 * Connects the fragment_deposit_transfer layout to typed references for its root ConstraintLayout,
 * a bottom button, an app bar, five output fields and one currency output field. Both inflate
 * overloads build the tree from that layout and hand it to bind. bind looks up the seven children
 * in a fixed order and throws a NullPointerException naming the first id it cannot find, so a
 * returned instance never holds a null view.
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

public final class FragmentDepositTransferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeBottomButton btnDeposita;

  @NonNull
  public final HypeOutputField causale;

  @NonNull
  public final HypeOutputField dataEsecuzione;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final HypeOutputField iban;

  @NonNull
  public final HypeCurrencyOutputField importo;

  @NonNull
  public final HypeOutputField where;

  /**
   * Private, so each instance comes from bind, which passes only views it has already found.
   */
  private FragmentDepositTransferBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeBottomButton btnDeposita, @NonNull HypeOutputField causale,
      @NonNull HypeOutputField dataEsecuzione, @NonNull HypeAppBar hypeappbar,
      @NonNull HypeOutputField iban, @NonNull HypeCurrencyOutputField importo,
      @NonNull HypeOutputField where) {
    this.rootView = rootView;
    this.btnDeposita = btnDeposita;
    this.causale = causale;
    this.dataEsecuzione = dataEsecuzione;
    this.hypeappbar = hypeappbar;
    this.iban = iban;
    this.importo = importo;
    this.where = where;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDepositTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the root with no parent, so it has no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepositTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent fixed to false the inflater returns the layout root, not the parent;
    // attaching is done by hand after, and it fails if parent is null.
    View root = inflater.inflate(R.layout.fragment_deposit_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDepositTransferBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_deposita;
      // Each lookup searches below rootView. On a null result, the break skips the later lookups
      // and the constructor, and goes straight to the throw.
      HypeBottomButton btnDeposita = ViewBindings.findChildViewById(rootView, id);
      if (btnDeposita == null) {
        break missingId;
      }

      id = R.id.causale;
      HypeOutputField causale = ViewBindings.findChildViewById(rootView, id);
      if (causale == null) {
        break missingId;
      }

      id = R.id.data_esecuzione;
      HypeOutputField dataEsecuzione = ViewBindings.findChildViewById(rootView, id);
      if (dataEsecuzione == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.iban;
      HypeOutputField iban = ViewBindings.findChildViewById(rootView, id);
      if (iban == null) {
        break missingId;
      }

      id = R.id.importo;
      // importo has its own field type, but a missing one is handled like the others: id stays at
      // R.id.importo and where is not looked up.
      HypeCurrencyOutputField importo = ViewBindings.findChildViewById(rootView, id);
      if (importo == null) {
        break missingId;
      }

      id = R.id.where;
      HypeOutputField where = ViewBindings.findChildViewById(rootView, id);
      if (where == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout; this
      // happens only after all seven lookups have passed.
      return new FragmentDepositTransferBinding((ConstraintLayout) rootView, btnDeposita, causale,
          dataEsecuzione, hypeappbar, iban, importo, where);
    }
    // Reached only through a break. For example, if data_esecuzione is absent, the first two
    // lookups pass and the message ends with a name of the form package:id/data_esecuzione.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
