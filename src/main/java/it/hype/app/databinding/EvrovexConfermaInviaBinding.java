/*
 * Turns the evrovex_conferma_invia layout into one object whose fields point straight at its
 * twenty-four named child views, plus the root. Callers can inflate the layout through either
 * inflate overload, which both end in bind, or they can pass an already inflated view to bind
 * directly. bind looks up each required id in a fixed order and calls the private constructor only
 * when every lookup has found a view. Otherwise it throws, naming the first id that was missing.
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
import com.google.android.material.card.MaterialCardView;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

/**
 * Holds direct references to the views of the evrovex_conferma_invia layout, so callers skip
 * repeated lookups. Every field is non-null once an instance exists, because bind refuses to build
 * one if any required view is absent.
 */
public final class EvrovexConfermaInviaBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows the return type to ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeTextView bitcoin;

  /**
   * Found by R.id.button_loader. Each id with underscores maps to a camel-case field name, as
   * container_send maps to containerSend.
   */
  @NonNull
  public final CircularProgressView buttonLoader;

  @NonNull
  public final HypeTextView cambio;

  @NonNull
  public final HypeTextView change;

  @NonNull
  public final FrameLayout contButton;

  @NonNull
  public final ConstraintLayout containerSend;

  @NonNull
  public final HypeTextView costo;

  @NonNull
  public final ImageView freccia;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final HypeTextView invioDi;

  @NonNull
  public final HypeTextView minerCost;

  @NonNull
  public final ImageView receiver;

  @NonNull
  public final MaterialCardView receiverWrapper;

  @NonNull
  public final HypeButton send;

  @NonNull
  public final ImageView sender;

  @NonNull
  public final MaterialCardView senderWrapper;

  /**
   * The three separator fields are typed as plain View, because bind requests nothing more
   * specific for them.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separator3;

  @NonNull
  public final HypeTextView textReceiver;

  @NonNull
  public final HypeTextView textSender;

  @NonNull
  public final HypeTextView total;

  @NonNull
  public final HypeTextView totale;

  @NonNull
  public final HypeTextView valueOf;

  /**
   * Only stores its arguments, since every check happens in bind first. The argument order must
   * match the call in bind: most parameters share the type HypeTextView, so swapping two of them
   * would still compile but bind the wrong views.
   */
  private EvrovexConfermaInviaBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeTextView bitcoin, @NonNull CircularProgressView buttonLoader,
      @NonNull HypeTextView cambio, @NonNull HypeTextView change, @NonNull FrameLayout contButton,
      @NonNull ConstraintLayout containerSend, @NonNull HypeTextView costo,
      @NonNull ImageView freccia, @NonNull HypeAppBar hypeappbar, @NonNull HypeTextView invioDi,
      @NonNull HypeTextView minerCost, @NonNull ImageView receiver,
      @NonNull MaterialCardView receiverWrapper, @NonNull HypeButton send,
      @NonNull ImageView sender, @NonNull MaterialCardView senderWrapper, @NonNull View separator,
      @NonNull View separator2, @NonNull View separator3, @NonNull HypeTextView textReceiver,
      @NonNull HypeTextView textSender, @NonNull HypeTextView total, @NonNull HypeTextView totale,
      @NonNull HypeTextView valueOf) {
    this.rootView = rootView;
    this.bitcoin = bitcoin;
    this.buttonLoader = buttonLoader;
    this.cambio = cambio;
    this.change = change;
    this.contButton = contButton;
    this.containerSend = containerSend;
    this.costo = costo;
    this.freccia = freccia;
    this.hypeappbar = hypeappbar;
    this.invioDi = invioDi;
    this.minerCost = minerCost;
    this.receiver = receiver;
    this.receiverWrapper = receiverWrapper;
    this.send = send;
    this.sender = sender;
    this.senderWrapper = senderWrapper;
    this.separator = separator;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.textReceiver = textReceiver;
    this.textSender = textSender;
    this.total = total;
    this.totale = totale;
    this.valueOf = valueOf;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no container from which to build the root's layout
   * params.
   */
  @NonNull
  public static EvrovexConfermaInviaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvrovexConfermaInviaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params that suit it. Passing
    // false stops the inflater from attaching the view; attaching, when requested, happens on the
    // next lines instead.
    View root = inflater.inflate(R.layout.evrovex_conferma_invia, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so a layout that lacks a required id fails with the same
    // exception as a direct call to bind.
    return bind(root);
  }

  @NonNull
  public static EvrovexConfermaInviaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup skip past the constructor call to the error path
    // with a single break, instead of repeating the throw after every lookup.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id that was
      // not found.
      id = R.id.bitcoin;
      // A null result means no descendant of rootView has this id. The result is cast to the
      // declared type on assignment, so a view of another class under this id throws
      // ClassCastException rather than taking the missing-id path.
      HypeTextView bitcoin = ViewBindings.findChildViewById(rootView, id);
      if (bitcoin == null) {
        break missingId;
      }

      id = R.id.button_loader;
      CircularProgressView buttonLoader = ViewBindings.findChildViewById(rootView, id);
      if (buttonLoader == null) {
        break missingId;
      }

      id = R.id.cambio;
      HypeTextView cambio = ViewBindings.findChildViewById(rootView, id);
      if (cambio == null) {
        break missingId;
      }

      id = R.id.change;
      HypeTextView change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.cont_button;
      FrameLayout contButton = ViewBindings.findChildViewById(rootView, id);
      if (contButton == null) {
        break missingId;
      }

      id = R.id.container_send;
      ConstraintLayout containerSend = ViewBindings.findChildViewById(rootView, id);
      if (containerSend == null) {
        break missingId;
      }

      id = R.id.costo;
      HypeTextView costo = ViewBindings.findChildViewById(rootView, id);
      if (costo == null) {
        break missingId;
      }

      id = R.id.freccia;
      ImageView freccia = ViewBindings.findChildViewById(rootView, id);
      if (freccia == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.invio_di;
      HypeTextView invioDi = ViewBindings.findChildViewById(rootView, id);
      if (invioDi == null) {
        break missingId;
      }

      id = R.id.miner_cost;
      HypeTextView minerCost = ViewBindings.findChildViewById(rootView, id);
      if (minerCost == null) {
        break missingId;
      }

      id = R.id.receiver;
      ImageView receiver = ViewBindings.findChildViewById(rootView, id);
      if (receiver == null) {
        break missingId;
      }

      id = R.id.receiverWrapper;
      MaterialCardView receiverWrapper = ViewBindings.findChildViewById(rootView, id);
      if (receiverWrapper == null) {
        break missingId;
      }

      id = R.id.send;
      HypeButton send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.sender;
      ImageView sender = ViewBindings.findChildViewById(rootView, id);
      if (sender == null) {
        break missingId;
      }

      id = R.id.senderWrapper;
      MaterialCardView senderWrapper = ViewBindings.findChildViewById(rootView, id);
      if (senderWrapper == null) {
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

      id = R.id.separator3;
      View separator3 = ViewBindings.findChildViewById(rootView, id);
      if (separator3 == null) {
        break missingId;
      }

      id = R.id.textReceiver;
      HypeTextView textReceiver = ViewBindings.findChildViewById(rootView, id);
      if (textReceiver == null) {
        break missingId;
      }

      id = R.id.textSender;
      HypeTextView textSender = ViewBindings.findChildViewById(rootView, id);
      if (textSender == null) {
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

      id = R.id.value_of;
      HypeTextView valueOf = ViewBindings.findChildViewById(rootView, id);
      if (valueOf == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups found a view. The cast assumes the layout's root
      // is a ConstraintLayout; a root of any other type throws ClassCastException here.
      return new EvrovexConfermaInviaBinding((ConstraintLayout) rootView, bitcoin, buttonLoader,
          cambio, change, contButton, containerSend, costo, freccia, hypeappbar, invioDi, minerCost,
          receiver, receiverWrapper, send, sender, senderWrapper, separator, separator2, separator3,
          textReceiver, textSender, total, totale, valueOf);
    }
    // getResourceName turns the numeric id into its readable package:type/name form, so the
    // message names the view. For example, if the cambio lookup failed, the name ends in
    // id/cambio.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so the @NonNull return of bind holds. Lookups stop at the
    // first missing view, so any later missing ids go unreported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
