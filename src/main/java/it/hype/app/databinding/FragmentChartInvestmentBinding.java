/*
 * Binds the fragment_chart_investment layout, whose ConstraintLayout root holds an amount text, a
 * LineChart, an app bar, a LinearLayoutCompat named llVar, a time selector and two variation
 * texts. inflate creates the views from that layout and hands the root to bind. bind resolves the
 * seven ids in the order shown and returns one holder with final fields, or throws when any is
 * absent. Callers then reach each view through its public field.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.views.selectablehorizontalpicker.HypeRecyclerRadioGroup;
import it.hype.components.views.HypeTextView;

public final class FragmentChartInvestmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeTextView amount;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final LinearLayoutCompat llVar;

  @NonNull
  public final HypeRecyclerRadioGroup timeSelector;

  @NonNull
  public final HypeTextView variation;

  @NonNull
  public final HypeTextView variationText;

  private FragmentChartInvestmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeTextView amount, @NonNull LineChart chart, @NonNull HypeAppBar hypeappbar,
      @NonNull LinearLayoutCompat llVar, @NonNull HypeRecyclerRadioGroup timeSelector,
      @NonNull HypeTextView variation, @NonNull HypeTextView variationText) {
    this.rootView = rootView;
    this.amount = amount;
    this.chart = chart;
    this.hypeappbar = hypeappbar;
    this.llVar = llVar;
    this.timeSelector = timeSelector;
    this.variation = variation;
    this.variationText = variationText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChartInvestmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChartInvestmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses false for attach even when attachToParent is true. The manual addView below does the
    // attaching, so the view passed to bind is the layout root, not the parent.
    View root = inflater.inflate(R.layout.fragment_chart_investment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChartInvestmentBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.amount;
      HypeTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.chart;
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.llVar;
      // The generic lookup is cast on this assignment, so a view under R.id.llVar that is not a
      // LinearLayoutCompat fails here with ClassCastException rather than returning null.
      LinearLayoutCompat llVar = ViewBindings.findChildViewById(rootView, id);
      if (llVar == null) {
        break missingId;
      }

      id = R.id.time_selector;
      HypeRecyclerRadioGroup timeSelector = ViewBindings.findChildViewById(rootView, id);
      if (timeSelector == null) {
        break missingId;
      }

      id = R.id.variation;
      HypeTextView variation = ViewBindings.findChildViewById(rootView, id);
      if (variation == null) {
        break missingId;
      }

      id = R.id.variationText;
      HypeTextView variationText = ViewBindings.findChildViewById(rootView, id);
      if (variationText == null) {
        break missingId;
      }

      // amount, variation and variationText share the HypeTextView type, so the compiler cannot
      // catch a swap among these three in this constructor call.
      return new FragmentChartInvestmentBinding((ConstraintLayout) rootView, amount, chart,
          hypeappbar, llVar, timeSelector, variation, variationText);
    }
    // Reached only through a break, so id names a lookup that returned null. For example, with
    // llVar absent the message ends with the resource name for R.id.llVar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
