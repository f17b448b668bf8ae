/*
 * Wraps the fragment_confirm_pay_shop_new layout, exposing typed references to its text views,
 * confirm button, app bar, progress indicator and a frame layout. Both inflate overloads end in
 * bind, which looks up all eight children by ID and throws if any one is missing, so every public
 * field of a constructed binding is non-null. The binding holds only these references and no other
 * state.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

public final class FragmentConfirmPayShopNewBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeTextView amount;

  @NonNull
  public final HypeButton confirmButton;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final HypeTextView importo;

  @NonNull
  public final FrameLayout panelLoginButton;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final HypeTextView shopAddress;

  @NonNull
  public final HypeTextView shopName;

  /**
   * Reachable only through bind, which supplies every reference after its null checks.
   */
  private FragmentConfirmPayShopNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeTextView amount, @NonNull HypeButton confirmButton,
      @NonNull HypeAppBar hypeappbar, @NonNull HypeTextView importo,
      @NonNull FrameLayout panelLoginButton, @NonNull CircularProgressView progressView,
      @NonNull HypeTextView shopAddress, @NonNull HypeTextView shopName) {
    this.rootView = rootView;
    this.amount = amount;
    this.confirmButton = confirmButton;
    this.hypeappbar = hypeappbar;
    this.importo = importo;
    this.panelLoginButton = panelLoginButton;
    this.progressView = progressView;
    this.shopAddress = shopAddress;
    this.shopName = shopName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmPayShopNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmPayShopNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attach set to false resolves layout params from the
    // container; the explicit addView then attaches only when requested and needs a non-null
    // parent in that case.
    View root = inflater.inflate(R.layout.fragment_confirm_pay_shop_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmPayShopNewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first null; id is assigned before each
    // lookup, so after a break it identifies the missing view. For example, if amount and importo
    // are both absent, the search stops at R.id.amount and only that name is reported.
    missingId: {
      id = R.id.amount;
      HypeTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      HypeButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.importo;
      HypeTextView importo = ViewBindings.findChildViewById(rootView, id);
      if (importo == null) {
        break missingId;
      }

      id = R.id.panel_login_button;
      FrameLayout panelLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (panelLoginButton == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.shop_address;
      HypeTextView shopAddress = ViewBindings.findChildViewById(rootView, id);
      if (shopAddress == null) {
        break missingId;
      }

      id = R.id.shop_name;
      HypeTextView shopName = ViewBindings.findChildViewById(rootView, id);
      if (shopName == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast requires the root to be a
      // ConstraintLayout.
      return new FragmentConfirmPayShopNewBinding((ConstraintLayout) rootView, amount, confirmButton,
          hypeappbar, importo, panelLoginButton, progressView, shopAddress, shopName);
    }
    // Converts the numeric ID into its package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
