/*
 * Binds the simulation_ic_fragment2 screen, resolving nine child views of mixed types under a
 * ConstraintLayout root, among them an app bar, a radio group, a RecyclerView and a bottom button.
 * Callers get an instance from either inflate overload or from bind on an existing tree. Every
 * path runs through bind, so all nine fields are non-null once construction returns. bind checks
 * the ids in a fixed order and stops at the first missing one, so a layout lacking several views
 * reports only the earliest.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeBottomButton;
import it.hype.app.components.views.selectablehorizontalpicker.HypeRecyclerRadioGroup;
import it.hype.components.views.HypeTextView;

public final class SimulationIcFragment2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeRecyclerRadioGroup amountRadioGroup;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final HypeTextView infoAboutAddInstalment;

  @NonNull
  public final HypeTextView instalmentMonth;

  @NonNull
  public final RecyclerView monthList;

  @NonNull
  public final HypeBottomButton requestNowButton;

  @NonNull
  public final LinearLayout situationPanel;

  @NonNull
  public final HypeTextView taxInfoTv;

  @NonNull
  public final HypeTextView totalReqAmount;

  /**
   * Only bind calls this private constructor, and only after every lookup succeeded, so no
   * argument reaching it is null.
   */
  private SimulationIcFragment2Binding(@NonNull ConstraintLayout rootView,
      @NonNull HypeRecyclerRadioGroup amountRadioGroup, @NonNull HypeAppBar hypeappbar,
      @NonNull HypeTextView infoAboutAddInstalment, @NonNull HypeTextView instalmentMonth,
      @NonNull RecyclerView monthList, @NonNull HypeBottomButton requestNowButton,
      @NonNull LinearLayout situationPanel, @NonNull HypeTextView taxInfoTv,
      @NonNull HypeTextView totalReqAmount) {
    this.rootView = rootView;
    this.amountRadioGroup = amountRadioGroup;
    this.hypeappbar = hypeappbar;
    this.infoAboutAddInstalment = infoAboutAddInstalment;
    this.instalmentMonth = instalmentMonth;
    this.monthList = monthList;
    this.requestNowButton = requestNowButton;
    this.situationPanel = situationPanel;
    this.taxInfoTv = taxInfoTv;
    this.totalReqAmount = totalReqAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimulationIcFragment2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimulationIcFragment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added by hand below, so with attachToParent true the
    // parent must not be null.
    View root = inflater.inflate(R.layout.simulation_ic_fragment2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimulationIcFragment2Binding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Each step sets id before searching, so on a break the code below resolves the name of
    // exactly the view that failed. For example, if amount_radio_group is found but hypeappbar is
    // not, id still holds R.id.hypeappbar and the remaining seven lookups never run.
    missingId: {
      id = R.id.amount_radio_group;
      HypeRecyclerRadioGroup amountRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (amountRadioGroup == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.info_about_add_instalment;
      HypeTextView infoAboutAddInstalment = ViewBindings.findChildViewById(rootView, id);
      if (infoAboutAddInstalment == null) {
        break missingId;
      }

      id = R.id.instalment_month;
      HypeTextView instalmentMonth = ViewBindings.findChildViewById(rootView, id);
      if (instalmentMonth == null) {
        break missingId;
      }

      id = R.id.month_list;
      // Only the RecyclerView reference is captured; bind sets no adapter or layout manager on it.
      RecyclerView monthList = ViewBindings.findChildViewById(rootView, id);
      if (monthList == null) {
        break missingId;
      }

      id = R.id.request_now_button;
      HypeBottomButton requestNowButton = ViewBindings.findChildViewById(rootView, id);
      if (requestNowButton == null) {
        break missingId;
      }

      id = R.id.situation_panel;
      LinearLayout situationPanel = ViewBindings.findChildViewById(rootView, id);
      if (situationPanel == null) {
        break missingId;
      }

      id = R.id.tax_info_tv;
      HypeTextView taxInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (taxInfoTv == null) {
        break missingId;
      }

      id = R.id.total_req_amount;
      HypeTextView totalReqAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalReqAmount == null) {
        break missingId;
      }

      // The root cast happens only after all nine children were found, so a root that is not a
      // ConstraintLayout surfaces as ClassCastException rather than as the missing-view error.
      return new SimulationIcFragment2Binding((ConstraintLayout) rootView, amountRadioGroup,
          hypeappbar, infoAboutAddInstalment, instalmentMonth, monthList, requestNowButton,
          situationPanel, taxInfoTv, totalReqAmount);
    }
    // getResourceName returns the full package:type/entry form of the id, which is appended to the
    // fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
