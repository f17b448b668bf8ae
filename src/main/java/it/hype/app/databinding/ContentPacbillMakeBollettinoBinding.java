/*
 * Binds the content_pacbill_make_bollettino layout to typed fields for its root and five required
 * children. Both inflate overloads build the view tree and pass its root to bind. bind looks up
 * each child by id and hands them all to the private constructor. A layout lacking any of the five
 * ids fails in bind with a NullPointerException naming that id, so a caller never gets a partly
 * filled binding.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.views.hypetextfield.DateHypeInputField;
import it.hype.app.components.views.hypetextfield.HypeCurrencyOutputField;
import it.hype.app.components.views.hypetextfield.HypeOutputField;

public final class ContentPacbillMakeBollettinoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HypeOutputField beneficiario;

  @NonNull
  public final HypeOutputField causale;

  @NonNull
  public final HypeOutputField commissione;

  @NonNull
  public final DateHypeInputField date;

  @NonNull
  public final HypeCurrencyOutputField importo;

  private ContentPacbillMakeBollettinoBinding(@NonNull LinearLayout rootView,
      @NonNull HypeOutputField beneficiario, @NonNull HypeOutputField causale,
      @NonNull HypeOutputField commissione, @NonNull DateHypeInputField date,
      @NonNull HypeCurrencyOutputField importo) {
    this.rootView = rootView;
    this.beneficiario = beneficiario;
    this.causale = causale;
    this.commissione = commissione;
    this.date = date;
    this.importo = importo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPacbillMakeBollettinoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPacbillMakeBollettinoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes attach false; the parent only supplies layout params, and the root
    // returned is the layout's own root. Attaching is done separately below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.content_pacbill_make_bollettino, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPacbillMakeBollettinoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // The labeled block lets every failed lookup leave with one break and reach the shared throw;
    // the constructor call is reached only when all five views exist. For example, if causale is
    // absent, id holds R.id.causale at the break, commissione, date and importo are never
    // searched, and the message names causale.
    missingId: {
      id = R.id.beneficiario;
      // The found view is cast to the declared type, so a view with this id but another class
      // throws ClassCastException instead of being reported missing.
      HypeOutputField beneficiario = ViewBindings.findChildViewById(rootView, id);
      if (beneficiario == null) {
        break missingId;
      }

      id = R.id.causale;
      HypeOutputField causale = ViewBindings.findChildViewById(rootView, id);
      if (causale == null) {
        break missingId;
      }

      id = R.id.commissione;
      HypeOutputField commissione = ViewBindings.findChildViewById(rootView, id);
      if (commissione == null) {
        break missingId;
      }

      id = R.id.date;
      DateHypeInputField date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.importo;
      HypeCurrencyOutputField importo = ViewBindings.findChildViewById(rootView, id);
      if (importo == null) {
        break missingId;
      }

      return new ContentPacbillMakeBollettinoBinding((LinearLayout) rootView, beneficiario, causale,
          commissione, date, importo);
    }
    // getResourceName turns the numeric id kept in id into its full resource name, so the message
    // shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
