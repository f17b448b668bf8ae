/*
 * Binds the fragment_edit_fund_recap layout to ten typed child views, among them a currency output
 * field, three plain output fields, a circular progress view from an external library, a bottom
 * button and the frame around it. Each entry point ends in bind, which checks every id in a fixed
 * order and only then calls the private constructor with the root cast to ConstraintLayout. A
 * caller therefore receives either a binding whose public fields are all non-null or a
 * NullPointerException naming the first id that could not be found.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeBottomButton;
import it.hype.app.components.views.hypetextfield.HypeCurrencyOutputField;
import it.hype.app.components.views.hypetextfield.HypeOutputField;
import it.hype.components.views.HypeTextView;

public final class FragmentEditFundRecapBinding implements ViewBinding {
  /**
   * Returned by getRoot; other code reaches the layout through that method rather than this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeTextView footer;

  @NonNull
  public final HypeBottomButton fundRecapBtnInvesti;

  @NonNull
  public final FrameLayout fundRecapConfermaLayout;

  @NonNull
  public final HypeCurrencyOutputField fundRecapImporto;

  /**
   * The element with id fund_recap_progress_view must be a CircularProgressView from the
   * com.github.rahatarmanahmed.cpv library; a different view class there fails with
   * ClassCastException in bind rather than with the missing-id error.
   */
  @NonNull
  public final CircularProgressView fundRecapProgressView;

  @NonNull
  public final HypeOutputField fundRecapRecurrency;

  @NonNull
  public final HypeOutputField fundRecapTypeFound;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final HypeOutputField typeDeposit;

  private FragmentEditFundRecapBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeTextView footer, @NonNull HypeBottomButton fundRecapBtnInvesti,
      @NonNull FrameLayout fundRecapConfermaLayout,
      @NonNull HypeCurrencyOutputField fundRecapImporto,
      @NonNull CircularProgressView fundRecapProgressView,
      @NonNull HypeOutputField fundRecapRecurrency, @NonNull HypeOutputField fundRecapTypeFound,
      @NonNull HypeAppBar hypeappbar, @NonNull ImageView logo,
      @NonNull HypeOutputField typeDeposit) {
    this.rootView = rootView;
    this.footer = footer;
    this.fundRecapBtnInvesti = fundRecapBtnInvesti;
    this.fundRecapConfermaLayout = fundRecapConfermaLayout;
    this.fundRecapImporto = fundRecapImporto;
    this.fundRecapProgressView = fundRecapProgressView;
    this.fundRecapRecurrency = fundRecapRecurrency;
    this.fundRecapTypeFound = fundRecapTypeFound;
    this.hypeappbar = hypeappbar;
    this.logo = logo;
    this.typeDeposit = typeDeposit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditFundRecapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditFundRecapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; with a parent given, the root still gets that
    // parent's layout params, and the addView below does the attaching. A null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.fragment_edit_fund_recap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditFundRecapBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // holding the id just tried; if logo and type_deposit were both absent, the message would name
    // logo, since it is checked first.
    missingId: {
      id = R.id.footer;
      HypeTextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.fund_recap_btn_investi;
      HypeBottomButton fundRecapBtnInvesti = ViewBindings.findChildViewById(rootView, id);
      if (fundRecapBtnInvesti == null) {
        break missingId;
      }

      id = R.id.fund_recap_conferma_layout;
      FrameLayout fundRecapConfermaLayout = ViewBindings.findChildViewById(rootView, id);
      if (fundRecapConfermaLayout == null) {
        break missingId;
      }

      id = R.id.fund_recap_importo;
      HypeCurrencyOutputField fundRecapImporto = ViewBindings.findChildViewById(rootView, id);
      if (fundRecapImporto == null) {
        break missingId;
      }

      id = R.id.fund_recap_progress_view;
      CircularProgressView fundRecapProgressView = ViewBindings.findChildViewById(rootView, id);
      if (fundRecapProgressView == null) {
        break missingId;
      }

      id = R.id.fund_recap_recurrency;
      HypeOutputField fundRecapRecurrency = ViewBindings.findChildViewById(rootView, id);
      if (fundRecapRecurrency == null) {
        break missingId;
      }

      id = R.id.fund_recap_type_found;
      HypeOutputField fundRecapTypeFound = ViewBindings.findChildViewById(rootView, id);
      if (fundRecapTypeFound == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.type_deposit;
      HypeOutputField typeDeposit = ViewBindings.findChildViewById(rootView, id);
      if (typeDeposit == null) {
        break missingId;
      }

      // Reached only after all ten non-null checks pass, which is what lets the constructor
      // parameters be marked NonNull.
      return new FragmentEditFundRecapBinding((ConstraintLayout) rootView, footer,
          fundRecapBtnInvesti, fundRecapConfermaLayout, fundRecapImporto, fundRecapProgressView,
          fundRecapRecurrency, fundRecapTypeFound, hypeappbar, logo, typeDeposit);
    }
    // Resolved through the root's Resources so the message carries a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
