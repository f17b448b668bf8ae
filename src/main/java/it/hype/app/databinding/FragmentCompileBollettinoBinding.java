/*
 * Wraps layout fragment_compile_bollettino: a ConstraintLayout root, a nested CoordinatorLayout,
 * three FrameLayouts, two HypeTextViews, a button and an app bar. Both inflate overloads inflate
 * the layout, attach it to the parent only on request, and end in bind. bind finds eight views by
 * id in a fixed order and stops at the first one missing. slidePane is taken from the root rather
 * than found, so it always aliases the rootView field. Every field is final and non-null once
 * construction succeeds.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

public final class FragmentCompileBollettinoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A CoordinatorLayout found inside the ConstraintLayout root, distinct from both root and
   * slidePane.
   */
  @NonNull
  public final CoordinatorLayout content;

  @NonNull
  public final FrameLayout contentPanel;

  @NonNull
  public final HypeTextView deviRecuperare;

  @NonNull
  public final HypeTextView deviRecuperareSaldo;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final FrameLayout messageOver;

  @NonNull
  public final HypeButton proseguiButton;

  @NonNull
  public final FrameLayout saldoMessageOver;

  /**
   * Filled from the root cast in bind, never by id lookup, so it refers to the same
   * ConstraintLayout that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout slidePane;

  private FragmentCompileBollettinoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoordinatorLayout content, @NonNull FrameLayout contentPanel,
      @NonNull HypeTextView deviRecuperare, @NonNull HypeTextView deviRecuperareSaldo,
      @NonNull HypeAppBar hypeappbar, @NonNull FrameLayout messageOver,
      @NonNull HypeButton proseguiButton, @NonNull FrameLayout saldoMessageOver,
      @NonNull ConstraintLayout slidePane) {
    this.rootView = rootView;
    this.content = content;
    this.contentPanel = contentPanel;
    this.deviRecuperare = deviRecuperare;
    this.deviRecuperareSaldo = deviRecuperareSaldo;
    this.hypeappbar = hypeappbar;
    this.messageOver = messageOver;
    this.proseguiButton = proseguiButton;
    this.saldoMessageOver = saldoMessageOver;
    this.slidePane = slidePane;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompileBollettinoBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and false, so the result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompileBollettinoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attachment flag is forced to false so the inflated root, not the parent, is returned for
    // bind to search.
    View root = inflater.inflate(R.layout.fragment_compile_bollettino, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true; parent must then be non-null for this call to run.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompileBollettinoBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Eight lookups run from content to saldo_message_over. For example, if message_over and
    // prosegui_button are both absent, the break happens at message_over and that is the name
    // reported.
    missingId: {
      id = R.id.content;
      CoordinatorLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_panel;
      FrameLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
      if (contentPanel == null) {
        break missingId;
      }

      id = R.id.devi_recuperare;
      HypeTextView deviRecuperare = ViewBindings.findChildViewById(rootView, id);
      if (deviRecuperare == null) {
        break missingId;
      }

      id = R.id.devi_recuperare_saldo;
      HypeTextView deviRecuperareSaldo = ViewBindings.findChildViewById(rootView, id);
      if (deviRecuperareSaldo == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.message_over;
      FrameLayout messageOver = ViewBindings.findChildViewById(rootView, id);
      if (messageOver == null) {
        break missingId;
      }

      id = R.id.prosegui_button;
      HypeButton proseguiButton = ViewBindings.findChildViewById(rootView, id);
      if (proseguiButton == null) {
        break missingId;
      }

      id = R.id.saldo_message_over;
      FrameLayout saldoMessageOver = ViewBindings.findChildViewById(rootView, id);
      if (saldoMessageOver == null) {
        break missingId;
      }

      // No null check is needed because the root is the view passed in. A root of another type
      // throws ClassCastException here before construction.
      ConstraintLayout slidePane = (ConstraintLayout) rootView;

      // rootView and slidePane receive the same cast object, so changes through either field act
      // on one view.
      return new FragmentCompileBollettinoBinding((ConstraintLayout) rootView, content,
          contentPanel, deviRecuperare, deviRecuperareSaldo, hypeappbar, messageOver,
          proseguiButton, saldoMessageOver, slidePane);
    }
    // id still holds the lookup that returned null, and getResourceName turns it into its
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
