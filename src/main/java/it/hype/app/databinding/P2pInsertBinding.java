/*
 * Wraps the p2p_insert layout and gives typed access to its children. These include an amount
 * editor, a RecyclerView, three HypeRow views, three LinearLayouts, two FrameLayouts, a
 * NestedScrollView and a bottom button. The inflate overloads inflate the layout detached,
 * optionally add it to a parent, and then always call bind. bind looks up each child id in turn
 * and throws on the first one absent, so the constructor is reached only with a complete set. The
 * binding stores these references and does nothing else with them.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAmountEditText;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeBottomButton;
import it.hype.app.components.dls.HypeRow;
import it.hype.app.components.views.hypetextfield.HypeInputField;
import it.hype.app.components.views.hypetextfield.HypeOutputField;
import it.hype.components.views.HypeTextView;

/**
 * Binds p2p_insert, eighteen views under a ConstraintLayout root. All fields are non-null after
 * bind, so callers need no null checks.
 */
public final class P2pInsertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeBottomButton btnProsegui;

  @NonNull
  public final HypeRow cardSwitch;

  @NonNull
  public final HypeInputField description;

  @NonNull
  public final RecyclerView destinatari;

  @NonNull
  public final HypeRow destination;

  @NonNull
  public final HypeTextView deviRecuperare;

  @NonNull
  public final HypeTextView deviRecuperareSaldo;

  @NonNull
  public final HypeOutputField divisionText;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final HypeRow includeMeOnDivision;

  @NonNull
  public final LinearLayout layoutdividi;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout listheaderPanel;

  @NonNull
  public final FrameLayout messageOver;

  @NonNull
  public final FrameLayout saldoMessageOver;

  @NonNull
  public final NestedScrollView scrollView4;

  @NonNull
  public final HypeTextView sizeContactsTv;

  @NonNull
  public final HypeAmountEditText sum;

  /**
   * Only bind invokes this. Several parameters share a type: three HypeRow, three HypeTextView,
   * three LinearLayout and two FrameLayout. The argument order in bind must therefore match this
   * list exactly, because a swap compiles and binds the wrong view to a field.
   */
  private P2pInsertBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeBottomButton btnProsegui, @NonNull HypeRow cardSwitch,
      @NonNull HypeInputField description, @NonNull RecyclerView destinatari,
      @NonNull HypeRow destination, @NonNull HypeTextView deviRecuperare,
      @NonNull HypeTextView deviRecuperareSaldo, @NonNull HypeOutputField divisionText,
      @NonNull HypeAppBar hypeappbar, @NonNull HypeRow includeMeOnDivision,
      @NonNull LinearLayout layoutdividi, @NonNull LinearLayout linearLayout4,
      @NonNull LinearLayout listheaderPanel, @NonNull FrameLayout messageOver,
      @NonNull FrameLayout saldoMessageOver, @NonNull NestedScrollView scrollView4,
      @NonNull HypeTextView sizeContactsTv, @NonNull HypeAmountEditText sum) {
    this.rootView = rootView;
    this.btnProsegui = btnProsegui;
    this.cardSwitch = cardSwitch;
    this.description = description;
    this.destinatari = destinatari;
    this.destination = destination;
    this.deviRecuperare = deviRecuperare;
    this.deviRecuperareSaldo = deviRecuperareSaldo;
    this.divisionText = divisionText;
    this.hypeappbar = hypeappbar;
    this.includeMeOnDivision = includeMeOnDivision;
    this.layoutdividi = layoutdividi;
    this.linearLayout4 = linearLayout4;
    this.listheaderPanel = listheaderPanel;
    this.messageOver = messageOver;
    this.saldoMessageOver = saldoMessageOver;
    this.scrollView4 = scrollView4;
    this.sizeContactsTv = sizeContactsTv;
    this.sum = sum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P2pInsertBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build layout params for the root, so its own layout
    // attributes are dropped until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P2pInsertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the root's layout params come from it. Attaching
    // is then done by addView, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.p2p_insert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P2pInsertBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids are checked in alphabetical order of their names, from btn_prosegui to sum. The first
    // null wins, so a layout missing both message_over and sum reports only message_over.
    missingId: {
      id = R.id.btn_prosegui;
      HypeBottomButton btnProsegui = ViewBindings.findChildViewById(rootView, id);
      if (btnProsegui == null) {
        break missingId;
      }

      id = R.id.card_switch;
      HypeRow cardSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cardSwitch == null) {
        break missingId;
      }

      id = R.id.description;
      HypeInputField description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.destinatari;
      // No adapter or layout manager is set here; the RecyclerView is returned exactly as
      // inflated.
      RecyclerView destinatari = ViewBindings.findChildViewById(rootView, id);
      if (destinatari == null) {
        break missingId;
      }

      id = R.id.destination;
      HypeRow destination = ViewBindings.findChildViewById(rootView, id);
      if (destination == null) {
        break missingId;
      }

      id = R.id.devi_recuperare;
      HypeTextView deviRecuperare = ViewBindings.findChildViewById(rootView, id);
      if (deviRecuperare == null) {
        break missingId;
      }

      id = R.id.devi_recuperare_saldo;
      HypeTextView deviRecuperareSaldo = ViewBindings.findChildViewById(rootView, id);
      if (deviRecuperareSaldo == null) {
        break missingId;
      }

      id = R.id.division_text;
      // Each generic lookup takes its type from the variable it is assigned to. A view of the
      // wrong class under this id therefore fails with ClassCastException at this assignment, not
      // with the missing-view error.
      HypeOutputField divisionText = ViewBindings.findChildViewById(rootView, id);
      if (divisionText == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.include_me_on_division;
      HypeRow includeMeOnDivision = ViewBindings.findChildViewById(rootView, id);
      if (includeMeOnDivision == null) {
        break missingId;
      }

      id = R.id.layoutdividi;
      LinearLayout layoutdividi = ViewBindings.findChildViewById(rootView, id);
      if (layoutdividi == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.listheader_panel;
      LinearLayout listheaderPanel = ViewBindings.findChildViewById(rootView, id);
      if (listheaderPanel == null) {
        break missingId;
      }

      id = R.id.message_over;
      FrameLayout messageOver = ViewBindings.findChildViewById(rootView, id);
      if (messageOver == null) {
        break missingId;
      }

      id = R.id.saldo_message_over;
      FrameLayout saldoMessageOver = ViewBindings.findChildViewById(rootView, id);
      if (saldoMessageOver == null) {
        break missingId;
      }

      id = R.id.scrollView4;
      NestedScrollView scrollView4 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView4 == null) {
        break missingId;
      }

      id = R.id.size_contacts_tv;
      HypeTextView sizeContactsTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeContactsTv == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor means all eighteen views were found.
      id = R.id.sum;
      HypeAmountEditText sum = ViewBindings.findChildViewById(rootView, id);
      if (sum == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout. Arguments follow the same alphabetical order as
      // the lookups and the constructor parameters.
      return new P2pInsertBinding((ConstraintLayout) rootView, btnProsegui, cardSwitch, description,
          destinatari, destination, deviRecuperare, deviRecuperareSaldo, divisionText, hypeappbar,
          includeMeOnDivision, layoutdividi, linearLayout4, listheaderPanel, messageOver,
          saldoMessageOver, scrollView4, sizeContactsTv, sum);
    }
    // Reached only through a break, while id still holds the first missing view's id.
    // getResourceName gives its package:type/entry form for the message, and throwing means no
    // partly filled binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
