/*
 * Gives typed access to the fragment_bank_coord layout: a set of output fields (abi, account, cab,
 * cin, cinEuropeo, codiceBic, codicePaese, iban), an app bar, a share button, an IBAN container, a
 * message text and a swipe-refresh container. The inflate overloads inflate the layout and pass
 * the root to bind, which resolves thirteen required children in a fixed order. Only when every
 * lookup succeeds does bind call the private constructor, which copies the references into final
 * fields. The first absent child ends bind with a NullPointerException naming its id.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeBottomButton;
import it.hype.app.components.views.hypetextfield.HypeOutputField;
import it.hype.components.views.HypeTextView;

public final class FragmentBankCoordBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind stores here the view it received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each HypeOutputField below is looked up by its own id in bind; none of them may be absent for
   * a binding to be created.
   */
  @NonNull
  public final HypeOutputField abi;

  @NonNull
  public final HypeOutputField account;

  @NonNull
  public final HypeBottomButton btnCondividi;

  @NonNull
  public final HypeOutputField cab;

  @NonNull
  public final HypeOutputField cin;

  @NonNull
  public final HypeOutputField cinEuropeo;

  @NonNull
  public final HypeOutputField codiceBic;

  @NonNull
  public final HypeOutputField codicePaese;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final HypeOutputField iban;

  @NonNull
  public final ConstraintLayout ibanContainer;

  @NonNull
  public final HypeTextView rechargeMessage;

  /**
   * Found by R.id.refreshView, the last of the thirteen lookups in bind.
   */
  @NonNull
  public final SwipeRefreshLayout refreshView;

  private FragmentBankCoordBinding(@NonNull ConstraintLayout rootView, @NonNull HypeOutputField abi,
      @NonNull HypeOutputField account, @NonNull HypeBottomButton btnCondividi,
      @NonNull HypeOutputField cab, @NonNull HypeOutputField cin,
      @NonNull HypeOutputField cinEuropeo, @NonNull HypeOutputField codiceBic,
      @NonNull HypeOutputField codicePaese, @NonNull HypeAppBar hypeappbar,
      @NonNull HypeOutputField iban, @NonNull ConstraintLayout ibanContainer,
      @NonNull HypeTextView rechargeMessage, @NonNull SwipeRefreshLayout refreshView) {
    this.rootView = rootView;
    this.abi = abi;
    this.account = account;
    this.btnCondividi = btnCondividi;
    this.cab = cab;
    this.cin = cin;
    this.cinEuropeo = cinEuropeo;
    this.codiceBic = codiceBic;
    this.codicePaese = codicePaese;
    this.hypeappbar = hypeappbar;
    this.iban = iban;
    this.ibanContainer = ibanContainer;
    this.rechargeMessage = rechargeMessage;
    this.refreshView = refreshView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBankCoordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller must place the returned root in a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankCoordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; parent only shapes layout params, and attaching is done by hand
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bank_coord, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBankCoordBinding bind(@NonNull View rootView) {
    // A missing view leaves the labeled block with its id still set.
    int id;
    // Thirteen lookups run in field order, each breaking out on null; for example, if only
    // refreshView is absent, twelve lookups succeed and the thirteenth leaves id at
    // R.id.refreshView for the message.
    missingId: {
      id = R.id.abi;
      HypeOutputField abi = ViewBindings.findChildViewById(rootView, id);
      if (abi == null) {
        break missingId;
      }

      id = R.id.account;
      HypeOutputField account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.btn_condividi;
      HypeBottomButton btnCondividi = ViewBindings.findChildViewById(rootView, id);
      if (btnCondividi == null) {
        break missingId;
      }

      id = R.id.cab;
      HypeOutputField cab = ViewBindings.findChildViewById(rootView, id);
      if (cab == null) {
        break missingId;
      }

      id = R.id.cin;
      HypeOutputField cin = ViewBindings.findChildViewById(rootView, id);
      if (cin == null) {
        break missingId;
      }

      id = R.id.cin_europeo;
      HypeOutputField cinEuropeo = ViewBindings.findChildViewById(rootView, id);
      if (cinEuropeo == null) {
        break missingId;
      }

      id = R.id.codice_bic;
      HypeOutputField codiceBic = ViewBindings.findChildViewById(rootView, id);
      if (codiceBic == null) {
        break missingId;
      }

      id = R.id.codice_paese;
      HypeOutputField codicePaese = ViewBindings.findChildViewById(rootView, id);
      if (codicePaese == null) {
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

      id = R.id.iban_container;
      ConstraintLayout ibanContainer = ViewBindings.findChildViewById(rootView, id);
      if (ibanContainer == null) {
        break missingId;
      }

      id = R.id.recharge_message;
      HypeTextView rechargeMessage = ViewBindings.findChildViewById(rootView, id);
      if (rechargeMessage == null) {
        break missingId;
      }

      id = R.id.refreshView;
      SwipeRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      // Reached only after all thirteen views were found; the cast requires the layout root to be
      // a ConstraintLayout, and any other root type throws ClassCastException.
      return new FragmentBankCoordBinding((ConstraintLayout) rootView, abi, account, btnCondividi,
          cab, cin, cinEuropeo, codiceBic, codicePaese, hypeappbar, iban, ibanContainer,
          rechargeMessage, refreshView);
    }
    // Turns the int id left by the failed lookup into its resource name, so the exception text
    // identifies which of the thirteen views was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
