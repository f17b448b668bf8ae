/*
 * Gives typed access to the views of the content_bianco_bollettino layout through one immutable
 * holder object. Callers inflate the layout with either inflate overload or pass a tree they
 * already have to bind. Both paths end in bind, which looks up eighteen child views by id and
 * hands them to the private constructor. An object is built only when every lookup finds its view.
 * Otherwise bind stops at the first gap and throws a NullPointerException naming that id.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAmountEditText;
import it.hype.app.components.views.hypetextfield.DateHypeInputField;
import it.hype.app.components.views.hypetextfield.HypeInputField;
import it.hype.components.views.HypeTextView;

public final class ContentBiancoBollettinoBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that class before calling the
   * constructor; callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is assigned exactly once in the constructor from a lookup that bind has
   * already checked for null, so none of them is ever null on a built object.
   */
  @NonNull
  public final HypeTextView cambiaEsecutore;

  @NonNull
  public final HypeInputField cap;

  @NonNull
  public final HypeInputField causale;

  @NonNull
  public final HypeInputField change;

  @NonNull
  public final HypeInputField city;

  @NonNull
  public final HypeInputField contoCorrenteDest;

  @NonNull
  public final DateHypeInputField date;

  @NonNull
  public final View destinationPanelDivider;

  @NonNull
  public final HypeTextView esecutoreAddress;

  @NonNull
  public final HypeTextView esecutoreName;

  @NonNull
  public final HypeInputField esecutoreName1;

  @NonNull
  public final ConstraintLayout esecutorePanel;

  @NonNull
  public final HypeTextView fieldLabel;

  @NonNull
  public final LinearLayout freeEsecutorePanel;

  @NonNull
  public final ImageView imageviewProfile;

  @NonNull
  public final HypeAmountEditText importo;

  @NonNull
  public final HypeInputField intestatarioDest;

  @NonNull
  public final HypeInputField province;

  /**
   * Only bind calls this constructor. Many parameters share one type, so swapping two arguments in
   * bind's call would still compile but wire a field to the wrong view.
   */
  private ContentBiancoBollettinoBinding(@NonNull LinearLayout rootView,
      @NonNull HypeTextView cambiaEsecutore, @NonNull HypeInputField cap,
      @NonNull HypeInputField causale, @NonNull HypeInputField change, @NonNull HypeInputField city,
      @NonNull HypeInputField contoCorrenteDest, @NonNull DateHypeInputField date,
      @NonNull View destinationPanelDivider, @NonNull HypeTextView esecutoreAddress,
      @NonNull HypeTextView esecutoreName, @NonNull HypeInputField esecutoreName1,
      @NonNull ConstraintLayout esecutorePanel, @NonNull HypeTextView fieldLabel,
      @NonNull LinearLayout freeEsecutorePanel, @NonNull ImageView imageviewProfile,
      @NonNull HypeAmountEditText importo, @NonNull HypeInputField intestatarioDest,
      @NonNull HypeInputField province) {
    this.rootView = rootView;
    this.cambiaEsecutore = cambiaEsecutore;
    this.cap = cap;
    this.causale = causale;
    this.change = change;
    this.city = city;
    this.contoCorrenteDest = contoCorrenteDest;
    this.date = date;
    this.destinationPanelDivider = destinationPanelDivider;
    this.esecutoreAddress = esecutoreAddress;
    this.esecutoreName = esecutoreName;
    this.esecutoreName1 = esecutoreName1;
    this.esecutorePanel = esecutorePanel;
    this.fieldLabel = fieldLabel;
    this.freeEsecutorePanel = freeEsecutorePanel;
    this.imageviewProfile = imageviewProfile;
    this.importo = importo;
    this.intestatarioDest = intestatarioDest;
    this.province = province;
  }

  /**
   * Returns the same root view that bind received, which a caller who inflated without attaching
   * must add to the screen itself.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root's layout params are not resolved against any
   * container and the returned view stays detached.
   */
  @NonNull
  public static ContentBiancoBollettinoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentBiancoBollettinoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the inflated root rather than the
    // parent; the parent, when given, only supplies matching layout params, and the add is done
    // separately below.
    View root = inflater.inflate(R.layout.content_bianco_bollettino, parent, false);
    // When attachToParent is true the parent must not be null, because addView is then called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if a required view is missing the exception is thrown
    // while the root is already inside the parent.
    return bind(root);
  }

  @NonNull
  public static ContentBiancoBollettinoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A failed check breaks out of this labelled block, skipping the return and falling to the
    // error code with id still set. Checks run in field order, so if both cap and province were
    // missing, only cap is named.
    missingId: {
      id = R.id.cambia_esecutore;
      // The result is cast to the declared variable type, so a view of another class under this id
      // fails here with ClassCastException instead of being reported as missing.
      HypeTextView cambiaEsecutore = ViewBindings.findChildViewById(rootView, id);
      if (cambiaEsecutore == null) {
        break missingId;
      }

      id = R.id.cap;
      HypeInputField cap = ViewBindings.findChildViewById(rootView, id);
      if (cap == null) {
        break missingId;
      }

      id = R.id.causale;
      HypeInputField causale = ViewBindings.findChildViewById(rootView, id);
      if (causale == null) {
        break missingId;
      }

      id = R.id.change;
      HypeInputField change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.city;
      HypeInputField city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.conto_corrente_dest;
      HypeInputField contoCorrenteDest = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.esecutore_address;
      HypeTextView esecutoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (esecutoreAddress == null) {
        break missingId;
      }

      id = R.id.esecutore_name;
      HypeTextView esecutoreName = ViewBindings.findChildViewById(rootView, id);
      if (esecutoreName == null) {
        break missingId;
      }

      id = R.id.esecutore_name_1;
      HypeInputField esecutoreName1 = ViewBindings.findChildViewById(rootView, id);
      if (esecutoreName1 == null) {
        break missingId;
      }

      id = R.id.esecutore_panel;
      ConstraintLayout esecutorePanel = ViewBindings.findChildViewById(rootView, id);
      if (esecutorePanel == null) {
        break missingId;
      }

      id = R.id.field_label;
      HypeTextView fieldLabel = ViewBindings.findChildViewById(rootView, id);
      if (fieldLabel == null) {
        break missingId;
      }

      id = R.id.free_esecutore_panel;
      LinearLayout freeEsecutorePanel = ViewBindings.findChildViewById(rootView, id);
      if (freeEsecutorePanel == null) {
        break missingId;
      }

      id = R.id.imageview_profile;
      ImageView imageviewProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageviewProfile == null) {
        break missingId;
      }

      id = R.id.importo;
      HypeAmountEditText importo = ViewBindings.findChildViewById(rootView, id);
      if (importo == null) {
        break missingId;
      }

      id = R.id.intestatario_dest;
      HypeInputField intestatarioDest = ViewBindings.findChildViewById(rootView, id);
      if (intestatarioDest == null) {
        break missingId;
      }

      id = R.id.province;
      HypeInputField province = ViewBindings.findChildViewById(rootView, id);
      if (province == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; any other root class throws ClassCastException at
      // this cast, even after all eighteen lookups have succeeded.
      return new ContentBiancoBollettinoBinding((LinearLayout) rootView, cambiaEsecutore, cap,
          causale, change, city, contoCorrenteDest, date, destinationPanelDivider, esecutoreAddress,
          esecutoreName, esecutoreName1, esecutorePanel, fieldLabel, freeEsecutorePanel,
          imageviewProfile, importo, intestatarioDest, province);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
