/*
 * Wraps the header_p2p_compile layout: the inflate methods build the view tree and hand its root
 * to bind. bind resolves eleven child views by id and stores them in the final public fields of a
 * single holder. Lookups run in a fixed order and stop at the first id that is absent, so the
 * thrown message names only that first gap. Callers read the fields directly, and since none is
 * ever reassigned, a binding stays tied to the tree it was built from.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAmountEditText;
import it.hype.app.components.views.EnhancedSwitch;
import it.hype.app.components.views.hypetextfield.HypeInputField;
import it.hype.app.components.views.hypetextfield.HypeOutputField;
import it.hype.components.views.HypeTextView;

public final class HeaderP2pCompileBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, whose LinearLayout return type matches the cast bind applies to
   * the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HypeTextView attiveCardText;

  @NonNull
  public final EnhancedSwitch cardSwitch;

  @NonNull
  public final HypeInputField description;

  @NonNull
  public final HypeOutputField destination;

  @NonNull
  public final View destinationPanelDivider;

  @NonNull
  public final HypeTextView divisionText;

  @NonNull
  public final HypeTextView inattiveCardText;

  @NonNull
  public final CheckBox includeMeOnDivisionRadioButton;

  @NonNull
  public final LinearLayout listheaderPanel;

  @NonNull
  public final HypeTextView sizeContactsTv;

  @NonNull
  public final HypeAmountEditText sum;

  /**
   * Private so instances come only from bind, which passes non-null views found under one root.
   */
  private HeaderP2pCompileBinding(@NonNull LinearLayout rootView,
      @NonNull HypeTextView attiveCardText, @NonNull EnhancedSwitch cardSwitch,
      @NonNull HypeInputField description, @NonNull HypeOutputField destination,
      @NonNull View destinationPanelDivider, @NonNull HypeTextView divisionText,
      @NonNull HypeTextView inattiveCardText, @NonNull CheckBox includeMeOnDivisionRadioButton,
      @NonNull LinearLayout listheaderPanel, @NonNull HypeTextView sizeContactsTv,
      @NonNull HypeAmountEditText sum) {
    this.rootView = rootView;
    this.attiveCardText = attiveCardText;
    this.cardSwitch = cardSwitch;
    this.description = description;
    this.destination = destination;
    this.destinationPanelDivider = destinationPanelDivider;
    this.divisionText = divisionText;
    this.inattiveCardText = inattiveCardText;
    this.includeMeOnDivisionRadioButton = includeMeOnDivisionRadioButton;
    this.listheaderPanel = listheaderPanel;
    this.sizeContactsTv = sizeContactsTv;
    this.sum = sum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have nothing to resolve against, so the caller
   * must supply layout params when adding the view.
   */
  @NonNull
  public static HeaderP2pCompileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderP2pCompileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still supplies
    // layout params for the root. bind therefore always receives the layout's own root rather than
    // the parent, which an attached inflate would return.
    View root = inflater.inflate(R.layout.header_p2p_compile, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView is called on null and
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a LinearLayout that holds every listed id. A root of another
   * type fails with ClassCastException at the final cast, and a child of the wrong class fails
   * where its lookup is assigned.
   */
  @NonNull
  public static HeaderP2pCompileBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after a break it names the missing view.
    // For example, if description is absent, id equals R.id.description when control reaches the
    // message below.
    int id;
    missingId: {
      id = R.id.attive_card_text;
      HypeTextView attiveCardText = ViewBindings.findChildViewById(rootView, id);
      if (attiveCardText == null) {
        break missingId;
      }

      id = R.id.card_switch;
      EnhancedSwitch cardSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cardSwitch == null) {
        break missingId;
      }

      id = R.id.description;
      HypeInputField description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.destination;
      HypeOutputField destination = ViewBindings.findChildViewById(rootView, id);
      if (destination == null) {
        break missingId;
      }

      id = R.id.destination_panel_divider;
      View destinationPanelDivider = ViewBindings.findChildViewById(rootView, id);
      if (destinationPanelDivider == null) {
        break missingId;
      }

      id = R.id.division_text;
      HypeTextView divisionText = ViewBindings.findChildViewById(rootView, id);
      if (divisionText == null) {
        break missingId;
      }

      id = R.id.inattive_card_text;
      HypeTextView inattiveCardText = ViewBindings.findChildViewById(rootView, id);
      if (inattiveCardText == null) {
        break missingId;
      }

      id = R.id.include_me_on_division_radio_button;
      CheckBox includeMeOnDivisionRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (includeMeOnDivisionRadioButton == null) {
        break missingId;
      }

      id = R.id.listheader_panel;
      LinearLayout listheaderPanel = ViewBindings.findChildViewById(rootView, id);
      if (listheaderPanel == null) {
        break missingId;
      }

      id = R.id.size_contacts_tv;
      HypeTextView sizeContactsTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeContactsTv == null) {
        break missingId;
      }

      id = R.id.sum;
      HypeAmountEditText sum = ViewBindings.findChildViewById(rootView, id);
      if (sum == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The root is cast here, after the children,
      // so a missing child is reported before a wrong root type.
      return new HeaderP2pCompileBinding((LinearLayout) rootView, attiveCardText, cardSwitch,
          description, destination, destinationPanelDivider, divisionText, inattiveCardText,
          includeMeOnDivisionRadioButton, listheaderPanel, sizeContactsTv, sum);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message,
    // and throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
