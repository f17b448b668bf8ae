/*
 * Binds the evrovex_compra_bitcoin layout into one typed object: currency input and output fields,
 * limit texts, an error text, a button, a small progress view and a nested content layout. inflate
 * creates the tree and calls bind, which looks up twelve IDs in turn and leaves at the first one
 * missing. Only after every lookup succeeds is the separator view passed to
 * NewSimpleDividerBinding.bind, so the nested binding is built before the constructor runs.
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
 * Holds the binding for R.layout.evrovex_compra_bitcoin. Eleven plain views are required, plus
 * separator, which is an included layout and is exposed through its own binding class rather than
 * as a View.
 */
public final class EvrovexCompraBitcoinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CurrencyInputText amountInput;

  @NonNull
  public final HypeTextView amountLabel;

  @NonNull
  public final HypeTextView buyLimit;

  @NonNull
  public final HypeTextView buyLimitAmount;

  @NonNull
  public final ImageView change;

  @NonNull
  public final CurrencyOutputText changeValue;

  @NonNull
  public final HypeButton compra;

  /**
   * content is a ConstraintLayout nested under the root, which is also a ConstraintLayout; getRoot
   * returns the outer one, not this.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final HypeTextView error;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final CircularProgressView progressViewSmall;

  /**
   * Typed as the nested binding class rather than View, so callers reach the divider through that
   * object.
   */
  @NonNull
  public final NewSimpleDividerBinding separator;

  /**
   * Receives separator already wrapped, so it never sees the raw included View.
   */
  private EvrovexCompraBitcoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull CurrencyInputText amountInput, @NonNull HypeTextView amountLabel,
      @NonNull HypeTextView buyLimit, @NonNull HypeTextView buyLimitAmount,
      @NonNull ImageView change, @NonNull CurrencyOutputText changeValue,
      @NonNull HypeButton compra, @NonNull ConstraintLayout content, @NonNull HypeTextView error,
      @NonNull HypeAppBar hypeappbar, @NonNull CircularProgressView progressViewSmall,
      @NonNull NewSimpleDividerBinding separator) {
    this.rootView = rootView;
    this.amountInput = amountInput;
    this.amountLabel = amountLabel;
    this.buyLimit = buyLimit;
    this.buyLimitAmount = buyLimitAmount;
    this.change = change;
    this.changeValue = changeValue;
    this.compra = compra;
    this.content = content;
    this.error = error;
    this.hypeappbar = hypeappbar;
    this.progressViewSmall = progressViewSmall;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvrovexCompraBitcoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvrovexCompraBitcoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root. With true it would return
    // parent, and bind would then cast the wrong view.
    View root = inflater.inflate(R.layout.evrovex_compra_bitcoin, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvrovexCompraBitcoinBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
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

      id = R.id.buy_limit;
      HypeTextView buyLimit = ViewBindings.findChildViewById(rootView, id);
      if (buyLimit == null) {
        break missingId;
      }

      id = R.id.buy_limit_amount;
      HypeTextView buyLimitAmount = ViewBindings.findChildViewById(rootView, id);
      if (buyLimitAmount == null) {
        break missingId;
      }

      id = R.id.change;
      // Here R.id.change names an ImageView, while in evrovex_conferma_compra_vendi the same ID is
      // a HypeOutputField. This works because each lookup only searches its own root.
      ImageView change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.changeValue;
      CurrencyOutputText changeValue = ViewBindings.findChildViewById(rootView, id);
      if (changeValue == null) {
        break missingId;
      }

      id = R.id.compra;
      HypeButton compra = ViewBindings.findChildViewById(rootView, id);
      if (compra == null) {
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

      id = R.id.progress_view_small;
      CircularProgressView progressViewSmall = ViewBindings.findChildViewById(rootView, id);
      if (progressViewSmall == null) {
        break missingId;
      }

      id = R.id.separator;
      // Fetched as a plain View with no cast, so a missing include is caught by the null check and
      // reported under the ID separator.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }
      // Runs only after the null check, so bind here is never given null; the resulting object,
      // not the View, goes to the constructor.
      NewSimpleDividerBinding binding_separator = NewSimpleDividerBinding.bind(separator);

      // All twelve lookups have succeeded here; casting the root to ConstraintLayout throws
      // ClassCastException if the layout root is another type.
      return new EvrovexCompraBitcoinBinding((ConstraintLayout) rootView, amountInput, amountLabel,
          buyLimit, buyLimitAmount, change, changeValue, compra, content, error, hypeappbar,
          progressViewSmall, binding_separator);
    }
    // id is the last value set before the break. For example, if error and separator are both
    // absent, the message names error, because separator is never reached.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
