/*
 * Binds the content_premarcato_bollettino layout to nineteen typed child views plus its
 * LinearLayout root. inflate builds the tree, optionally attaches it, and always finishes in bind.
 * bind looks up each id in alphabetical field order and either passes all nineteen views to the
 * private constructor or throws for the first one absent. The fields mix inputs, labels, two panel
 * containers, an image, a radio group and a row. The binding only holds references to them and
 * sets no listeners or state.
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
import it.hype.app.components.dls.HypeRow;
import it.hype.app.components.views.HypeRadioGroup;
import it.hype.app.components.views.hypetextfield.DateHypeInputField;
import it.hype.app.components.views.hypetextfield.HypeInputField;
import it.hype.components.views.HypeTextView;

public final class ContentPremarcatoBollettinoBinding implements ViewBinding {
  /**
   * Filled from bind's cast of the passed view, so binding a root that is not a LinearLayout
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HypeInputField beneficiario;

  @NonNull
  public final HypeRadioGroup billTypeGroup;

  @NonNull
  public final HypeTextView cambiaEsecutore;

  @NonNull
  public final HypeInputField cap;

  @NonNull
  public final HypeInputField change;

  @NonNull
  public final HypeInputField city;

  @NonNull
  public final HypeInputField contoCorrenteDest;

  @NonNull
  public final DateHypeInputField date;

  /**
   * Typed only as View, so any view class with this id passes the lookup, but only View's own
   * methods are available without a cast.
   */
  @NonNull
  public final View destinationPanelDivider;

  @NonNull
  public final HypeTextView esecutoreAddress;

  /**
   * A HypeTextView bound to esecutore_name, distinct from esecutoreName1 below, which is a
   * HypeInputField bound to the separate id esecutore_name_1; confusing the two targets a
   * different widget.
   */
  @NonNull
  public final HypeTextView esecutoreName;

  @NonNull
  public final HypeInputField esecutoreName1;

  /**
   * Both this ConstraintLayout and freeEsecutorePanel are required by bind, so a layout that drops
   * either one fails binding.
   */
  @NonNull
  public final ConstraintLayout esecutorePanel;

  @NonNull
  public final HypeTextView fieldLabel;

  @NonNull
  public final LinearLayout freeEsecutorePanel;

  @NonNull
  public final ImageView imageviewProfile;

  /**
   * An editable amount field here, unlike the currency output field that the Pacbill and RAV/MAV
   * bindings hold under the same name.
   */
  @NonNull
  public final HypeAmountEditText importo;

  @NonNull
  public final HypeRow loadCameraButton;

  @NonNull
  public final HypeInputField province;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field is non-null once
   * constructed. Several neighbouring parameters share the type HypeInputField or HypeTextView, so
   * swapped arguments would still compile and silently bind the wrong views.
   */
  private ContentPremarcatoBollettinoBinding(@NonNull LinearLayout rootView,
      @NonNull HypeInputField beneficiario, @NonNull HypeRadioGroup billTypeGroup,
      @NonNull HypeTextView cambiaEsecutore, @NonNull HypeInputField cap,
      @NonNull HypeInputField change, @NonNull HypeInputField city,
      @NonNull HypeInputField contoCorrenteDest, @NonNull DateHypeInputField date,
      @NonNull View destinationPanelDivider, @NonNull HypeTextView esecutoreAddress,
      @NonNull HypeTextView esecutoreName, @NonNull HypeInputField esecutoreName1,
      @NonNull ConstraintLayout esecutorePanel, @NonNull HypeTextView fieldLabel,
      @NonNull LinearLayout freeEsecutorePanel, @NonNull ImageView imageviewProfile,
      @NonNull HypeAmountEditText importo, @NonNull HypeRow loadCameraButton,
      @NonNull HypeInputField province) {
    this.rootView = rootView;
    this.beneficiario = beneficiario;
    this.billTypeGroup = billTypeGroup;
    this.cambiaEsecutore = cambiaEsecutore;
    this.cap = cap;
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
    this.loadCameraButton = loadCameraButton;
    this.province = province;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPremarcatoBollettinoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPremarcatoBollettinoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false and done by addView, so root is the layout's own root. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.content_premarcato_bollettino, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPremarcatoBollettinoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Each failed check breaks out with id left at the failed lookup, skipping all later lookups
    // and the constructor. For example, if imageview_profile is missing, the fifteen earlier
    // lookups succeed, importo, load_camera_button and province are never searched, and the
    // exception names imageview_profile.
    missingId: {
      id = R.id.beneficiario;
      // Each found view is cast to the declared local type, so a view with the right id but
      // another class throws ClassCastException rather than being reported missing.
      HypeInputField beneficiario = ViewBindings.findChildViewById(rootView, id);
      if (beneficiario == null) {
        break missingId;
      }

      id = R.id.bill_type_group;
      HypeRadioGroup billTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (billTypeGroup == null) {
        break missingId;
      }

      id = R.id.cambia_esecutore;
      HypeTextView cambiaEsecutore = ViewBindings.findChildViewById(rootView, id);
      if (cambiaEsecutore == null) {
        break missingId;
      }

      id = R.id.cap;
      HypeInputField cap = ViewBindings.findChildViewById(rootView, id);
      if (cap == null) {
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
      // Any view class satisfies this lookup, since the target type is plain View.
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
      // Looks up esecutore_name_1, not esecutore_name, which was bound just above as a
      // HypeTextView.
      HypeInputField esecutoreName1 = ViewBindings.findChildViewById(rootView, id);
      if (esecutoreName1 == null) {
        break missingId;
      }

      id = R.id.esecutore_panel;
      // The panel containers are fetched as views like any other; their own children are found by
      // separate lookups over the whole tree.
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

      id = R.id.load_camera_button;
      HypeRow loadCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (loadCameraButton == null) {
        break missingId;
      }

      id = R.id.province;
      HypeInputField province = ViewBindings.findChildViewById(rootView, id);
      if (province == null) {
        break missingId;
      }

      // The arguments are positional and follow the constructor's parameter order; the cast
      // requires the root to be a LinearLayout.
      return new ContentPremarcatoBollettinoBinding((LinearLayout) rootView, beneficiario,
          billTypeGroup, cambiaEsecutore, cap, change, city, contoCorrenteDest, date,
          destinationPanelDivider, esecutoreAddress, esecutoreName, esecutoreName1, esecutorePanel,
          fieldLabel, freeEsecutorePanel, imageviewProfile, importo, loadCameraButton, province);
    }
    // Resolves the id of the first missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
