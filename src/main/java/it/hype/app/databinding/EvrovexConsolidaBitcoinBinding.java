/*
 * Maps the evrovex_consolida_bitcoin layout to typed fields. The inflate overloads inflate the
 * layout and pass it to bind, which can also be called on its own. bind checks nine ids in a fixed
 * order and stops at the first absent one, throwing with its resource name. One of those ids,
 * separator2, marks an included layout, and its view is wrapped in a nested
 * NewSimpleDividerBinding rather than stored as a plain view.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.views.selectablehorizontalpicker.HypeRecyclerRadioGroup;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

/**
 * Binding for the evrovex_consolida_bitcoin layout. All fields are non-null once bind succeeds.
 */
public final class EvrovexConsolidaBitcoinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeTextView amountLabel;

  @NonNull
  public final HypeButton btnProsegui;

  @NonNull
  public final HypeTextView consolidaText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final HypeTextView costoMiner;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final HypeRecyclerRadioGroup selector;

  /**
   * Holds the binding of the included layout rather than its root view, so callers reach the
   * divider's own views through this field.
   */
  @NonNull
  public final NewSimpleDividerBinding separator2;

  /**
   * Several parameters share the type HypeTextView, so their order must match the constructor call
   * in bind.
   */
  private EvrovexConsolidaBitcoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeTextView amountLabel, @NonNull HypeButton btnProsegui,
      @NonNull HypeTextView consolidaText, @NonNull ConstraintLayout container,
      @NonNull HypeTextView costoMiner, @NonNull HypeAppBar hypeappbar,
      @NonNull LinearLayoutCompat linearLayoutCompat,
      @NonNull HypeRecyclerRadioGroup selector, @NonNull NewSimpleDividerBinding separator2) {
    this.rootView = rootView;
    this.amountLabel = amountLabel;
    this.btnProsegui = btnProsegui;
    this.consolidaText = consolidaText;
    this.container = container;
    this.costoMiner = costoMiner;
    this.hypeappbar = hypeappbar;
    this.linearLayoutCompat = linearLayoutCompat;
    this.selector = selector;
    this.separator2 = separator2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvrovexConsolidaBitcoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params are derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvrovexConsolidaBitcoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, and only when
    // attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.evrovex_consolida_bitcoin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvrovexConsolidaBitcoinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its id first, so a break leaves id naming the view that was missing.
    missingId: {
      id = R.id.amountLabel;
      HypeTextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.btn_prosegui;
      HypeButton btnProsegui = ViewBindings.findChildViewById(rootView, id);
      if (btnProsegui == null) {
        break missingId;
      }

      id = R.id.consolida_text;
      HypeTextView consolidaText = ViewBindings.findChildViewById(rootView, id);
      if (consolidaText == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.costo_miner;
      HypeTextView costoMiner = ViewBindings.findChildViewById(rootView, id);
      if (costoMiner == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat;
      LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.selector;
      HypeRecyclerRadioGroup selector = ViewBindings.findChildViewById(rootView, id);
      if (selector == null) {
        break missingId;
      }

      id = R.id.separator2;
      // Fetched as a plain View and checked for null like the others before it goes to the nested
      // binding.
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }
      // The nested binding is built only after the null check above, so
      // NewSimpleDividerBinding.bind never receives null.
      NewSimpleDividerBinding binding_separator2 = NewSimpleDividerBinding.bind(separator2);

      // The cast requires the layout's root to be a ConstraintLayout. The nested binding is passed
      // in place of the raw separator2 view.
      return new EvrovexConsolidaBitcoinBinding((ConstraintLayout) rootView, amountLabel, btnProsegui,
          consolidaText, container, costoMiner, hypeappbar, linearLayoutCompat, selector,
          binding_separator2);
    }
    // Gives the missing id in readable form; if the selector lookup failed, for instance, the name
    // ends in id/selector.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
