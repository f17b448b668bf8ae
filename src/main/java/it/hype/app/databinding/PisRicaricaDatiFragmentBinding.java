/*
 * Builds a typed holder for the pis_ricarica_dati_fragment layout, so callers reach its eleven
 * child views through final fields instead of repeated lookups. Either inflate overload creates
 * the view tree and passes its root to bind. bind resolves each required child by id, and only
 * then calls the private constructor, so every instance has all fields non-null. A layout lacking
 * any of those ids makes bind throw before an object exists. The root must be a ConstraintLayout,
 * because bind casts it without a check.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAmountEditText;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeRow;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

public final class PisRicaricaDatiFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns this same reference typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout datiRicaricaPisContent;

  @NonNull
  public final HypeButton datiRicaricaProseguiButton;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final HypeRow pisBancaInfo;

  @NonNull
  public final LinearLayout pisRicaricaIstantaneaContainer;

  @NonNull
  public final HypeTextView pisRicaricaIstantaneaLocalBanks;

  @NonNull
  public final HypeRow pisRicaricaIstantaneaSelector;

  @NonNull
  public final TextView pisRicaricaIstantaneaTv;

  @NonNull
  public final HypeRow pisTempiRicaricaRow;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final HypeAmountEditText sum;

  /**
   * Private, so bind is the only way to construct an instance; it receives views that bind has
   * already checked for null and stores them unchanged.
   */
  private PisRicaricaDatiFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout datiRicaricaPisContent,
      @NonNull HypeButton datiRicaricaProseguiButton, @NonNull HypeAppBar hypeappbar,
      @NonNull HypeRow pisBancaInfo, @NonNull LinearLayout pisRicaricaIstantaneaContainer,
      @NonNull HypeTextView pisRicaricaIstantaneaLocalBanks,
      @NonNull HypeRow pisRicaricaIstantaneaSelector, @NonNull TextView pisRicaricaIstantaneaTv,
      @NonNull HypeRow pisTempiRicaricaRow, @NonNull ScrollView scroll,
      @NonNull HypeAmountEditText sum) {
    this.rootView = rootView;
    this.datiRicaricaPisContent = datiRicaricaPisContent;
    this.datiRicaricaProseguiButton = datiRicaricaProseguiButton;
    this.hypeappbar = hypeappbar;
    this.pisBancaInfo = pisBancaInfo;
    this.pisRicaricaIstantaneaContainer = pisRicaricaIstantaneaContainer;
    this.pisRicaricaIstantaneaLocalBanks = pisRicaricaIstantaneaLocalBanks;
    this.pisRicaricaIstantaneaSelector = pisRicaricaIstantaneaSelector;
    this.pisRicaricaIstantaneaTv = pisRicaricaIstantaneaTv;
    this.pisTempiRicaricaRow = pisTempiRicaricaRow;
    this.scroll = scroll;
    this.sum = sum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent and no attachment, so the root gets no layout params from a
   * parent.
   */
  @NonNull
  public static PisRicaricaDatiFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PisRicaricaDatiFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params for
    // the root from parent, while attaching is left to the step below and the returned view is the
    // layout's own root.
    View root = inflater.inflate(R.layout.pis_ricarica_dati_fragment, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly; the view is
    // attached before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PisRicaricaDatiFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and reports its id below.
    int id;
    // The lookups run in this fixed order and reassign id before each one, so the id left at a
    // break is the first absent view; e.g. if only scroll is missing, the ten earlier finds
    // succeed and id holds R.id.scroll.
    missingId: {
      id = R.id.dati_ricarica_pis_content;
      LinearLayout datiRicaricaPisContent = ViewBindings.findChildViewById(rootView, id);
      if (datiRicaricaPisContent == null) {
        break missingId;
      }

      id = R.id.dati_ricarica_prosegui_button;
      HypeButton datiRicaricaProseguiButton = ViewBindings.findChildViewById(rootView, id);
      if (datiRicaricaProseguiButton == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.pis_banca_info;
      HypeRow pisBancaInfo = ViewBindings.findChildViewById(rootView, id);
      if (pisBancaInfo == null) {
        break missingId;
      }

      id = R.id.pis_ricarica_istantanea_container;
      LinearLayout pisRicaricaIstantaneaContainer = ViewBindings.findChildViewById(rootView, id);
      if (pisRicaricaIstantaneaContainer == null) {
        break missingId;
      }

      id = R.id.pis_ricarica_istantanea_local_banks;
      HypeTextView pisRicaricaIstantaneaLocalBanks = ViewBindings.findChildViewById(rootView, id);
      if (pisRicaricaIstantaneaLocalBanks == null) {
        break missingId;
      }

      id = R.id.pis_ricarica_istantanea_selector;
      HypeRow pisRicaricaIstantaneaSelector = ViewBindings.findChildViewById(rootView, id);
      if (pisRicaricaIstantaneaSelector == null) {
        break missingId;
      }

      id = R.id.pis_ricarica_istantanea_tv;
      TextView pisRicaricaIstantaneaTv = ViewBindings.findChildViewById(rootView, id);
      if (pisRicaricaIstantaneaTv == null) {
        break missingId;
      }

      id = R.id.pis_tempi_ricarica_row;
      HypeRow pisTempiRicaricaRow = ViewBindings.findChildViewById(rootView, id);
      if (pisTempiRicaricaRow == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.sum;
      HypeAmountEditText sum = ViewBindings.findChildViewById(rootView, id);
      if (sum == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null; the cast throws ClassCastException
      // if the layout root is some other type.
      return new PisRicaricaDatiFragmentBinding((ConstraintLayout) rootView,
          datiRicaricaPisContent, datiRicaricaProseguiButton, hypeappbar, pisBancaInfo,
          pisRicaricaIstantaneaContainer, pisRicaricaIstantaneaLocalBanks,
          pisRicaricaIstantaneaSelector, pisRicaricaIstantaneaTv, pisTempiRicaricaRow, scroll, sum);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view, e.g. ending in id/sum when the amount field is absent; throwing here means callers
    // never receive a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
