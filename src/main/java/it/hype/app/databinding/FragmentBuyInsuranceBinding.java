/*
 * Binds the fragment_buy_insurance layout, whose RelativeLayout root holds a buy button area, a
 * confirm button, three output fields, a currency output field, a progress indicator and an
 * included toolbar. inflate builds the tree and calls bind, which finds each required view by ID,
 * wraps the toolbar view in its own binding, and only then builds the holder. Any absent view ends
 * binding with a NullPointerException naming that view.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import it.hype.app.R;
import it.hype.app.components.views.hypetextfield.HypeCurrencyOutputField;
import it.hype.app.components.views.hypetextfield.HypeOutputField;
import it.hype.components.views.HypeButton;

public final class FragmentBuyInsuranceBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts the passed view to RelativeLayout
   * for it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout buyButton;

  @NonNull
  public final HypeButton confirmButton;

  @NonNull
  public final HypeOutputField dispositivo;

  @NonNull
  public final HypeOutputField fasciaPrezzo;

  @NonNull
  public final HypeOutputField franchigia;

  @NonNull
  public final HypeCurrencyOutputField importo;

  @NonNull
  public final CircularProgressView progressView;

  /**
   * Holds the binding object made from the toolbar view, not the view itself.
   */
  @NonNull
  public final ToolbarDefaultTrasparentBinding toolbarActionbar;

  private FragmentBuyInsuranceBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout buyButton, @NonNull HypeButton confirmButton,
      @NonNull HypeOutputField dispositivo, @NonNull HypeOutputField fasciaPrezzo,
      @NonNull HypeOutputField franchigia, @NonNull HypeCurrencyOutputField importo,
      @NonNull CircularProgressView progressView,
      @NonNull ToolbarDefaultTrasparentBinding toolbarActionbar) {
    this.rootView = rootView;
    this.buyButton = buyButton;
    this.confirmButton = confirmButton;
    this.dispositivo = dispositivo;
    this.fasciaPrezzo = fasciaPrezzo;
    this.franchigia = franchigia;
    this.importo = importo;
    this.progressView = progressView;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuyInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching is done by addView below, and
    // requesting it with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_buy_insurance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyInsuranceBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its ID set.
    int id;
    // Checks run buy_button, confirm_button, dispositivo, fascia_prezzo, franchigia, importo,
    // progress_view, toolbar_actionbar; the first null result ends the block with id pointing at
    // that view.
    missingId: {
      id = R.id.buy_button;
      FrameLayout buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      HypeButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.dispositivo;
      HypeOutputField dispositivo = ViewBindings.findChildViewById(rootView, id);
      if (dispositivo == null) {
        break missingId;
      }

      id = R.id.fascia_prezzo;
      HypeOutputField fasciaPrezzo = ViewBindings.findChildViewById(rootView, id);
      if (fasciaPrezzo == null) {
        break missingId;
      }

      id = R.id.franchigia;
      HypeOutputField franchigia = ViewBindings.findChildViewById(rootView, id);
      if (franchigia == null) {
        break missingId;
      }

      id = R.id.importo;
      HypeCurrencyOutputField importo = ViewBindings.findChildViewById(rootView, id);
      if (importo == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      // Fetched as a plain View because the field keeps a binding, not the view; its null check
      // has to come before the bind call below.
      View toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }
      // Reached only after the toolbar view passed its null check; the resulting binding, not the
      // raw view, goes to the constructor.
      ToolbarDefaultTrasparentBinding binding_toolbarActionbar = ToolbarDefaultTrasparentBinding.bind(toolbarActionbar);

      // Cast to RelativeLayout only here, after all lookups; a root of another type raises
      // ClassCastException at this point rather than the missing-view error.
      return new FragmentBuyInsuranceBinding((RelativeLayout) rootView, buyButton, confirmButton,
          dispositivo, fasciaPrezzo, franchigia, importo, progressView, binding_toolbarActionbar);
    }
    // getResourceName yields the full name of the last assigned id, such as
    // <package>:id/franchigia when franchigia is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
