/*
 * Wraps the pis_terms_conditions_fragment layout and exposes its seven named child views as final
 * fields, among them a WebView and two HypeRow links. The inflate overloads only create the tree
 * and hand its root to bind. bind checks every required id and is the only caller of the private
 * constructor. A binding can exist only when the layout has all seven ids and a ConstraintLayout
 * root.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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

public final class PisTermsConditionsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final HypeRow linkPrivacy;

  @NonNull
  public final HypeRow linkTandc;

  @NonNull
  public final LinearLayout termsPisContent;

  @NonNull
  public final HypeTextView termsPisDisclaimer;

  @NonNull
  public final HypeButton termsPisProseguiButton;

  @NonNull
  public final WebView webView;

  /**
   * Only bind calls this, after each argument has passed its null check, so no field is ever null.
   */
  private PisTermsConditionsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeAppBar hypeappbar, @NonNull HypeRow linkPrivacy, @NonNull HypeRow linkTandc,
      @NonNull LinearLayout termsPisContent, @NonNull HypeTextView termsPisDisclaimer,
      @NonNull HypeButton termsPisProseguiButton, @NonNull WebView webView) {
    this.rootView = rootView;
    this.hypeappbar = hypeappbar;
    this.linkPrivacy = linkPrivacy;
    this.linkTandc = linkTandc;
    this.termsPisContent = termsPisContent;
    this.termsPisDisclaimer = termsPisDisclaimer;
    this.termsPisProseguiButton = termsPisProseguiButton;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PisTermsConditionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PisTermsConditionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on every call here; the parent only supplies layout params, and
    // attaching happens through addView when the flag asks for it.
    View root = inflater.inflate(R.layout.pis_terms_conditions_fragment, parent, false);
    // A true flag with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PisTermsConditionsFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and reports its id below.
    int id;
    // The seven finds run in field order; if, say, link_tandc is absent, hypeappbar and
    // link_privacy succeed, id is left as R.id.link_tandc, and control jumps to the error lines.
    missingId: {
      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.link_privacy;
      HypeRow linkPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (linkPrivacy == null) {
        break missingId;
      }

      id = R.id.link_tandc;
      HypeRow linkTandc = ViewBindings.findChildViewById(rootView, id);
      if (linkTandc == null) {
        break missingId;
      }

      id = R.id.terms_pis_content;
      LinearLayout termsPisContent = ViewBindings.findChildViewById(rootView, id);
      if (termsPisContent == null) {
        break missingId;
      }

      id = R.id.terms_pis_disclaimer;
      HypeTextView termsPisDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (termsPisDisclaimer == null) {
        break missingId;
      }

      id = R.id.terms_pis_prosegui_button;
      HypeButton termsPisProseguiButton = ViewBindings.findChildViewById(rootView, id);
      if (termsPisProseguiButton == null) {
        break missingId;
      }

      id = R.id.webView;
      // The WebView is found like any other child; bind does not configure it.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new PisTermsConditionsFragmentBinding((ConstraintLayout) rootView, hypeappbar,
          linkPrivacy, linkTandc, termsPisContent, termsPisDisclaimer, termsPisProseguiButton,
          webView);
    }
    // Reached only through a break; the message carries the resource name of the first absent id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
