/*
 * Wraps the fragment_grafico layout, whose root is a CoordinatorLayout, in an object holding
 * eleven of its children. These are a bar chart, two pickers, a stats list with its title, an
 * account selector, a bank detail row and card, an empty-state view, an app bar and a max-value
 * text. inflate creates the view tree and passes its root to bind; bind resolves each id in turn,
 * and the constructor only stores the results. Callers then reach the widgets through the public
 * final fields.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeEmptyStateView;
import it.hype.app.components.dls.HypeRow;
import it.hype.app.components.mmh.BankAccountSelector;
import it.hype.components.views.HypeTextView;

public final class FragmentGraficoBinding implements ViewBinding {
  /**
   * Root of the layout and the value getRoot returns; because it is a CoordinatorLayout, bind
   * casts the root view to this type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final HypeRow detailBank;

  @NonNull
  public final CardView detailBankCard;

  @NonNull
  public final HypeEmptyStateView emptyStateOverview;

  @NonNull
  public final BankAccountSelector graficoAccountList;

  @NonNull
  public final BarChart graficoChart;

  @NonNull
  public final HypeAppBar graficoHypeappbar;

  @NonNull
  public final HypeTextView graficoMaxValue;

  @NonNull
  public final RecyclerView graficoStatsList;

  @NonNull
  public final HypeTextView graficoStatsTitle;

  /**
   * picker and pickerSelected are two separate DiscreteScrollView instances found under different
   * ids, and bind requires both.
   */
  @NonNull
  public final DiscreteScrollView picker;

  @NonNull
  public final DiscreteScrollView pickerSelected;

  private FragmentGraficoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull HypeRow detailBank, @NonNull CardView detailBankCard,
      @NonNull HypeEmptyStateView emptyStateOverview,
      @NonNull BankAccountSelector graficoAccountList, @NonNull BarChart graficoChart,
      @NonNull HypeAppBar graficoHypeappbar, @NonNull HypeTextView graficoMaxValue,
      @NonNull RecyclerView graficoStatsList, @NonNull HypeTextView graficoStatsTitle,
      @NonNull DiscreteScrollView picker, @NonNull DiscreteScrollView pickerSelected) {
    this.rootView = rootView;
    this.detailBank = detailBank;
    this.detailBankCard = detailBankCard;
    this.emptyStateOverview = emptyStateOverview;
    this.graficoAccountList = graficoAccountList;
    this.graficoChart = graficoChart;
    this.graficoHypeappbar = graficoHypeappbar;
    this.graficoMaxValue = graficoMaxValue;
    this.graficoStatsList = graficoStatsList;
    this.graficoStatsTitle = graficoStatsTitle;
    this.picker = picker;
    this.pickerSelected = pickerSelected;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGraficoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGraficoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches inside the inflater, so the value passed to bind is the layout root and not
    // the parent.
    View root = inflater.inflate(R.layout.fragment_grafico, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGraficoBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so at a break it holds the id of the view that was not
    // found.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are absent the error reports only
      // the first one: detailBank comes before detailBankCard, and so on.
      id = R.id.detailBank;
      HypeRow detailBank = ViewBindings.findChildViewById(rootView, id);
      if (detailBank == null) {
        break missingId;
      }

      id = R.id.detailBankCard;
      CardView detailBankCard = ViewBindings.findChildViewById(rootView, id);
      if (detailBankCard == null) {
        break missingId;
      }

      id = R.id.empty_state_overview;
      HypeEmptyStateView emptyStateOverview = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateOverview == null) {
        break missingId;
      }

      id = R.id.grafico_account_list;
      BankAccountSelector graficoAccountList = ViewBindings.findChildViewById(rootView, id);
      if (graficoAccountList == null) {
        break missingId;
      }

      id = R.id.grafico_chart;
      // findChildViewById is generic, so the result takes its BarChart type from this assignment;
      // a view of another class under this id fails here with ClassCastException.
      BarChart graficoChart = ViewBindings.findChildViewById(rootView, id);
      if (graficoChart == null) {
        break missingId;
      }

      id = R.id.grafico_hypeappbar;
      HypeAppBar graficoHypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (graficoHypeappbar == null) {
        break missingId;
      }

      id = R.id.grafico_max_value;
      HypeTextView graficoMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (graficoMaxValue == null) {
        break missingId;
      }

      id = R.id.grafico_stats_list;
      RecyclerView graficoStatsList = ViewBindings.findChildViewById(rootView, id);
      if (graficoStatsList == null) {
        break missingId;
      }

      id = R.id.grafico_stats_title;
      HypeTextView graficoStatsTitle = ViewBindings.findChildViewById(rootView, id);
      if (graficoStatsTitle == null) {
        break missingId;
      }

      id = R.id.picker;
      DiscreteScrollView picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      id = R.id.pickerSelected;
      DiscreteScrollView pickerSelected = ViewBindings.findChildViewById(rootView, id);
      if (pickerSelected == null) {
        break missingId;
      }

      // Reached only when all eleven lookups have returned views; the cast fails if the root is
      // not a CoordinatorLayout.
      return new FragmentGraficoBinding((CoordinatorLayout) rootView, detailBank, detailBankCard,
          emptyStateOverview, graficoAccountList, graficoChart, graficoHypeappbar,
          graficoMaxValue, graficoStatsList, graficoStatsTitle, picker, pickerSelected);
    }
    // Example: if every view through grafico_stats_list is found but grafico_stats_title is not,
    // id is R.id.grafico_stats_title and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
