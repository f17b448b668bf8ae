/*
 * Turns the evrovex_invia_bitcoin layout into one object that holds its root and fourteen child
 * views. Both inflate overloads inflate the layout without attaching it, add it to the parent only
 * on request, and pass the root to bind. bind looks up each id in a fixed order inside a labelled
 * block. The first id that is not found ends the lookups, and its resource name goes into a
 * NullPointerException. The view under separator2 is not stored as is: it is wrapped in its own
 * NewSimpleDividerBinding, and bind casts the root to ConstraintLayout.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.components.views.CurrencyInputText;
import it.hype.components.views.CurrencyOutputText;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeEditText;
import it.hype.components.views.HypeTextView;

/**
 * Holds typed references to the views of the evrovex_invia_bitcoin layout, all looked up once in
 * bind. Every field is required, so none is null after construction.
 */
public final class EvrovexInviaBitcoinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeTextView a;

  @NonNull
  public final HypeEditText address;

  @NonNull
  public final LinearLayoutCompat addressContainer;

  @NonNull
  public final CurrencyInputText amountInput;

  @NonNull
  public final HypeTextView amountLabel;

  @NonNull
  public final ImageView change;

  @NonNull
  public final CurrencyOutputText changeValue;

  @NonNull
  public final HypeTextView consolidaText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final HypeTextView error;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final HypeButton invia;

  @NonNull
  public final CircularProgressView progressViewSmall;

  /**
   * This field holds a nested binding, not a View. It is built by NewSimpleDividerBinding.bind
   * from the view found under R.id.separator2.
   */
  @NonNull
  public final NewSimpleDividerBinding separator2;

  private EvrovexInviaBitcoinBinding(@NonNull ConstraintLayout rootView, @NonNull HypeTextView a,
      @NonNull HypeEditText address, @NonNull LinearLayoutCompat addressContainer,
      @NonNull CurrencyInputText amountInput, @NonNull HypeTextView amountLabel,
      @NonNull ImageView change, @NonNull CurrencyOutputText changeValue,
      @NonNull HypeTextView consolidaText, @NonNull ConstraintLayout container,
      @NonNull HypeTextView error, @NonNull HypeAppBar hypeappbar, @NonNull HypeButton invia,
      @NonNull CircularProgressView progressViewSmall, @NonNull NewSimpleDividerBinding separator2) {
    this.rootView = rootView;
    this.a = a;
    this.address = address;
    this.addressContainer = addressContainer;
    this.amountInput = amountInput;
    this.amountLabel = amountLabel;
    this.change = change;
    this.changeValue = changeValue;
    this.consolidaText = consolidaText;
    this.container = container;
    this.error = error;
    this.hypeappbar = hypeappbar;
    this.invia = invia;
    this.progressViewSmall = progressViewSmall;
    this.separator2 = separator2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvrovexInviaBitcoinBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and attachToParent is false, so the inflated root gets no layout params
    // from a parent and is added to no view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvrovexInviaBitcoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself rather than the
    // parent. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.evrovex_invia_bitcoin, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws NullPointerException here,
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvrovexInviaBitcoinBinding bind(@NonNull View rootView) {
    // Each lookup updates id before testing for null, so after a break it still holds the id that
    // failed.
    int id;
    // Any break skips the constructor and falls through to the throw below. The lookup order
    // decides which id is reported: if both address and invia are missing, the loop stops at
    // address and the message names it.
    missingId: {
      id = R.id.a;
      HypeTextView a = ViewBindings.findChildViewById(rootView, id);
      if (a == null) {
        break missingId;
      }

      id = R.id.address;
      HypeEditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_container;
      LinearLayoutCompat addressContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressContainer == null) {
        break missingId;
      }

      id = R.id.amountInput;
      CurrencyInputText amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = R.id.amountLabel;
      HypeTextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.change;
      ImageView change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.changeValue;
      CurrencyOutputText changeValue = ViewBindings.findChildViewById(rootView, id);
      if (changeValue == null) {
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

      id = R.id.error;
      HypeTextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.invia;
      HypeButton invia = ViewBindings.findChildViewById(rootView, id);
      if (invia == null) {
        break missingId;
      }

      id = R.id.progress_view_small;
      CircularProgressView progressViewSmall = ViewBindings.findChildViewById(rootView, id);
      if (progressViewSmall == null) {
        break missingId;
      }

      id = R.id.separator2;
      // Only null is checked here, so the lookup accepts any view type under this id. The view is
      // then handed to the nested binding.
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }
      // The nested binding is built only after separator2 is found, so bind here never gets null.
      NewSimpleDividerBinding binding_separator2 = NewSimpleDividerBinding.bind(separator2);

      // Reached only when all fourteen lookups succeed. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new EvrovexInviaBitcoinBinding((ConstraintLayout) rootView, a, address, addressContainer,
          amountInput, amountLabel, change, changeValue, consolidaText, container, error,
          hypeappbar, invia, progressViewSmall, binding_separator2);
    }
    // Resources.getResourceName turns the numeric id back into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, so callers see this type rather than
    // a null field later on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
