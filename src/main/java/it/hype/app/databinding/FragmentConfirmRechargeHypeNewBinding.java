/*
 * Wraps the inflated fragment_confirm_recharge_hype_new layout so callers reach its views through
 * typed public fields instead of repeated findViewById calls. Either inflate overload creates the
 * view tree and hands its root to bind. bind looks up each required child by id in a fixed order
 * and calls the private constructor only after every lookup succeeds. A missing child makes bind
 * throw at the first failure, so a partly filled binding is never returned. The root also serves
 * as the container field, so getRoot and container refer to the same ConstraintLayout.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import it.hype.app.R;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

public final class FragmentConfirmRechargeHypeNewBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind stores this same object in container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressView buttonLoader;

  @NonNull
  public final HypeTextView cardname;

  @NonNull
  public final HypeTextView commissione;

  @NonNull
  public final HypeButton confirmButton;

  /**
   * bind does not look this up as a child; it fills it with the root view cast to
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final HypeTextView fee;

  @NonNull
  public final FrameLayout loaderView;

  @NonNull
  public final HypeTextView nomeCarta;

  @NonNull
  public final HypeTextView numCarta;

  @NonNull
  public final HypeTextView numeroCarta;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final HypeTextView ricaricaDi;

  @NonNull
  public final View separator;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separator4;

  @NonNull
  public final View separator5;

  @NonNull
  public final HypeTextView sum;

  @NonNull
  public final Toolbar toolbarActionbar;

  @NonNull
  public final HypeTextView total;

  @NonNull
  public final HypeTextView totale;

  /**
   * Private, so bind is the only place an instance is built, and only after every lookup has
   * returned non-null; the constructor just stores its arguments.
   */
  private FragmentConfirmRechargeHypeNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressView buttonLoader, @NonNull HypeTextView cardname,
      @NonNull HypeTextView commissione, @NonNull HypeButton confirmButton,
      @NonNull ConstraintLayout container, @NonNull HypeTextView fee,
      @NonNull FrameLayout loaderView, @NonNull HypeTextView nomeCarta,
      @NonNull HypeTextView numCarta, @NonNull HypeTextView numeroCarta,
      @NonNull CircularProgressView progressView, @NonNull HypeTextView ricaricaDi,
      @NonNull View separator, @NonNull View separator2, @NonNull View separator4,
      @NonNull View separator5, @NonNull HypeTextView sum, @NonNull Toolbar toolbarActionbar,
      @NonNull HypeTextView total, @NonNull HypeTextView totale) {
    this.rootView = rootView;
    this.buttonLoader = buttonLoader;
    this.cardname = cardname;
    this.commissione = commissione;
    this.confirmButton = confirmButton;
    this.container = container;
    this.fee = fee;
    this.loaderView = loaderView;
    this.nomeCarta = nomeCarta;
    this.numCarta = numCarta;
    this.numeroCarta = numeroCarta;
    this.progressView = progressView;
    this.ricaricaDi = ricaricaDi;
    this.separator = separator;
    this.separator2 = separator2;
    this.separator4 = separator4;
    this.separator5 = separator5;
    this.sum = sum;
    this.toolbarActionbar = toolbarActionbar;
    this.total = total;
    this.totale = totale;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and attachToParent false, so the returned
   * root is detached and the caller must add it to a hierarchy.
   */
  @NonNull
  public static FragmentConfirmRechargeHypeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to LayoutInflater only so the root's layout params are built for it; attaching
   * is done here by addView, not by the inflater. attachToParent true needs a non-null parent,
   * because addView is called on it directly.
   */
  @NonNull
  public static FragmentConfirmRechargeHypeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_confirm_recharge_hype_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception comes after the root may
    // already sit inside parent.
    return bind(root);
  }

  /**
   * Lookups run in declaration order, so when several views are missing only the earliest is
   * named. For example, with button_loader present and cardname absent, id holds R.id.cardname at
   * the break and the message ends in id/cardname.
   */
  @NonNull
  public static FragmentConfirmRechargeHypeNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      // The assignment must come before the lookup; moving it after the null check would make the
      // error name the previous view.
      id = R.id.button_loader;
      // findChildViewById is generic, so the result is cast to the declared type at this
      // assignment; a view of another type under this id throws ClassCastException instead of
      // breaking out.
      CircularProgressView buttonLoader = ViewBindings.findChildViewById(rootView, id);
      if (buttonLoader == null) {
        break missingId;
      }

      id = R.id.cardname;
      HypeTextView cardname = ViewBindings.findChildViewById(rootView, id);
      if (cardname == null) {
        break missingId;
      }

      id = R.id.commissione;
      HypeTextView commissione = ViewBindings.findChildViewById(rootView, id);
      if (commissione == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      HypeButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // Taken directly from the root with an unchecked cast; a root that is not a ConstraintLayout
      // throws ClassCastException here, before any later lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.fee;
      HypeTextView fee = ViewBindings.findChildViewById(rootView, id);
      if (fee == null) {
        break missingId;
      }

      id = R.id.loader_view;
      FrameLayout loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      id = R.id.nome_carta;
      HypeTextView nomeCarta = ViewBindings.findChildViewById(rootView, id);
      if (nomeCarta == null) {
        break missingId;
      }

      id = R.id.num_carta;
      HypeTextView numCarta = ViewBindings.findChildViewById(rootView, id);
      if (numCarta == null) {
        break missingId;
      }

      id = R.id.numero_carta;
      HypeTextView numeroCarta = ViewBindings.findChildViewById(rootView, id);
      if (numeroCarta == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.ricarica_di;
      HypeTextView ricaricaDi = ViewBindings.findChildViewById(rootView, id);
      if (ricaricaDi == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.separator4;
      View separator4 = ViewBindings.findChildViewById(rootView, id);
      if (separator4 == null) {
        break missingId;
      }

      id = R.id.separator5;
      View separator5 = ViewBindings.findChildViewById(rootView, id);
      if (separator5 == null) {
        break missingId;
      }

      id = R.id.sum;
      HypeTextView sum = ViewBindings.findChildViewById(rootView, id);
      if (sum == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      Toolbar toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }

      id = R.id.total;
      HypeTextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.totale;
      HypeTextView totale = ViewBindings.findChildViewById(rootView, id);
      if (totale == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; rootView is cast again for the root
      // field, giving the same object already held in container.
      return new FragmentConfirmRechargeHypeNewBinding((ConstraintLayout) rootView, buttonLoader,
          cardname, commissione, confirmButton, container, fee, loaderView, nomeCarta, numCarta,
          numeroCarta, progressView, ricaricaDi, separator, separator2, separator4, separator5, sum,
          toolbarActionbar, total, totale);
    }
    // Resolves the numeric id to its resource name through rootView's Resources, so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
