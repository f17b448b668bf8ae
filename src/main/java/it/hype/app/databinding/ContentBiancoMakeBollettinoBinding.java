/*
 * Wraps the content_bianco_make_bollettino layout in an object with one typed field for each of
 * thirteen child views. Both inflate overloads inflate that layout and then delegate to bind,
 * which is also the entry point for a tree inflated elsewhere. bind builds the object only after
 * every lookup has found its view. Otherwise it throws a NullPointerException naming the first id
 * it could not find.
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

public final class ContentBiancoMakeBollettinoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once by the constructor from a lookup bind has already null-checked; the same holds for
   * every field below.
   */
  @NonNull
  public final HypeOutputField cap;

  @NonNull
  public final HypeOutputField causale;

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

  @NonNull
  public final HypeCurrencyOutputField importo;

  @NonNull
  public final HypeOutputField intestatarioDest;

  @NonNull
  public final HypeOutputField province;

  @NonNull
  public final HypeOutputField typeTextview;

  /**
   * Private so that bind is the only way in. Ten of the parameters share one type, so the argument
   * order in bind's return must match this list exactly or fields end up pointing at the wrong
   * views.
   */
  private ContentBiancoMakeBollettinoBinding(@NonNull LinearLayout rootView,
      @NonNull HypeOutputField cap, @NonNull HypeOutputField causale, @NonNull HypeOutputField change,
      @NonNull HypeOutputField city, @NonNull HypeOutputField commissione,
      @NonNull HypeOutputField contoCorrenteDest, @NonNull DateHypeInputField date,
      @NonNull View destinationPanelDivider, @NonNull HypeOutputField esecutoreName1,
      @NonNull HypeCurrencyOutputField importo, @NonNull HypeOutputField intestatarioDest,
      @NonNull HypeOutputField province, @NonNull HypeOutputField typeTextview) {
    this.rootView = rootView;
    this.cap = cap;
    this.causale = causale;
    this.change = change;
    this.city = city;
    this.commissione = commissione;
    this.contoCorrenteDest = contoCorrenteDest;
    this.date = date;
    this.destinationPanelDivider = destinationPanelDivider;
    this.esecutoreName1 = esecutoreName1;
    this.importo = importo;
    this.intestatarioDest = intestatarioDest;
    this.province = province;
    this.typeTextview = typeTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBiancoMakeBollettinoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach; the caller receives a detached tree
    // and must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentBiancoMakeBollettinoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false so that the inflater returns the inflated root itself; the
    // parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.content_bianco_make_bollettino, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBiancoMakeBollettinoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A failed lookup breaks here and leaves id set to that view's id. Lookups run in field order,
    // so with both commissione and typeTextview absent, commissione is reported and typeTextview
    // is never looked up.
    missingId: {
      id = R.id.cap;
      HypeOutputField cap = ViewBindings.findChildViewById(rootView, id);
      if (cap == null) {
        break missingId;
      }

      id = R.id.causale;
      HypeOutputField causale = ViewBindings.findChildViewById(rootView, id);
      if (causale == null) {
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
      // date is looked up as DateHypeInputField and importo below as HypeCurrencyOutputField; a
      // view of another class under either id fails with ClassCastException at the assignment
      // rather than being reported as missing.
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

      id = R.id.intestatario_dest;
      HypeOutputField intestatarioDest = ViewBindings.findChildViewById(rootView, id);
      if (intestatarioDest == null) {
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

      // Casts the root to LinearLayout; a root of any other class throws ClassCastException here
      // after all thirteen lookups have passed.
      return new ContentBiancoMakeBollettinoBinding((LinearLayout) rootView, cap, causale, change,
          city, commissione, contoCorrenteDest, date, destinationPanelDivider, esecutoreName1,
          importo, intestatarioDest, province, typeTextview);
    }
    // Only reached through a break; the full resource name lets the message identify the view
    // without a numeric lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
