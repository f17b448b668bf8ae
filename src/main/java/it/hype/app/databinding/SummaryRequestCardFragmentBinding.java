/*
 * Binds summary_request_card_fragment under a ConstraintLayout root: a btnProsegui bottom button,
 * the cardMaskedPan, cardType and spedAddress output fields, a price currency field and an app
 * bar. The inflate overloads produce the tree and pass it to bind. bind resolves each child by ID
 * in a fixed order. It either returns the holder with all six fields set, or throws naming the
 * first absent ID.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeBottomButton;
import it.hype.app.components.views.hypetextfield.HypeCurrencyOutputField;
import it.hype.app.components.views.hypetextfield.HypeOutputField;

public final class SummaryRequestCardFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeBottomButton btnProsegui;

  @NonNull
  public final HypeOutputField cardMaskedPan;

  @NonNull
  public final HypeOutputField cardType;

  @NonNull
  public final HypeAppBar hypeappbar;

  /**
   * A currency output field, unlike the three HypeOutputField fields.
   */
  @NonNull
  public final HypeCurrencyOutputField price;

  @NonNull
  public final HypeOutputField spedAddress;

  /**
   * Private; bind passes in only non-null references.
   */
  private SummaryRequestCardFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeBottomButton btnProsegui, @NonNull HypeOutputField cardMaskedPan,
      @NonNull HypeOutputField cardType, @NonNull HypeAppBar hypeappbar,
      @NonNull HypeCurrencyOutputField price, @NonNull HypeOutputField spedAddress) {
    this.rootView = rootView;
    this.btnProsegui = btnProsegui;
    this.cardMaskedPan = cardMaskedPan;
    this.cardType = cardType;
    this.hypeappbar = hypeappbar;
    this.price = price;
    this.spedAddress = spedAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SummaryRequestCardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SummaryRequestCardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this step parent serves only for layout parameters. Attaching is left to the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.summary_request_card_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SummaryRequestCardFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each assignment to id comes before its lookup, so a break carries the missing ID out of the
    // block. If only price is absent, id ends as R.id.price and the message names that resource.
    missingId: {
      id = R.id.btn_prosegui;
      HypeBottomButton btnProsegui = ViewBindings.findChildViewById(rootView, id);
      if (btnProsegui == null) {
        break missingId;
      }

      id = R.id.card_masked_pan;
      HypeOutputField cardMaskedPan = ViewBindings.findChildViewById(rootView, id);
      if (cardMaskedPan == null) {
        break missingId;
      }

      id = R.id.card_type;
      HypeOutputField cardType = ViewBindings.findChildViewById(rootView, id);
      if (cardType == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.price;
      HypeCurrencyOutputField price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.sped_address;
      HypeOutputField spedAddress = ViewBindings.findChildViewById(rootView, id);
      if (spedAddress == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new SummaryRequestCardFragmentBinding((ConstraintLayout) rootView, btnProsegui,
          cardMaskedPan, cardType, hypeappbar, price, spedAddress);
    }
    // The root view's Resources map the numeric ID back to its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
