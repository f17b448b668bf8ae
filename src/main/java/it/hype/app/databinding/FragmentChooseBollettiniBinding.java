/*
 * Wraps layout fragment_choose_bollettini behind a binding with a LinearLayout root, seven views
 * found by id and a slidePane reference. Both inflate overloads inflate the layout, optionally add
 * it to a parent, and then delegate to bind. bind checks seven ids in a fixed order and throws on
 * the first one missing. slidePane is not looked up: it is the root itself. As a result, getRoot
 * and slidePane always return the same object.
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
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeRow;

public final class FragmentChooseBollettiniBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HypeRow biancoB;

  @NonNull
  public final LinearLayout billPanel;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final HypeRow mavPanel;

  @NonNull
  public final HypeRow paCbillPanel;

  @NonNull
  public final HypeRow premarcatoB;

  @NonNull
  public final HypeRow ravPanel;

  /**
   * Never searched for by id; bind fills it with the root view, so it is the same instance that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout slidePane;

  private FragmentChooseBollettiniBinding(@NonNull LinearLayout rootView,
      @NonNull HypeRow biancoB, @NonNull LinearLayout billPanel, @NonNull HypeAppBar hypeappbar,
      @NonNull HypeRow mavPanel, @NonNull HypeRow paCbillPanel, @NonNull HypeRow premarcatoB,
      @NonNull HypeRow ravPanel, @NonNull LinearLayout slidePane) {
    this.rootView = rootView;
    this.biancoB = biancoB;
    this.billPanel = billPanel;
    this.hypeappbar = hypeappbar;
    this.mavPanel = mavPanel;
    this.paCbillPanel = paCbillPanel;
    this.premarcatoB = premarcatoB;
    this.ravPanel = ravPanel;
    this.slidePane = slidePane;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseBollettiniBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no container yet; the view comes back detached and carries
    // no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseBollettiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_choose_bollettini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseBollettiniBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run from bianco_b to rav_panel, and that order decides which id ends up in the
    // exception message when several are absent.
    missingId: {
      id = R.id.bianco_b;
      HypeRow biancoB = ViewBindings.findChildViewById(rootView, id);
      if (biancoB == null) {
        break missingId;
      }

      id = R.id.bill_panel;
      LinearLayout billPanel = ViewBindings.findChildViewById(rootView, id);
      if (billPanel == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.mav_panel;
      HypeRow mavPanel = ViewBindings.findChildViewById(rootView, id);
      if (mavPanel == null) {
        break missingId;
      }

      id = R.id.pa_cbill_panel;
      HypeRow paCbillPanel = ViewBindings.findChildViewById(rootView, id);
      if (paCbillPanel == null) {
        break missingId;
      }

      id = R.id.premarcato_b;
      HypeRow premarcatoB = ViewBindings.findChildViewById(rootView, id);
      if (premarcatoB == null) {
        break missingId;
      }

      id = R.id.rav_panel;
      HypeRow ravPanel = ViewBindings.findChildViewById(rootView, id);
      if (ravPanel == null) {
        break missingId;
      }

      // The root is reused directly, so there is no null check. A root that is not a LinearLayout
      // throws ClassCastException here before the constructor is reached.
      LinearLayout slidePane = (LinearLayout) rootView;

      // The same cast root is passed twice, once as rootView and once as slidePane.
      return new FragmentChooseBollettiniBinding((LinearLayout) rootView, biancoB, billPanel,
          hypeappbar, mavPanel, paCbillPanel, premarcatoB, ravPanel, slidePane);
    }
    // getResourceName renders the int id as package:type/entry text, so the error shows a readable
    // view name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
