/*
 * Wraps the fragment_confirm_recharge layout, giving typed references to its three text views, the
 * ricaricaCellulare button, the app bar, a progress indicator and a frame layout. Both inflate
 * overloads build the view tree and pass its root to bind. bind resolves seven children by ID and
 * returns a binding only when all of them are found. Otherwise it throws a NullPointerException
 * naming the first missing ID.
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

public final class FragmentConfirmRechargeBinding implements ViewBinding {
  /**
   * Root view from bind, cast to ConstraintLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeTextView amount;

  @NonNull
  public final HypeTextView compagnia;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final HypeTextView numero;

  @NonNull
  public final FrameLayout panelLoginButton;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final HypeButton ricaricaCellulare;

  /**
   * Private; bind is the only caller, and it passes references already checked for null.
   */
  private FragmentConfirmRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeTextView amount, @NonNull HypeTextView compagnia,
      @NonNull HypeAppBar hypeappbar, @NonNull HypeTextView numero,
      @NonNull FrameLayout panelLoginButton, @NonNull CircularProgressView progressView,
      @NonNull HypeButton ricaricaCellulare) {
    this.rootView = rootView;
    this.amount = amount;
    this.compagnia = compagnia;
    this.hypeappbar = hypeappbar;
    this.numero = numero;
    this.panelLoginButton = panelLoginButton;
    this.progressView = progressView;
    this.ricaricaCellulare = ricaricaCellulare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to decide where to add the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent even though attach is false; the addView below attaches only
    // when attachToParent is true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_confirm_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmRechargeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns each failed lookup into a jump to the exception. Because id is
    // overwritten before every lookup, the reported name matches the missing view. For instance,
    // with numero absent but the three earlier views present, id holds R.id.numero when the break
    // happens.
    missingId: {
      id = R.id.amount;
      HypeTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.compagnia;
      HypeTextView compagnia = ViewBindings.findChildViewById(rootView, id);
      if (compagnia == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.numero;
      HypeTextView numero = ViewBindings.findChildViewById(rootView, id);
      if (numero == null) {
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

      id = R.id.ricarica_cellulare;
      HypeButton ricaricaCellulare = ViewBindings.findChildViewById(rootView, id);
      if (ricaricaCellulare == null) {
        break missingId;
      }

      // All seven children are non-null at this point; a root that is not a ConstraintLayout fails
      // the cast with ClassCastException.
      return new FragmentConfirmRechargeBinding((ConstraintLayout) rootView, amount, compagnia,
          hypeappbar, numero, panelLoginButton, progressView, ricaricaCellulare);
    }
    // getResourceName turns the integer ID into a "package:type/entry" string, so the message
    // names the entry instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
