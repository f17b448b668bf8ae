/*
 * Holds typed references to the fifteen required views of the address_fragment layout so callers
 * can reach them without repeated lookups. Callers either inflate the layout with one of the two
 * inflate methods, which both end in bind, or pass an already inflated root straight to bind. bind
 * looks up each view by id in a fixed order and builds the binding only when every lookup
 * succeeds, so every public field of a built instance is non-null. A missing id ends in a
 * NullPointerException naming it, and a root that is not a ConstraintLayout fails at the cast.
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
import it.hype.components.views.HypeTextView;

public final class AddressFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat allInfo;

  @NonNull
  public final ConstraintLayout altreInfo;

  @NonNull
  public final HypeRow altroRow;

  @NonNull
  public final HypeInputRow altroText;

  @NonNull
  public final HypeRow asDomicilioRow;

  @NonNull
  public final HypeRow asResidenzaRow;

  @NonNull
  public final HypeInputRow cap;

  @NonNull
  public final HypeOutputField citta;

  @NonNull
  public final LinearLayoutCompat dati;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final HypeInputRow indirizzo;

  @NonNull
  public final ImageView info;

  @NonNull
  public final HypeOutputField provincia;

  @NonNull
  public final HypeButton saveAddress;

  @NonNull
  public final HypeTextView subtitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; this constructor only stores the references.
   */
  private AddressFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat allInfo, @NonNull ConstraintLayout altreInfo,
      @NonNull HypeRow altroRow, @NonNull HypeInputRow altroText, @NonNull HypeRow asDomicilioRow,
      @NonNull HypeRow asResidenzaRow, @NonNull HypeInputRow cap, @NonNull HypeOutputField citta,
      @NonNull LinearLayoutCompat dati, @NonNull HypeAppBar hypeappbar,
      @NonNull HypeInputRow indirizzo, @NonNull ImageView info, @NonNull HypeOutputField provincia,
      @NonNull HypeButton saveAddress, @NonNull HypeTextView subtitle) {
    this.rootView = rootView;
    this.allInfo = allInfo;
    this.altreInfo = altreInfo;
    this.altroRow = altroRow;
    this.altroText = altroText;
    this.asDomicilioRow = asDomicilioRow;
    this.asResidenzaRow = asResidenzaRow;
    this.cap = cap;
    this.citta = citta;
    this.dati = dati;
    this.hypeappbar = hypeappbar;
    this.indirizzo = indirizzo;
    this.info = info;
    this.provincia = provincia;
    this.saveAddress = saveAddress;
    this.subtitle = subtitle;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast to use it as
   * one.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so LayoutInflater gives the root no layout params
   * from a parent; suited to callers that set or add the view themselves.
   */
  @NonNull
  public static AddressFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static AddressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false for attachment, so LayoutInflater still builds the root's
    // layout params from parent while attaching is done by hand below.
    View root = inflater.inflate(R.layout.address_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root already inflated from this layout, not only roots made by inflate; each
   * lookup searches the root's descendants, so the root itself is never matched by id.
   */
  @NonNull
  public static AddressFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labeled block sends each failed lookup to the single throw below with id still holding
    // the id just tried. For example, if all_info and altre_info are found but altro_row is not,
    // id equals R.id.altro_row at the break, the message names that view, and no later view is
    // searched.
    missingId: {
      id = R.id.all_info;
      LinearLayoutCompat allInfo = ViewBindings.findChildViewById(rootView, id);
      if (allInfo == null) {
        break missingId;
      }

      id = R.id.altre_info;
      ConstraintLayout altreInfo = ViewBindings.findChildViewById(rootView, id);
      if (altreInfo == null) {
        break missingId;
      }

      id = R.id.altro_row;
      HypeRow altroRow = ViewBindings.findChildViewById(rootView, id);
      if (altroRow == null) {
        break missingId;
      }

      id = R.id.altro_text;
      HypeInputRow altroText = ViewBindings.findChildViewById(rootView, id);
      if (altroText == null) {
        break missingId;
      }

      id = R.id.as_domicilio_row;
      HypeRow asDomicilioRow = ViewBindings.findChildViewById(rootView, id);
      if (asDomicilioRow == null) {
        break missingId;
      }

      id = R.id.as_residenza_row;
      HypeRow asResidenzaRow = ViewBindings.findChildViewById(rootView, id);
      if (asResidenzaRow == null) {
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
      HypeInputRow indirizzo = ViewBindings.findChildViewById(rootView, id);
      if (indirizzo == null) {
        break missingId;
      }

      id = R.id.info;
      ImageView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.provincia;
      HypeOutputField provincia = ViewBindings.findChildViewById(rootView, id);
      if (provincia == null) {
        break missingId;
      }

      id = R.id.saveAddress;
      HypeButton saveAddress = ViewBindings.findChildViewById(rootView, id);
      if (saveAddress == null) {
        break missingId;
      }

      id = R.id.subtitle;
      HypeTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new AddressFragmentBinding((ConstraintLayout) rootView, allInfo, altreInfo, altroRow,
          altroText, asDomicilioRow, asResidenzaRow, cap, citta, dati, hypeappbar, indirizzo, info,
          provincia, saveAddress, subtitle);
    }
    // Turns the numeric id into its full resource name so the exception message is readable; this
    // needs the id to exist in the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
