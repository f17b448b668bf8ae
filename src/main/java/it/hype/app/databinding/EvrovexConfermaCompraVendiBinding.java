/*
 * Binds the evrovex_conferma_compra_vendi layout into one typed object: an amount field, several
 * output fields, a risk text, a confirm button with its loader and frame, and a miner block, all
 * under a ConstraintLayout root. inflate builds the tree and passes the root to bind. bind looks
 * up the children one after another and throws at the first missing one. When all of them exist,
 * it casts the root and calls the private constructor, and getRoot later returns that same root.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.views.hypetextfield.HypeCurrencyOutputField;
import it.hype.app.components.views.hypetextfield.HypeOutputField;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

/**
 * Holds the binding for R.layout.evrovex_conferma_compra_vendi. All twelve child views are required.
 * change, commissione, costo_miner and totale share the type HypeOutputField, so only their IDs
 * keep them apart.
 */
public final class EvrovexConfermaCompraVendiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeTextView amountSubtile;

  /**
   * buttonLoader sits beside conferma and confermaLayout as its own required field; bind fails if
   * any one of these three IDs is dropped from the layout.
   */
  @NonNull
  public final CircularProgressView buttonLoader;

  @NonNull
  public final HypeOutputField change;

  @NonNull
  public final HypeOutputField commissione;

  @NonNull
  public final HypeButton conferma;

  @NonNull
  public final FrameLayout confermaLayout;

  @NonNull
  public final HypeOutputField costoMiner;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final HypeTextView hyperiskdesc;

  /**
   * importo is the only HypeCurrencyOutputField; the other output rows are HypeOutputField, so a
   * layout that puts one class where the other is expected fails with ClassCastException.
   */
  @NonNull
  public final HypeCurrencyOutputField importo;

  /**
   * minerBlock must be in the layout whatever its visibility; bind checks only that the ID
   * resolves, not whether the view is shown.
   */
  @NonNull
  public final LinearLayout minerBlock;

  @NonNull
  public final HypeOutputField totale;

  /**
   * Private; bind is the only caller and supplies every argument after its null check.
   */
  private EvrovexConfermaCompraVendiBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeTextView amountSubtile, @NonNull CircularProgressView buttonLoader,
      @NonNull HypeOutputField change, @NonNull HypeOutputField commissione,
      @NonNull HypeButton conferma, @NonNull FrameLayout confermaLayout,
      @NonNull HypeOutputField costoMiner, @NonNull HypeAppBar hypeappbar,
      @NonNull HypeTextView hyperiskdesc, @NonNull HypeCurrencyOutputField importo,
      @NonNull LinearLayout minerBlock, @NonNull HypeOutputField totale) {
    this.rootView = rootView;
    this.amountSubtile = amountSubtile;
    this.buttonLoader = buttonLoader;
    this.change = change;
    this.commissione = commissione;
    this.conferma = conferma;
    this.confermaLayout = confermaLayout;
    this.costoMiner = costoMiner;
    this.hypeappbar = hypeappbar;
    this.hyperiskdesc = hyperiskdesc;
    this.importo = importo;
    this.minerBlock = minerBlock;
    this.totale = totale;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvrovexConfermaCompraVendiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout params are not applied until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvrovexConfermaCompraVendiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's own root for bind. Attaching happens next by
    // hand, and it throws NullPointerException for a null parent.
    View root = inflater.inflate(R.layout.evrovex_conferma_compra_vendi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvrovexConfermaCompraVendiBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups follow field order. For example, if commissione and totale are both missing, the
    // block exits at commissione and totale is never checked.
    missingId: {
      id = R.id.amountSubtile;
      HypeTextView amountSubtile = ViewBindings.findChildViewById(rootView, id);
      if (amountSubtile == null) {
        break missingId;
      }

      id = R.id.button_loader;
      CircularProgressView buttonLoader = ViewBindings.findChildViewById(rootView, id);
      if (buttonLoader == null) {
        break missingId;
      }

      id = R.id.change;
      // R.id.change is also used in evrovex_compra_bitcoin, where it is an ImageView. Lookups are
      // scoped to this root, so here it must be a HypeOutputField or assignment throws
      // ClassCastException.
      HypeOutputField change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.commissione;
      // commissione, costo_miner and totale use the same typed lookup as change, so a view of
      // another class under any of these IDs also throws ClassCastException.
      HypeOutputField commissione = ViewBindings.findChildViewById(rootView, id);
      if (commissione == null) {
        break missingId;
      }

      id = R.id.conferma;
      HypeButton conferma = ViewBindings.findChildViewById(rootView, id);
      if (conferma == null) {
        break missingId;
      }

      id = R.id.conferma_layout;
      FrameLayout confermaLayout = ViewBindings.findChildViewById(rootView, id);
      if (confermaLayout == null) {
        break missingId;
      }

      id = R.id.costo_miner;
      HypeOutputField costoMiner = ViewBindings.findChildViewById(rootView, id);
      if (costoMiner == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.hyperiskdesc;
      HypeTextView hyperiskdesc = ViewBindings.findChildViewById(rootView, id);
      if (hyperiskdesc == null) {
        break missingId;
      }

      id = R.id.importo;
      HypeCurrencyOutputField importo = ViewBindings.findChildViewById(rootView, id);
      if (importo == null) {
        break missingId;
      }

      id = R.id.miner_block;
      LinearLayout minerBlock = ViewBindings.findChildViewById(rootView, id);
      if (minerBlock == null) {
        break missingId;
      }

      id = R.id.totale;
      HypeOutputField totale = ViewBindings.findChildViewById(rootView, id);
      if (totale == null) {
        break missingId;
      }

      // Reached only after all twelve checks pass; the cast to ConstraintLayout throws
      // ClassCastException if the layout root is another class.
      return new EvrovexConfermaCompraVendiBinding((ConstraintLayout) rootView, amountSubtile,
          buttonLoader, change, commissione, conferma, confermaLayout, costoMiner, hypeappbar,
          hyperiskdesc, importo, minerBlock, totale);
    }
    // Only a break reaches this line, so id is always set. getResourceName gives the
    // package:id/name form, which names the first view that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
