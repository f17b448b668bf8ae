/*
 * Gives typed access to the ConstraintLayout root of evrovex_vendi_bitcoin and to its views, among
 * them a currency input, a currency output, an app bar, several text views, a small circular
 * progress view and a HypeButton. inflate creates the tree and passes its root to bind, which can
 * also wrap a view inflated elsewhere. bind looks the views up in field order and either builds
 * the binding through the private constructor or throws a NullPointerException naming the first
 * one missing. The class only holds references; setting text, listeners or visibility is left to
 * the code that owns the binding.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.components.views.CurrencyInputText;
import it.hype.components.views.CurrencyOutputText;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

/**
 * Binds evrovex_vendi_bitcoin. All twelve child views are required, so every field is non-null once
 * construction succeeds.
 */
public final class EvrovexVendiBitcoinBinding implements ViewBinding {
  /**
   * Only readable through getRoot. bind casts the root to ConstraintLayout, so a root of another
   * class throws ClassCastException once all lookups have passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CurrencyInputText amountInput;

  @NonNull
  public final ImageView change;

  @NonNull
  public final CurrencyOutputText changeValue;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final HypeTextView error;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final HypeTextView insertManually;

  @NonNull
  public final HypeTextView label;

  @NonNull
  public final HypeTextView message;

  @NonNull
  public final CircularProgressView progressViewSmall;

  @NonNull
  public final HypeButton vendi;

  private EvrovexVendiBitcoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull CurrencyInputText amountInput, @NonNull ImageView change,
      @NonNull CurrencyOutputText changeValue, @NonNull ConstraintLayout container,
      @NonNull ConstraintLayout content, @NonNull HypeTextView error,
      @NonNull HypeAppBar hypeappbar, @NonNull HypeTextView insertManually,
      @NonNull HypeTextView label, @NonNull HypeTextView message,
      @NonNull CircularProgressView progressViewSmall, @NonNull HypeButton vendi) {
    this.rootView = rootView;
    this.amountInput = amountInput;
    this.change = change;
    this.changeValue = changeValue;
    this.container = container;
    this.content = content;
    this.error = error;
    this.hypeappbar = hypeappbar;
    this.insertManually = insertManually;
    this.label = label;
    this.message = message;
    this.progressViewSmall = progressViewSmall;
    this.vendi = vendi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvrovexVendiBitcoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvrovexVendiBitcoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root, which bind
    // needs; attaching, if requested, is done by hand next.
    View root = inflater.inflate(R.layout.evrovex_vendi_bitcoin, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null one throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvrovexVendiBitcoinBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Twelve lookups run in field order, and the first null ends the search, so if both error and
    // vendi were absent only error would be reported.
    missingId: {
      id = R.id.amountInput;
      CurrencyInputText amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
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

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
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

      id = R.id.insert_manually;
      HypeTextView insertManually = ViewBindings.findChildViewById(rootView, id);
      if (insertManually == null) {
        break missingId;
      }

      id = R.id.label;
      HypeTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.message;
      HypeTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.progress_view_small;
      CircularProgressView progressViewSmall = ViewBindings.findChildViewById(rootView, id);
      if (progressViewSmall == null) {
        break missingId;
      }

      id = R.id.vendi;
      HypeButton vendi = ViewBindings.findChildViewById(rootView, id);
      if (vendi == null) {
        break missingId;
      }

      // This return is the block's only exit other than a break; the binding holds the very views
      // found above.
      return new EvrovexVendiBitcoinBinding((ConstraintLayout) rootView, amountInput, change,
          changeValue, container, content, error, hypeappbar, insertManually, label, message,
          progressViewSmall, vendi);
    }
    // id is the one from the failed lookup; for a missing vendi the message would end in the name
    // of R.id.vendi, in package:id/vendi form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
