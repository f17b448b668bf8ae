/*
 * Binds the layout fragment_riepilogo_investment to one object whose final fields hold its eleven
 * child views, including two HypeTextView fields, an ImageView and a currency output field.
 * inflate builds the view tree and hands it to bind. bind looks up each view by id in a fixed
 * order, throws at the first one that is absent, and otherwise calls the private constructor. That
 * means callers holding an instance can use every field without null checks. getRoot returns the
 * ConstraintLayout that was passed to bind.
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

public final class FragmentRiepilogoInvestmentBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the view bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeBottomButton btnInvesti;

  @NonNull
  public final FrameLayout confermaLayout;

  @NonNull
  public final HypeTextView footer;

  @NonNull
  public final ImageView footerImage;

  @NonNull
  public final HypeTextView fromSaving;

  @NonNull
  public final HypeOutputField fundRecapRecurrency;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final HypeCurrencyOutputField importo;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final HypeOutputField typeDeposit;

  @NonNull
  public final HypeOutputField typeFound;

  /**
   * Private, so bind is the only way to build an instance. Every argument it receives has already
   * passed a null check.
   */
  private FragmentRiepilogoInvestmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeBottomButton btnInvesti, @NonNull FrameLayout confermaLayout,
      @NonNull HypeTextView footer, @NonNull ImageView footerImage,
      @NonNull HypeTextView fromSaving, @NonNull HypeOutputField fundRecapRecurrency,
      @NonNull HypeAppBar hypeappbar, @NonNull HypeCurrencyOutputField importo,
      @NonNull CircularProgressView progressView, @NonNull HypeOutputField typeDeposit,
      @NonNull HypeOutputField typeFound) {
    this.rootView = rootView;
    this.btnInvesti = btnInvesti;
    this.confermaLayout = confermaLayout;
    this.footer = footer;
    this.footerImage = footerImage;
    this.fromSaving = fromSaving;
    this.fundRecapRecurrency = fundRecapRecurrency;
    this.hypeappbar = hypeappbar;
    this.importo = importo;
    this.progressView = progressView;
    this.typeDeposit = typeDeposit;
    this.typeFound = typeFound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRiepilogoInvestmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching; the caller places the returned root in a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRiepilogoInvestmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, which bind needs. A
    // given parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_riepilogo_investment, parent, false);
    // Attaching is done by hand after inflation. attachToParent true with a null parent throws a
    // NullPointerException at addView, before bind is called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRiepilogoInvestmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so when break leaves this block it still holds the id of
    // the first view that was not found.
    missingId: {
      id = R.id.btn_investi;
      HypeBottomButton btnInvesti = ViewBindings.findChildViewById(rootView, id);
      if (btnInvesti == null) {
        break missingId;
      }

      id = R.id.conferma_layout;
      FrameLayout confermaLayout = ViewBindings.findChildViewById(rootView, id);
      if (confermaLayout == null) {
        break missingId;
      }

      id = R.id.footer;
      HypeTextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.footer_image;
      ImageView footerImage = ViewBindings.findChildViewById(rootView, id);
      if (footerImage == null) {
        break missingId;
      }

      // This id is written in camel case, so if the view is absent the exception message ends in
      // id/fromSaving.
      id = R.id.fromSaving;
      HypeTextView fromSaving = ViewBindings.findChildViewById(rootView, id);
      if (fromSaving == null) {
        break missingId;
      }

      id = R.id.fund_recap_recurrency;
      HypeOutputField fundRecapRecurrency = ViewBindings.findChildViewById(rootView, id);
      if (fundRecapRecurrency == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.importo;
      HypeCurrencyOutputField importo = ViewBindings.findChildViewById(rootView, id);
      if (importo == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.type_deposit;
      HypeOutputField typeDeposit = ViewBindings.findChildViewById(rootView, id);
      if (typeDeposit == null) {
        break missingId;
      }

      id = R.id.type_found;
      HypeOutputField typeFound = ViewBindings.findChildViewById(rootView, id);
      if (typeFound == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. A root of any type other than
      // ConstraintLayout fails this cast with a ClassCastException.
      return new FragmentRiepilogoInvestmentBinding((ConstraintLayout) rootView, btnInvesti,
          confermaLayout, footer, footerImage, fromSaving, fundRecapRecurrency, hypeappbar, importo,
          progressView, typeDeposit, typeFound);
    }
    // Turns the numeric id of the missing view into its resource name, of the form
    // package:id/entry, and throws. No partial binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
