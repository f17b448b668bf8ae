/*
 * Binds the content_cbill layout to five typed fields, among them a RecyclerView and an amount
 * field. The inflate overloads inflate that layout and pass the result to bind, which fills the
 * fields through the private constructor. An object exists only when all five views were found.
 * The first missing one is reported by name in a NullPointerException.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAmountEditText;
import it.hype.app.components.views.hypetextfield.DateHypeInputField;
import it.hype.app.components.views.hypetextfield.HypeInputField;

public final class ContentCbillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HypeInputField codiceAvviso;

  @NonNull
  public final DateHypeInputField date;

  @NonNull
  public final HypeInputField enteBeneficiario;

  /**
   * Holds only the list view itself; nothing in this class sets an adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView entiList;

  @NonNull
  public final HypeAmountEditText importo;

  private ContentCbillBinding(@NonNull LinearLayout rootView, @NonNull HypeInputField codiceAvviso,
      @NonNull DateHypeInputField date, @NonNull HypeInputField enteBeneficiario,
      @NonNull RecyclerView entiList, @NonNull HypeAmountEditText importo) {
    this.rootView = rootView;
    this.codiceAvviso = codiceAvviso;
    this.date = date;
    this.enteBeneficiario = enteBeneficiario;
    this.entiList = entiList;
    this.importo = importo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCbillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCbillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root view is returned, then adds it to parent only on
    // request; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.content_cbill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCbillBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Lookups run from codiceAvviso to importo; the first that returns null breaks out with id
    // naming it, so later views are not checked.
    missingId: {
      id = R.id.codice_avviso;
      HypeInputField codiceAvviso = ViewBindings.findChildViewById(rootView, id);
      if (codiceAvviso == null) {
        break missingId;
      }

      id = R.id.date;
      DateHypeInputField date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.ente_beneficiario;
      HypeInputField enteBeneficiario = ViewBindings.findChildViewById(rootView, id);
      if (enteBeneficiario == null) {
        break missingId;
      }

      id = R.id.enti_list;
      RecyclerView entiList = ViewBindings.findChildViewById(rootView, id);
      if (entiList == null) {
        break missingId;
      }

      id = R.id.importo;
      HypeAmountEditText importo = ViewBindings.findChildViewById(rootView, id);
      if (importo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ContentCbillBinding((LinearLayout) rootView, codiceAvviso, date, enteBeneficiario,
          entiList, importo);
    }
    // getResourceName gives the readable package:type/entry form of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
