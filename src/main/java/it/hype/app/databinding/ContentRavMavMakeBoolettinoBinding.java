/*
 * Binds the content_rav_mav_make_boolettino layout to seven typed children under a LinearLayout
 * root. Four are HypeOutputField, plus a HypeCurrencyOutputField, a DateHypeInputField and a plain
 * divider View. Both inflate overloads end in bind, which searches the ids in field order and
 * either builds the binding or throws for the first absent one. Besides the divider and
 * typeTextview, it holds the same fields with the same types as
 * ContentPacbillMakeBollettinoBinding.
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

public final class ContentRavMavMakeBoolettinoBinding implements ViewBinding {
  /**
   * Set from bind's cast, so a root that is not a LinearLayout throws ClassCastException.
   */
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

  /**
   * Declared as plain View, so any view class carrying this id satisfies bind.
   */
  @NonNull
  public final View destinationPanelDivider;

  @NonNull
  public final HypeCurrencyOutputField importo;

  /**
   * Looked up last, so if this and any earlier view are both missing, the earlier one is reported.
   */
  @NonNull
  public final HypeOutputField typeTextview;

  /**
   * Only bind calls this, once all seven lookups have succeeded. Four parameters share the type
   * HypeOutputField, so a reordered call would still compile but bind the wrong views.
   */
  private ContentRavMavMakeBoolettinoBinding(@NonNull LinearLayout rootView,
      @NonNull HypeOutputField beneficiario, @NonNull HypeOutputField causale,
      @NonNull HypeOutputField commissione, @NonNull DateHypeInputField date,
      @NonNull View destinationPanelDivider, @NonNull HypeCurrencyOutputField importo,
      @NonNull HypeOutputField typeTextview) {
    this.rootView = rootView;
    this.beneficiario = beneficiario;
    this.causale = causale;
    this.commissione = commissione;
    this.date = date;
    this.destinationPanelDivider = destinationPanelDivider;
    this.importo = importo;
    this.typeTextview = typeTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentRavMavMakeBoolettinoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentRavMavMakeBoolettinoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes attach false, so root is the layout's own root; addView attaches it
    // afterwards. parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.content_rav_mav_make_boolettino, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentRavMavMakeBoolettinoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A break leaves id at the failed lookup and jumps past the constructor to the throw. For
    // example, if destination_panel_divider is absent, beneficiario through date are already
    // found, importo and type_textview are never searched, and the exception names
    // destination_panel_divider.
    missingId: {
      id = R.id.beneficiario;
      // Each result is cast to its declared type, so a view with this id but another class throws
      // ClassCastException instead of being reported missing.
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

      id = R.id.destination_panel_divider;
      View destinationPanelDivider = ViewBindings.findChildViewById(rootView, id);
      if (destinationPanelDivider == null) {
        break missingId;
      }

      id = R.id.importo;
      HypeCurrencyOutputField importo = ViewBindings.findChildViewById(rootView, id);
      if (importo == null) {
        break missingId;
      }

      id = R.id.type_textview;
      HypeOutputField typeTextview = ViewBindings.findChildViewById(rootView, id);
      if (typeTextview == null) {
        break missingId;
      }

      // Reached only when every lookup has returned a view; the arguments follow the constructor's
      // order.
      return new ContentRavMavMakeBoolettinoBinding((LinearLayout) rootView, beneficiario, causale,
          commissione, date, destinationPanelDivider, importo, typeTextview);
    }
    // getResourceName turns the numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
