/*
 * Gives typed access to the seven child views of the layout fragment_riepilogo_preleva_investment
 * through final fields of one object. The inflate methods inflate that layout, attach it to a
 * parent only on request, and pass the root to bind. bind checks each view by id in turn and
 * throws for the first one that is missing. When all are found it builds the object, so every
 * field of an instance holds a view.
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
import it.hype.app.components.dls.HypeBottomButton;
import it.hype.app.components.views.hypetextfield.HypeCurrencyOutputField;
import it.hype.app.components.views.hypetextfield.HypeOutputField;
import it.hype.components.views.HypeTextView;

public final class FragmentRiepilogoPrelevaInvestmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeBottomButton btnPreleva;

  @NonNull
  public final HypeOutputField commServizio;

  @NonNull
  public final FrameLayout confermaLayout;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final HypeCurrencyOutputField importo;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final HypeTextView versAuto;

  /**
   * Private, so bind is the only way to build an instance. It passes only views already checked
   * against null.
   */
  private FragmentRiepilogoPrelevaInvestmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeBottomButton btnPreleva, @NonNull HypeOutputField commServizio,
      @NonNull FrameLayout confermaLayout, @NonNull HypeAppBar hypeappbar,
      @NonNull HypeCurrencyOutputField importo, @NonNull CircularProgressView progressView,
      @NonNull HypeTextView versAuto) {
    this.rootView = rootView;
    this.btnPreleva = btnPreleva;
    this.commServizio = commServizio;
    this.confermaLayout = confermaLayout;
    this.hypeappbar = hypeappbar;
    this.importo = importo;
    this.progressView = progressView;
    this.versAuto = versAuto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRiepilogoPrelevaInvestmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching; the returned root is not yet in any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRiepilogoPrelevaInvestmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not the parent. The parent,
    // when present, only provides layout parameters.
    View root = inflater.inflate(R.layout.fragment_riepilogo_preleva_investment, parent, false);
    // With attachToParent true, parent must not be null; otherwise addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRiepilogoPrelevaInvestmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id set to the view that was missing. With
    // several absent, only the first in the order below is reported; for example, if btn_preleva
    // and vers_auto are both missing, btn_preleva is named.
    missingId: {
      id = R.id.btn_preleva;
      HypeBottomButton btnPreleva = ViewBindings.findChildViewById(rootView, id);
      if (btnPreleva == null) {
        break missingId;
      }

      id = R.id.comm_servizio;
      HypeOutputField commServizio = ViewBindings.findChildViewById(rootView, id);
      if (commServizio == null) {
        break missingId;
      }

      id = R.id.conferma_layout;
      FrameLayout confermaLayout = ViewBindings.findChildViewById(rootView, id);
      if (confermaLayout == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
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

      id = R.id.vers_auto;
      HypeTextView versAuto = ViewBindings.findChildViewById(rootView, id);
      if (versAuto == null) {
        break missingId;
      }

      // Runs only after all seven lookups returned non-null views. The cast to ConstraintLayout
      // throws a ClassCastException for a root of any other type.
      return new FragmentRiepilogoPrelevaInvestmentBinding((ConstraintLayout) rootView, btnPreleva,
          commServizio, confermaLayout, hypeappbar, importo, progressView, versAuto);
    }
    // getResourceName gives the full name of the missing id, for example one ending in
    // id/vers_auto, so the message points at the view in the layout rather than at a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
