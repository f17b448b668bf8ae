/*
 * Binds the fragment_riepilogo_ricarica_pis layout to typed, final fields. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up ten required child views by id and
 * passes them, with the root cast to ConstraintLayout, to the private constructor. If any child is
 * missing, no instance is created and a NullPointerException names the missing resource.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeBottomButton;
import it.hype.app.components.views.hypetextfield.HypeCurrencyOutputField;
import it.hype.app.components.views.hypetextfield.HypeOutputField;

public final class FragmentRiepilogoRicaricaPisBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as ConstraintLayout because bind casts
   * the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeOutputField banca;

  @NonNull
  public final HypeBottomButton btnConferma;

  @NonNull
  public final HypeOutputField commissione;

  @NonNull
  public final HypeOutputField contoAddebito;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final HypeCurrencyOutputField importo;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final FrameLayout prosegui;

  @NonNull
  public final NestedScrollView scrollView6;

  @NonNull
  public final HypeOutputField tempiRicarica;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private FragmentRiepilogoRicaricaPisBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeOutputField banca, @NonNull HypeBottomButton btnConferma,
      @NonNull HypeOutputField commissione, @NonNull HypeOutputField contoAddebito,
      @NonNull HypeAppBar hypeappbar, @NonNull HypeCurrencyOutputField importo,
      @NonNull CircularProgressView progressView, @NonNull FrameLayout prosegui,
      @NonNull NestedScrollView scrollView6, @NonNull HypeOutputField tempiRicarica) {
    this.rootView = rootView;
    this.banca = banca;
    this.btnConferma = btnConferma;
    this.commissione = commissione;
    this.contoAddebito = contoAddebito;
    this.hypeappbar = hypeappbar;
    this.importo = importo;
    this.progressView = progressView;
    this.prosegui = prosegui;
    this.scrollView6 = scrollView6;
    this.tempiRicarica = tempiRicarica;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached to any container and gets no layout
   * params from one.
   */
  @NonNull
  public static FragmentRiepilogoRicaricaPisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRiepilogoRicaricaPisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false, and attaching is done by hand
    // below; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_riepilogo_ricarica_pis, parent, false);
    // When attachToParent is true, parent must be non-null despite @Nullable, otherwise addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRiepilogoRicaricaPisBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before the lookup, and the first null result breaks out of this
    // block, so the later lookups are skipped and id names exactly the missing view. For example,
    // if banca and btnConferma are found but commissione is not, id is R.id.commissione when
    // control leaves the block.
    missingId: {
      id = R.id.banca;
      HypeOutputField banca = ViewBindings.findChildViewById(rootView, id);
      if (banca == null) {
        break missingId;
      }

      id = R.id.btn_conferma;
      HypeBottomButton btnConferma = ViewBindings.findChildViewById(rootView, id);
      if (btnConferma == null) {
        break missingId;
      }

      id = R.id.commissione;
      HypeOutputField commissione = ViewBindings.findChildViewById(rootView, id);
      if (commissione == null) {
        break missingId;
      }

      id = R.id.conto_addebito;
      HypeOutputField contoAddebito = ViewBindings.findChildViewById(rootView, id);
      if (contoAddebito == null) {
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

      id = R.id.prosegui;
      FrameLayout prosegui = ViewBindings.findChildViewById(rootView, id);
      if (prosegui == null) {
        break missingId;
      }

      id = R.id.scrollView6;
      NestedScrollView scrollView6 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView6 == null) {
        break missingId;
      }

      id = R.id.tempi_ricarica;
      HypeOutputField tempiRicarica = ViewBindings.findChildViewById(rootView, id);
      if (tempiRicarica == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException even when all
      // ten children were found.
      return new FragmentRiepilogoRicaricaPisBinding((ConstraintLayout) rootView, banca, btnConferma,
          commissione, contoAddebito, hypeappbar, importo, progressView, prosegui, scrollView6,
          tempiRicarica);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
