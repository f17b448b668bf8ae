/*
 * Binds the recharge_phone_fragment_user layout, a ConstraintLayout holding twelve required child
 * views: texts and labels, an error text, an edit field, an image, two LinearLayouts, a plain
 * View, a WebView, a button and an app bar. Callers reach it through inflate or bind. bind is the
 * one place where views are resolved, and the private constructor only stores what bind found. So
 * an instance never holds a null field, and a layout lacking any of the twelve ids cannot be bound
 * at all.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeEditText;
import it.hype.components.views.HypeTextView;

public final class RechargePhoneFragmentUserBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeButton btnRicaricaCellulare;

  @NonNull
  public final HypeTextView compagnia;

  @NonNull
  public final HypeTextView compagniaLabel;

  @NonNull
  public final HypeAppBar hypeAppBar;

  @NonNull
  public final ImageView imgAddContact;

  @NonNull
  public final LinearLayout l1;

  @NonNull
  public final LinearLayout l2;

  @NonNull
  public final HypeTextView numeroError;

  @NonNull
  public final HypeTextView numeroLabel;

  @NonNull
  public final HypeEditText numeroText;

  /**
   * Typed only as View, so a view of any class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View v1;

  @NonNull
  public final WebView webView;

  /**
   * Private, so the only way to build an instance is bind, which guarantees every argument was
   * found.
   */
  private RechargePhoneFragmentUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeButton btnRicaricaCellulare, @NonNull HypeTextView compagnia,
      @NonNull HypeTextView compagniaLabel, @NonNull HypeAppBar hypeAppBar,
      @NonNull ImageView imgAddContact, @NonNull LinearLayout l1, @NonNull LinearLayout l2,
      @NonNull HypeTextView numeroError, @NonNull HypeTextView numeroLabel,
      @NonNull HypeEditText numeroText, @NonNull View v1, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnRicaricaCellulare = btnRicaricaCellulare;
    this.compagnia = compagnia;
    this.compagniaLabel = compagniaLabel;
    this.hypeAppBar = hypeAppBar;
    this.imgAddContact = imgAddContact;
    this.l1 = l1;
    this.l2 = l2;
    this.numeroError = numeroError;
    this.numeroLabel = numeroLabel;
    this.numeroText = numeroText;
    this.v1 = v1;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so no container supplies layout params and the root is not attached; the
   * caller must add it to a hierarchy itself.
   */
  @NonNull
  public static RechargePhoneFragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so parent only provides layout params, then adds the root when
   * asked. A true flag with a null parent fails at addView.
   */
  @NonNull
  public static RechargePhoneFragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recharge_phone_fragment_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Twelve lookups run in constructor order, and none is skipped. For example, if only webView is
   * absent, the first eleven succeed, id ends as R.id.webView, the break fires, and the message
   * names that entry. No partial binding is ever returned.
   */
  @NonNull
  public static RechargePhoneFragmentUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_ricarica_cellulare;
      HypeButton btnRicaricaCellulare = ViewBindings.findChildViewById(rootView, id);
      if (btnRicaricaCellulare == null) {
        break missingId;
      }

      id = R.id.compagnia;
      HypeTextView compagnia = ViewBindings.findChildViewById(rootView, id);
      if (compagnia == null) {
        break missingId;
      }

      id = R.id.compagnia_label;
      HypeTextView compagniaLabel = ViewBindings.findChildViewById(rootView, id);
      if (compagniaLabel == null) {
        break missingId;
      }

      id = R.id.hypeAppBar;
      HypeAppBar hypeAppBar = ViewBindings.findChildViewById(rootView, id);
      if (hypeAppBar == null) {
        break missingId;
      }

      id = R.id.img_add_contact;
      ImageView imgAddContact = ViewBindings.findChildViewById(rootView, id);
      if (imgAddContact == null) {
        break missingId;
      }

      id = R.id.l1;
      LinearLayout l1 = ViewBindings.findChildViewById(rootView, id);
      if (l1 == null) {
        break missingId;
      }

      id = R.id.l2;
      LinearLayout l2 = ViewBindings.findChildViewById(rootView, id);
      if (l2 == null) {
        break missingId;
      }

      id = R.id.numero_error;
      HypeTextView numeroError = ViewBindings.findChildViewById(rootView, id);
      if (numeroError == null) {
        break missingId;
      }

      id = R.id.numero_label;
      HypeTextView numeroLabel = ViewBindings.findChildViewById(rootView, id);
      if (numeroLabel == null) {
        break missingId;
      }

      id = R.id.numero_text;
      HypeEditText numeroText = ViewBindings.findChildViewById(rootView, id);
      if (numeroText == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new RechargePhoneFragmentUserBinding((ConstraintLayout) rootView,
          btnRicaricaCellulare, compagnia, compagniaLabel, hypeAppBar, imgAddContact, l1, l2,
          numeroError, numeroLabel, numeroText, v1, webView);
    }
    // Reached only through a break. getResourceName turns the int id held at that moment into a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
