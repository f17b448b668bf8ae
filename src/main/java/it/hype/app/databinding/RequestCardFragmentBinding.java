/*
 * Holds direct references to the views of the request_card_fragment layout, so callers can reach
 * them without repeated id lookups. A caller either inflates the layout through one of the inflate
 * overloads, which both end in bind, or passes an already inflated root straight to bind. bind
 * looks up every required child in a fixed order and builds the instance only once each one has
 * been found. The first missing id aborts with a NullPointerException naming that id. The result
 * never changes after construction: every field is final and set once in the private constructor.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeInputRow;
import it.hype.app.components.dls.HypeRow;
import it.hype.app.components.views.hypetextfield.HypeOutputField;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeEditText;
import it.hype.components.views.HypeTextView;

public final class RequestCardFragmentBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot. It is the same object that was passed to
   * bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout altreInfo;

  @NonNull
  public final HypeInputRow altroText;

  @NonNull
  public final HypeInputRow cap;

  @NonNull
  public final HypeOutputField citta;

  @NonNull
  public final LinearLayoutCompat dati;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final LinearLayoutCompat indirizzo;

  @NonNull
  public final HypeTextView indirizzoErrorText;

  @NonNull
  public final HypeEditText indirizzoInputEdit;

  @NonNull
  public final HypeTextView indirizzoSubText;

  @NonNull
  public final HypeTextView indirizzoTitleText;

  @NonNull
  public final ImageView info;

  @NonNull
  public final HypeRow modifyAddress;

  @NonNull
  public final LinearLayoutCompat newAddressFields;

  @NonNull
  public final HypeButton proseguiButton;

  @NonNull
  public final HypeOutputField provincia;

  @NonNull
  public final HypeRow spedAddress;

  @NonNull
  public final HypeTextView subtitle;

  /**
   * Private, so instances only come from bind, which has already checked every argument for null
   * before this runs.
   */
  private RequestCardFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout altreInfo, @NonNull HypeInputRow altroText,
      @NonNull HypeInputRow cap, @NonNull HypeOutputField citta,
      @NonNull LinearLayoutCompat dati, @NonNull HypeAppBar hypeappbar,
      @NonNull LinearLayoutCompat indirizzo, @NonNull HypeTextView indirizzoErrorText,
      @NonNull HypeEditText indirizzoInputEdit, @NonNull HypeTextView indirizzoSubText,
      @NonNull HypeTextView indirizzoTitleText, @NonNull ImageView info,
      @NonNull HypeRow modifyAddress, @NonNull LinearLayoutCompat newAddressFields,
      @NonNull HypeButton proseguiButton, @NonNull HypeOutputField provincia,
      @NonNull HypeRow spedAddress, @NonNull HypeTextView subtitle) {
    this.rootView = rootView;
    this.altreInfo = altreInfo;
    this.altroText = altroText;
    this.cap = cap;
    this.citta = citta;
    this.dati = dati;
    this.hypeappbar = hypeappbar;
    this.indirizzo = indirizzo;
    this.indirizzoErrorText = indirizzoErrorText;
    this.indirizzoInputEdit = indirizzoInputEdit;
    this.indirizzoSubText = indirizzoSubText;
    this.indirizzoTitleText = indirizzoTitleText;
    this.info = info;
    this.modifyAddress = modifyAddress;
    this.newAddressFields = newAddressFields;
    this.proseguiButton = proseguiButton;
    this.provincia = provincia;
    this.spedAddress = spedAddress;
    this.subtitle = subtitle;
  }

  /**
   * Returns the root handed to bind, not a copy. This is the view a caller attaches to a parent or
   * sets as content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container. Same as
   * inflate(inflater, null, false).
   */
  @NonNull
  public static RequestCardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestCardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the layout's own root, which bind
    // needs; with true it would return the parent. Passing parent still lets the inflater build
    // layout params that match that container.
    View root = inflater.inflate(R.layout.request_card_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root that was already inflated elsewhere and resolves each child by id. The root
   * must be a ConstraintLayout, or the cast in the final constructor call throws
   * ClassCastException.
   */
  @NonNull
  public static RequestCardFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: any lookup that returns null breaks out of it, which skips the return and
    // reaches the throw below. id is reassigned before every lookup, so after a break it holds the
    // id of the first view not found. For example, if altre_info and altro_text exist but cap does
    // not, the message names cap.
    missingId: {
      // findChildViewById searches the views beneath the root rather than the root itself. It
      // yields null when the root is not a ViewGroup, so that case also ends at the throw.
      id = R.id.altre_info;
      ConstraintLayout altreInfo = ViewBindings.findChildViewById(rootView, id);
      if (altreInfo == null) {
        break missingId;
      }

      id = R.id.altro_text;
      HypeInputRow altroText = ViewBindings.findChildViewById(rootView, id);
      if (altroText == null) {
        break missingId;
      }

      id = R.id.cap;
      HypeInputRow cap = ViewBindings.findChildViewById(rootView, id);
      if (cap == null) {
        break missingId;
      }

      id = R.id.citta;
      HypeOutputField citta = ViewBindings.findChildViewById(rootView, id);
      if (citta == null) {
        break missingId;
      }

      id = R.id.dati;
      LinearLayoutCompat dati = ViewBindings.findChildViewById(rootView, id);
      if (dati == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.indirizzo;
      LinearLayoutCompat indirizzo = ViewBindings.findChildViewById(rootView, id);
      if (indirizzo == null) {
        break missingId;
      }

      id = R.id.indirizzo_error_text;
      HypeTextView indirizzoErrorText = ViewBindings.findChildViewById(rootView, id);
      if (indirizzoErrorText == null) {
        break missingId;
      }

      id = R.id.indirizzo_input_edit;
      HypeEditText indirizzoInputEdit = ViewBindings.findChildViewById(rootView, id);
      if (indirizzoInputEdit == null) {
        break missingId;
      }

      id = R.id.indirizzo_sub_text;
      HypeTextView indirizzoSubText = ViewBindings.findChildViewById(rootView, id);
      if (indirizzoSubText == null) {
        break missingId;
      }

      id = R.id.indirizzo_title_text;
      HypeTextView indirizzoTitleText = ViewBindings.findChildViewById(rootView, id);
      if (indirizzoTitleText == null) {
        break missingId;
      }

      id = R.id.info;
      ImageView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.modify_address;
      HypeRow modifyAddress = ViewBindings.findChildViewById(rootView, id);
      if (modifyAddress == null) {
        break missingId;
      }

      id = R.id.new_address_fields;
      LinearLayoutCompat newAddressFields = ViewBindings.findChildViewById(rootView, id);
      if (newAddressFields == null) {
        break missingId;
      }

      id = R.id.prosegui_button;
      HypeButton proseguiButton = ViewBindings.findChildViewById(rootView, id);
      if (proseguiButton == null) {
        break missingId;
      }

      id = R.id.provincia;
      HypeOutputField provincia = ViewBindings.findChildViewById(rootView, id);
      if (provincia == null) {
        break missingId;
      }

      id = R.id.sped_address;
      HypeRow spedAddress = ViewBindings.findChildViewById(rootView, id);
      if (spedAddress == null) {
        break missingId;
      }

      id = R.id.subtitle;
      HypeTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The argument order must match the
      // constructor's parameter order, because several parameters share a type and a swap would
      // still compile.
      return new RequestCardFragmentBinding((ConstraintLayout) rootView, altreInfo, altroText, cap,
          citta, dati, hypeappbar, indirizzo, indirizzoErrorText, indirizzoInputEdit,
          indirizzoSubText, indirizzoTitleText, info, modifyAddress, newAddressFields,
          proseguiButton, provincia, spedAddress, subtitle);
    }
    // getResourceName turns the numeric id back into its package-qualified resource name, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
