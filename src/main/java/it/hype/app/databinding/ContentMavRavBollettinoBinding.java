/*
 * Binds the content_mav_rav_bollettino layout to five typed fields: its input views and a divider.
 * Callers inflate through either overload, which then calls bind, or call bind on a tree they
 * already have. bind checks each view in turn and builds the object only when all five are
 * present. Otherwise it throws a NullPointerException naming the first missing id.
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
import it.hype.app.components.dls.HypeAmountEditText;
import it.hype.app.components.views.hypetextfield.DateHypeInputField;
import it.hype.app.components.views.hypetextfield.HypeInputField;

public final class ContentMavRavBollettinoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HypeInputField beneficiario;

  @NonNull
  public final HypeInputField causale;

  @NonNull
  public final DateHypeInputField date;

  /**
   * Looked up as a plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View destinationPanelDivider;

  @NonNull
  public final HypeAmountEditText importo;

  private ContentMavRavBollettinoBinding(@NonNull LinearLayout rootView,
      @NonNull HypeInputField beneficiario, @NonNull HypeInputField causale,
      @NonNull DateHypeInputField date, @NonNull View destinationPanelDivider,
      @NonNull HypeAmountEditText importo) {
    this.rootView = rootView;
    this.beneficiario = beneficiario;
    this.causale = causale;
    this.date = date;
    this.destinationPanelDivider = destinationPanelDivider;
    this.importo = importo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMavRavBollettinoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMavRavBollettinoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; the parent, if any, only shapes
    // its layout params.
    View root = inflater.inflate(R.layout.content_mav_rav_bollettino, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, which therefore requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMavRavBollettinoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A null result breaks out with id still set; for example, if causale is missing, the lookups
    // for date, destinationPanelDivider and importo are skipped and causale is reported.
    missingId: {
      id = R.id.beneficiario;
      HypeInputField beneficiario = ViewBindings.findChildViewById(rootView, id);
      if (beneficiario == null) {
        break missingId;
      }

      id = R.id.causale;
      HypeInputField causale = ViewBindings.findChildViewById(rootView, id);
      if (causale == null) {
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

      id = R.id.importo;
      HypeAmountEditText importo = ViewBindings.findChildViewById(rootView, id);
      if (importo == null) {
        break missingId;
      }

      // Succeeds only when the root is a LinearLayout; otherwise the cast throws
      // ClassCastException.
      return new ContentMavRavBollettinoBinding((LinearLayout) rootView, beneficiario, causale,
          date, destinationPanelDivider, importo);
    }
    // getResourceName expands the id into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
