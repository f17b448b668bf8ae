/*
 * Binds the confirm_buy_insurance_auto layout's eleven required children into one object: two
 * RecyclerViews, a logo, text fields, a button, a progress view and two frames. inflate builds the
 * view tree and passes its root to bind. bind fetches each child by ID in a fixed order and stops
 * at the first one absent. Otherwise it casts the root to ConstraintLayout and calls the private
 * constructor, and getRoot later returns that same root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeBottomButton;
import it.hype.components.views.HypeTextView;

public final class ConfirmBuyInsuranceAutoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeTextView amount;

  @NonNull
  public final HypeBottomButton btnProsegui;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final HypeTextView datiPersonali;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final FrameLayout loaderView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final CircularProgressView progressView;

  /**
   * recyclerCopertura and recyclerDati share a type, so only their IDs tell them apart; swapping
   * the IDs in the layout would still bind without error.
   */
  @NonNull
  public final RecyclerView recyclerCopertura;

  @NonNull
  public final RecyclerView recyclerDati;

  @NonNull
  public final HypeTextView titleTop;

  private ConfirmBuyInsuranceAutoBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeTextView amount, @NonNull HypeBottomButton btnProsegui,
      @NonNull FrameLayout container, @NonNull HypeTextView datiPersonali,
      @NonNull HypeAppBar hypeappbar, @NonNull FrameLayout loaderView, @NonNull ImageView logo,
      @NonNull CircularProgressView progressView, @NonNull RecyclerView recyclerCopertura,
      @NonNull RecyclerView recyclerDati, @NonNull HypeTextView titleTop) {
    this.rootView = rootView;
    this.amount = amount;
    this.btnProsegui = btnProsegui;
    this.container = container;
    this.datiPersonali = datiPersonali;
    this.hypeappbar = hypeappbar;
    this.loaderView = loaderView;
    this.logo = logo;
    this.progressView = progressView;
    this.recyclerCopertura = recyclerCopertura;
    this.recyclerDati = recyclerDati;
    this.titleTop = titleTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmBuyInsuranceAutoBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached view: there is no parent and nothing is attached, so the caller must add getRoot to
    // a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmBuyInsuranceAutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View the layout root rather than parent, which bind needs
    // because it casts that View.
    View root = inflater.inflate(R.layout.confirm_buy_insurance_auto, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmBuyInsuranceAutoBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Order matters only for the error message. If amount and titleTop are both missing, the first
    // check breaks out with id set to R.id.amount, and titleTop is never looked up or reported.
    missingId: {
      id = R.id.amount;
      HypeTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.btn_prosegui;
      HypeBottomButton btnProsegui = ViewBindings.findChildViewById(rootView, id);
      if (btnProsegui == null) {
        break missingId;
      }

      id = R.id.container;
      // container is a FrameLayout like loaderView, so the two are kept apart only by ID; a swap
      // in the layout would not be caught here.
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.dati_personali;
      HypeTextView datiPersonali = ViewBindings.findChildViewById(rootView, id);
      if (datiPersonali == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.loader_view;
      FrameLayout loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.recyclerCopertura;
      RecyclerView recyclerCopertura = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCopertura == null) {
        break missingId;
      }

      id = R.id.recyclerDati;
      RecyclerView recyclerDati = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDati == null) {
        break missingId;
      }

      id = R.id.titleTop;
      HypeTextView titleTop = ViewBindings.findChildViewById(rootView, id);
      if (titleTop == null) {
        break missingId;
      }

      // Runs only if none of the eleven checks broke out; the root cast throws ClassCastException
      // if the layout root changes type.
      return new ConfirmBuyInsuranceAutoBinding((ConstraintLayout) rootView, amount, btnProsegui,
          container, datiPersonali, hypeappbar, loaderView, logo, progressView, recyclerCopertura,
          recyclerDati, titleTop);
    }
    // Reachable only through a break, so id holds the missing view's ID; getResourceName renders
    // it as a package:id/name string for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
