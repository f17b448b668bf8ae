/*
 * Holds typed references to the views of the contento_prem_make_bollettino layout, whose root is a
 * LinearLayout. Callers either inflate the layout through one of the two inflate overloads, which
 * both end in bind, or pass an already inflated view straight to bind. bind looks up thirteen
 * child views by id in a fixed order and stops at the first one not found, turning its id into a
 * resource name for a NullPointerException; an instance is built only when all thirteen are found.
 * The public fields are final and set once in the private constructor, so a binding keeps the
 * views it was bound to.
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

public final class ContentoPremMakeBollettinoBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, narrowed to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HypeOutputField beneficiario;

  @NonNull
  public final HypeOutputField billtype;

  @NonNull
  public final HypeOutputField cap;

  @NonNull
  public final HypeOutputField change;

  @NonNull
  public final HypeOutputField city;

  @NonNull
  public final HypeOutputField commissione;

  @NonNull
  public final HypeOutputField contoCorrenteDest;

  @NonNull
  public final DateHypeInputField date;

  @NonNull
  public final View destinationPanelDivider;

  @NonNull
  public final HypeOutputField esecutoreName1;

  /**
   * Typed as HypeCurrencyOutputField rather than HypeOutputField, so the view under the importo id
   * must be of that type or a subclass, otherwise the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final HypeCurrencyOutputField importo;

  @NonNull
  public final HypeOutputField province;

  @NonNull
  public final HypeOutputField typeTextview;

  /**
   * Private: instances come only from bind, which has already checked every argument for null.
   */
  private ContentoPremMakeBollettinoBinding(@NonNull LinearLayout rootView,
      @NonNull HypeOutputField beneficiario, @NonNull HypeOutputField billtype,
      @NonNull HypeOutputField cap, @NonNull HypeOutputField change, @NonNull HypeOutputField city,
      @NonNull HypeOutputField commissione, @NonNull HypeOutputField contoCorrenteDest,
      @NonNull DateHypeInputField date, @NonNull View destinationPanelDivider,
      @NonNull HypeOutputField esecutoreName1, @NonNull HypeCurrencyOutputField importo,
      @NonNull HypeOutputField province, @NonNull HypeOutputField typeTextview) {
    this.rootView = rootView;
    this.beneficiario = beneficiario;
    this.billtype = billtype;
    this.cap = cap;
    this.change = change;
    this.city = city;
    this.commissione = commissione;
    this.contoCorrenteDest = contoCorrenteDest;
    this.date = date;
    this.destinationPanelDivider = destinationPanelDivider;
    this.esecutoreName1 = esecutoreName1;
    this.importo = importo;
    this.province = province;
    this.typeTextview = typeTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentoPremMakeBollettinoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentoPremMakeBollettinoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attach stays
    // false because inflate would otherwise return the parent instead of the layout root. The root
    // is added by hand below, so bind receives the root in both cases.
    View root = inflater.inflate(R.layout.contento_prem_make_bollettino, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentoPremMakeBollettinoBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Labeled block: each lookup sets id before searching, and a null result breaks out of the
    // block. For example, if beneficiario and billtype are found but cap is not, the break leaves
    // id equal to R.id.cap, and the code after the block reports cap.
    missingId: {
      id = R.id.beneficiario;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when no view has the id.
      HypeOutputField beneficiario = ViewBindings.findChildViewById(rootView, id);
      if (beneficiario == null) {
        break missingId;
      }

      id = R.id.billtype;
      HypeOutputField billtype = ViewBindings.findChildViewById(rootView, id);
      if (billtype == null) {
        break missingId;
      }

      id = R.id.cap;
      HypeOutputField cap = ViewBindings.findChildViewById(rootView, id);
      if (cap == null) {
        break missingId;
      }

      id = R.id.change;
      HypeOutputField change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.city;
      HypeOutputField city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.commissione;
      HypeOutputField commissione = ViewBindings.findChildViewById(rootView, id);
      if (commissione == null) {
        break missingId;
      }

      id = R.id.conto_corrente_dest;
      HypeOutputField contoCorrenteDest = ViewBindings.findChildViewById(rootView, id);
      if (contoCorrenteDest == null) {
        break missingId;
      }

      id = R.id.date;
      DateHypeInputField date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.destination_panel_divider;
      View destinationPanelDivider = ViewBindings.findChildViewById(rootView, id);
      if (destinationPanelDivider == null) {
        break missingId;
      }

      id = R.id.esecutore_name_1;
      HypeOutputField esecutoreName1 = ViewBindings.findChildViewById(rootView, id);
      if (esecutoreName1 == null) {
        break missingId;
      }

      id = R.id.importo;
      HypeCurrencyOutputField importo = ViewBindings.findChildViewById(rootView, id);
      if (importo == null) {
        break missingId;
      }

      id = R.id.province;
      HypeOutputField province = ViewBindings.findChildViewById(rootView, id);
      if (province == null) {
        break missingId;
      }

      id = R.id.type_textview;
      HypeOutputField typeTextview = ViewBindings.findChildViewById(rootView, id);
      if (typeTextview == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the view given to bind is of another
      // type.
      return new ContentoPremMakeBollettinoBinding((LinearLayout) rootView, beneficiario, billtype,
          cap, change, city, commissione, contoCorrenteDest, date, destinationPanelDivider,
          esecutoreName1, importo, province, typeTextview);
    }
    // getResourceName turns the numeric id into a package:type/entry name, such as one ending in
    // id/cap, so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
