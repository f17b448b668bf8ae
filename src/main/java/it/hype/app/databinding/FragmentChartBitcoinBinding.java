/*
 * Binds the fragment_chart_bitcoin layout: buy and sell buttons, a LineChart with a loader frame
 * and a circular progress view, a time selector, a title bar, a toolbar and a value output.
 * inflate produces the view tree and passes its root to bind, which looks the views up by id one
 * after another. The toolbar_actionbar view is not stored directly but wrapped in its own
 * ToolbarDefaultTrasparentBinding, so callers reach the toolbar's parts through that nested
 * object. A binding is returned only when all nine lookups succeed.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.github.rahatarmanahmed.cpv.CircularProgressView;

import it.hype.app.R;
import it.hype.app.components.views.hypetextfield.HypeEvrovexOutputValue;
import it.hype.app.components.views.selectablehorizontalpicker.HypeRecyclerRadioGroup;
import it.hype.components.views.HypeButton;

public final class FragmentChartBitcoinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeButton buy;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final FrameLayout chartLoader;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final HypeButton sell;

  @NonNull
  public final HypeRecyclerRadioGroup timeSelector;

  @NonNull
  public final RelativeLayout titlebar;

  /**
   * Holds a binding object, not a view; it was built from the view found under
   * R.id.toolbar_actionbar.
   */
  @NonNull
  public final ToolbarDefaultTrasparentBinding toolbarActionbar;

  @NonNull
  public final HypeEvrovexOutputValue valueBitcoin;

  private FragmentChartBitcoinBinding(@NonNull ConstraintLayout rootView, @NonNull HypeButton buy,
      @NonNull LineChart chart, @NonNull FrameLayout chartLoader,
      @NonNull CircularProgressView progressView, @NonNull HypeButton sell,
      @NonNull HypeRecyclerRadioGroup timeSelector, @NonNull RelativeLayout titlebar,
      @NonNull ToolbarDefaultTrasparentBinding toolbarActionbar,
      @NonNull HypeEvrovexOutputValue valueBitcoin) {
    this.rootView = rootView;
    this.buy = buy;
    this.chart = chart;
    this.chartLoader = chartLoader;
    this.progressView = progressView;
    this.sell = sell;
    this.timeSelector = timeSelector;
    this.titlebar = titlebar;
    this.toolbarActionbar = toolbarActionbar;
    this.valueBitcoin = valueBitcoin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChartBitcoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChartBitcoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_chart_bitcoin, parent, false);
    // Requires a non-null parent when attachToParent is true; when it is false, a given parent
    // only informs the root's layout parameters.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChartBitcoinBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.buy;
      HypeButton buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.chart;
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.chart_loader;
      FrameLayout chartLoader = ViewBindings.findChildViewById(rootView, id);
      if (chartLoader == null) {
        break missingId;
      }

      // progress_view is searched from the root, not from chart_loader, so it is found wherever it
      // sits in the tree.
      id = R.id.progress_view;
      CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.sell;
      HypeButton sell = ViewBindings.findChildViewById(rootView, id);
      if (sell == null) {
        break missingId;
      }

      id = R.id.time_selector;
      HypeRecyclerRadioGroup timeSelector = ViewBindings.findChildViewById(rootView, id);
      if (timeSelector == null) {
        break missingId;
      }

      id = R.id.titlebar;
      RelativeLayout titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      // Looked up as a plain View since it serves only as the root handed to the nested binding
      // below.
      id = R.id.toolbar_actionbar;
      View toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }
      // Runs before value_bitcoin is checked, so anything the nested bind throws leaves this
      // method before a missing value_bitcoin could be reported.
      ToolbarDefaultTrasparentBinding binding_toolbarActionbar = ToolbarDefaultTrasparentBinding.bind(toolbarActionbar);

      id = R.id.value_bitcoin;
      HypeEvrovexOutputValue valueBitcoin = ViewBindings.findChildViewById(rootView, id);
      if (valueBitcoin == null) {
        break missingId;
      }

      return new FragmentChartBitcoinBinding((ConstraintLayout) rootView, buy, chart, chartLoader,
          progressView, sell, timeSelector, titlebar, binding_toolbarActionbar, valueBitcoin);
    }
    // If titlebar is missing, id was last set to R.id.titlebar, so the message ends with that id's
    // resource name and the later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
