/*
 * Binds the selection_request_card_fragment layout. inflate creates the view tree and bind
 * resolves eleven children by id, among them three HypeRow selectors and the upgrade benefit rows.
 * It keeps them with the root ConstraintLayout in final fields. bind either returns a binding with
 * every field set or throws, so code holding an instance can use each field without null checks.
 * getRoot gives the view to attach or return from a fragment.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeRow;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

public final class SelectionRequestCardFragmentBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to ConstraintLayout. getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeRow cartaHypeSelector;

  @NonNull
  public final HypeRow cartaNextSelector;

  @NonNull
  public final HypeTextView footerText;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final HypeButton proseguiButton;

  @NonNull
  public final HypeTextView subtitle;

  @NonNull
  public final HypeRow upgradeBenefitsRow1;

  @NonNull
  public final HypeRow upgradeBenefitsRow2;

  @NonNull
  public final HypeRow upgradeBenefitsRow3;

  /**
   * A LinearLayout bound under its own id, separate from the three upgradeBenefitsRow fields. bind
   * checks it after those rows.
   */
  @NonNull
  public final LinearLayout upgradeBenefitsRows;

  @NonNull
  public final HypeTextView upgradeBenefitsTitle;

  /**
   * Only bind calls this constructor, after each lookup has succeeded. Its argument order matches
   * the field list.
   */
  private SelectionRequestCardFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeRow cartaHypeSelector, @NonNull HypeRow cartaNextSelector,
      @NonNull HypeTextView footerText, @NonNull HypeAppBar hypeappbar,
      @NonNull HypeButton proseguiButton, @NonNull HypeTextView subtitle,
      @NonNull HypeRow upgradeBenefitsRow1, @NonNull HypeRow upgradeBenefitsRow2,
      @NonNull HypeRow upgradeBenefitsRow3, @NonNull LinearLayout upgradeBenefitsRows,
      @NonNull HypeTextView upgradeBenefitsTitle) {
    this.rootView = rootView;
    this.cartaHypeSelector = cartaHypeSelector;
    this.cartaNextSelector = cartaNextSelector;
    this.footerText = footerText;
    this.hypeappbar = hypeappbar;
    this.proseguiButton = proseguiButton;
    this.subtitle = subtitle;
    this.upgradeBenefitsRow1 = upgradeBenefitsRow1;
    this.upgradeBenefitsRow2 = upgradeBenefitsRow2;
    this.upgradeBenefitsRow3 = upgradeBenefitsRow3;
    this.upgradeBenefitsRows = upgradeBenefitsRows;
    this.upgradeBenefitsTitle = upgradeBenefitsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent layout params and nothing is attached.
   */
  @NonNull
  public static SelectionRequestCardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectionRequestCardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, which always gets false. Attaching happens in
    // the next step, so a caller decides once whether the view joins parent.
    View root = inflater.inflate(R.layout.selection_request_card_fragment, parent, false);
    // A true flag with a null parent fails on addView, so callers that attach must pass a real
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each of the eleven ids is required. rootView must be a ConstraintLayout, or the cast at the
   * return throws ClassCastException after all lookups have passed.
   */
  @NonNull
  public static SelectionRequestCardFragmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // Lookups follow this fixed order. For example, if both footer_text and subtitle are
      // missing, the thrown message names footer_text, because it is checked third and subtitle
      // sixth.
      id = R.id.carta_hype_selector;
      HypeRow cartaHypeSelector = ViewBindings.findChildViewById(rootView, id);
      if (cartaHypeSelector == null) {
        break missingId;
      }

      id = R.id.carta_next_selector;
      HypeRow cartaNextSelector = ViewBindings.findChildViewById(rootView, id);
      if (cartaNextSelector == null) {
        break missingId;
      }

      id = R.id.footer_text;
      HypeTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.prosegui_button;
      HypeButton proseguiButton = ViewBindings.findChildViewById(rootView, id);
      if (proseguiButton == null) {
        break missingId;
      }

      id = R.id.subtitle;
      HypeTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.upgrade_benefits_row1;
      HypeRow upgradeBenefitsRow1 = ViewBindings.findChildViewById(rootView, id);
      if (upgradeBenefitsRow1 == null) {
        break missingId;
      }

      id = R.id.upgrade_benefits_row2;
      HypeRow upgradeBenefitsRow2 = ViewBindings.findChildViewById(rootView, id);
      if (upgradeBenefitsRow2 == null) {
        break missingId;
      }

      id = R.id.upgrade_benefits_row3;
      HypeRow upgradeBenefitsRow3 = ViewBindings.findChildViewById(rootView, id);
      if (upgradeBenefitsRow3 == null) {
        break missingId;
      }

      id = R.id.upgrade_benefits_rows;
      LinearLayout upgradeBenefitsRows = ViewBindings.findChildViewById(rootView, id);
      if (upgradeBenefitsRows == null) {
        break missingId;
      }

      id = R.id.upgrade_benefits_title;
      HypeTextView upgradeBenefitsTitle = ViewBindings.findChildViewById(rootView, id);
      if (upgradeBenefitsTitle == null) {
        break missingId;
      }

      // Runs only when none of the eleven lookups returned null.
      return new SelectionRequestCardFragmentBinding((ConstraintLayout) rootView, cartaHypeSelector,
          cartaNextSelector, footerText, hypeappbar, proseguiButton, subtitle, upgradeBenefitsRow1,
          upgradeBenefitsRow2, upgradeBenefitsRow3, upgradeBenefitsRows, upgradeBenefitsTitle);
    }
    // id is left at the failing lookup's value. Its resource name gives the exception message a
    // readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
