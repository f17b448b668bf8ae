/*
 * Binds the views of the fragment_buy_insurance_new layout to typed final fields. Both inflate
 * overloads end in bind, which can also take a root that was already inflated. bind looks up the
 * eight required ids in field order and calls the private constructor only when all of them are
 * found; otherwise it throws, naming the first id that was absent.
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

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.views.hypetextfield.HypeCurrencyOutputField;
import it.hype.app.components.views.hypetextfield.HypeOutputField;
import it.hype.components.views.HypeButton;

public final class FragmentBuyInsuranceNewBinding implements ViewBinding {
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
  public final HypeAppBar hypeappbar;

  @NonNull
  public final HypeCurrencyOutputField importo;

  @NonNull
  public final CircularProgressView progressView;

  /**
   * Private, so bind is the only way to get an instance, and every field has passed a null check
   * first.
   */
  private FragmentBuyInsuranceNewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout buyButton, @NonNull HypeButton confirmButton,
      @NonNull HypeOutputField dispositivo, @NonNull HypeOutputField fasciaPrezzo,
      @NonNull HypeOutputField franchigia, @NonNull HypeAppBar hypeappbar,
      @NonNull HypeCurrencyOutputField importo, @NonNull CircularProgressView progressView) {
    this.rootView = rootView;
    this.buyButton = buyButton;
    this.confirmButton = confirmButton;
    this.dispositivo = dispositivo;
    this.fasciaPrezzo = fasciaPrezzo;
    this.franchigia = franchigia;
    this.hypeappbar = hypeappbar;
    this.importo = importo;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuyInsuranceNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root gets no layout params from a container and
    // the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyInsuranceNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater returns the layout root rather than the parent; parent, when
    // given, only supplies layout params, and the attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_buy_insurance_new, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyInsuranceNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      id = R.id.buy_button;
      // Lookups run in field order; e.g. if buy_button is found but confirm_button is not, the
      // next check breaks out with id holding R.id.confirm_button.
      FrameLayout buyButton = rootView.findViewById(id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      HypeButton confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.dispositivo;
      HypeOutputField dispositivo = rootView.findViewById(id);
      if (dispositivo == null) {
        break missingId;
      }

      id = R.id.fascia_prezzo;
      HypeOutputField fasciaPrezzo = rootView.findViewById(id);
      if (fasciaPrezzo == null) {
        break missingId;
      }

      id = R.id.franchigia;
      HypeOutputField franchigia = rootView.findViewById(id);
      if (franchigia == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = rootView.findViewById(id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.importo;
      HypeCurrencyOutputField importo = rootView.findViewById(id);
      if (importo == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CircularProgressView progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if
      // rootView is not a RelativeLayout, such as when a child view is passed.
      return new FragmentBuyInsuranceNewBinding((RelativeLayout) rootView, buyButton, confirmButton,
          dispositivo, fasciaPrezzo, franchigia, hypeappbar, importo, progressView);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and throws
    // Resources.NotFoundException if these resources don't know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
