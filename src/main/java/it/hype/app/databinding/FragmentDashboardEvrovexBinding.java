/*
 * Wraps the fragment_dashboard_evrovex layout in an object that holds a typed reference to each
 * view. The inflate overloads build the view tree, attach it to a parent only if asked, and then
 * hand the root to bind. bind looks up each required view by ID in a fixed order and binds the
 * nested row through EvrovexDashboardRowBinding. It calls the private constructor only after every
 * lookup has succeeded. Otherwise it throws an exception that names the first missing ID.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeRow;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

/**
 * Typed references to the views of fragment_dashboard_evrovex. Instances come only from bind(),
 * which builds one only after every view has been found, so no field is ever null.
 */
public final class FragmentDashboardEvrovexBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type narrows ViewBinding's View to
   * CoordinatorLayout, so callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final HypeButton buy;

  @NonNull
  public final RecyclerView cardList;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final ImageView chartArrow;

  @NonNull
  public final ConstraintLayout chartSection;

  @NonNull
  public final HypeTextView chartSectionTitle;

  @NonNull
  public final HypeTextView chartTitle;

  @NonNull
  public final ComposeView composeViewBanner;

  /**
   * Holds the nested row's own binding rather than a View, so the row's inner views are reached
   * through this object.
   */
  @NonNull
  public final EvrovexDashboardRowBinding evrovexRow;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final HypeTextView percentage;

  @NonNull
  public final HypeRow requestBitcoin;

  @NonNull
  public final HypeRow row;

  @NonNull
  public final ConstraintLayout rowBuySell;

  @NonNull
  public final LinearLayout rowLayout;

  @NonNull
  public final HypeButton sell;

  @NonNull
  public final HypeRow sendBitcoin;

  @NonNull
  public final HypeTextView timeRange;

  /**
   * Private, so bind is the only caller; it passes each view in the order it looked them up, and
   * each is stored as given.
   */
  private FragmentDashboardEvrovexBinding(@NonNull CoordinatorLayout rootView,
      @NonNull HypeButton buy, @NonNull RecyclerView cardList, @NonNull LineChart chart,
      @NonNull ImageView chartArrow, @NonNull ConstraintLayout chartSection,
      @NonNull HypeTextView chartSectionTitle, @NonNull HypeTextView chartTitle,
      @NonNull ComposeView composeViewBanner, @NonNull EvrovexDashboardRowBinding evrovexRow,
      @NonNull HypeAppBar hypeappbar, @NonNull ImageView logo, @NonNull HypeTextView percentage,
      @NonNull HypeRow requestBitcoin, @NonNull HypeRow row, @NonNull ConstraintLayout rowBuySell,
      @NonNull LinearLayout rowLayout, @NonNull HypeButton sell, @NonNull HypeRow sendBitcoin,
      @NonNull HypeTextView timeRange) {
    this.rootView = rootView;
    this.buy = buy;
    this.cardList = cardList;
    this.chart = chart;
    this.chartArrow = chartArrow;
    this.chartSection = chartSection;
    this.chartSectionTitle = chartSectionTitle;
    this.chartTitle = chartTitle;
    this.composeViewBanner = composeViewBanner;
    this.evrovexRow = evrovexRow;
    this.hypeappbar = hypeappbar;
    this.logo = logo;
    this.percentage = percentage;
    this.requestBitcoin = requestBitcoin;
    this.row = row;
    this.rowBuySell = rowBuySell;
    this.rowLayout = rowLayout;
    this.sell = sell;
    this.sendBitcoin = sendBitcoin;
    this.timeRange = timeRange;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardEvrovexBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attachment, so the root is built without a parent to resolve
    // its XML layout params against; the caller is left to place getRoot() in the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardEvrovexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here so the inflater returns the layout's own root instead of the
    // parent; when attachment is wanted it is done by hand on the next lines.
    View root = inflater.inflate(R.layout.fragment_dashboard_evrovex, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent here throws
      // NullPointerException before any view is bound.
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a required view is missing, the exception is
    // thrown with the root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardEvrovexBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the return, so control falls
    // through to the exception below with id still holding the ID that was not found.
    missingId: {
      id = R.id.buy;
      HypeButton buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.card_list;
      RecyclerView cardList = ViewBindings.findChildViewById(rootView, id);
      if (cardList == null) {
        break missingId;
      }

      id = R.id.chart;
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.chart_arrow;
      ImageView chartArrow = ViewBindings.findChildViewById(rootView, id);
      if (chartArrow == null) {
        break missingId;
      }

      id = R.id.chart_section;
      ConstraintLayout chartSection = ViewBindings.findChildViewById(rootView, id);
      if (chartSection == null) {
        break missingId;
      }

      id = R.id.chart_section_title;
      HypeTextView chartSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (chartSectionTitle == null) {
        break missingId;
      }

      id = R.id.chart_title;
      HypeTextView chartTitle = ViewBindings.findChildViewById(rootView, id);
      if (chartTitle == null) {
        break missingId;
      }

      id = R.id.compose_view_banner;
      ComposeView composeViewBanner = ViewBindings.findChildViewById(rootView, id);
      if (composeViewBanner == null) {
        break missingId;
      }

      id = R.id.evrovex_row;
      // Found as a plain View because it is only passed on to the nested binding, which resolves
      // its own child views.
      View evrovexRow = ViewBindings.findChildViewById(rootView, id);
      if (evrovexRow == null) {
        break missingId;
      }
      // Replaces the raw row view with its binding, and that binding is what the constructor
      // stores in evrovexRow.
      EvrovexDashboardRowBinding binding_evrovexRow = EvrovexDashboardRowBinding.bind(evrovexRow);

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.percentage;
      HypeTextView percentage = ViewBindings.findChildViewById(rootView, id);
      if (percentage == null) {
        break missingId;
      }

      id = R.id.request_bitcoin;
      HypeRow requestBitcoin = ViewBindings.findChildViewById(rootView, id);
      if (requestBitcoin == null) {
        break missingId;
      }

      id = R.id.row;
      HypeRow row = ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }

      id = R.id.rowBuySell;
      ConstraintLayout rowBuySell = ViewBindings.findChildViewById(rootView, id);
      if (rowBuySell == null) {
        break missingId;
      }

      id = R.id.rowLayout;
      LinearLayout rowLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout == null) {
        break missingId;
      }

      id = R.id.sell;
      HypeButton sell = ViewBindings.findChildViewById(rootView, id);
      if (sell == null) {
        break missingId;
      }

      id = R.id.send_bitcoin;
      HypeRow sendBitcoin = ViewBindings.findChildViewById(rootView, id);
      if (sendBitcoin == null) {
        break missingId;
      }

      id = R.id.time_range;
      HypeTextView timeRange = ViewBindings.findChildViewById(rootView, id);
      if (timeRange == null) {
        break missingId;
      }

      // Reached only when all 19 lookups returned non-null. The cast assumes the layout's root
      // element is a CoordinatorLayout; any other root type makes it throw ClassCastException.
      return new FragmentDashboardEvrovexBinding((CoordinatorLayout) rootView, buy, cardList, chart,
          chartArrow, chartSection, chartSectionTitle, chartTitle, composeViewBanner,
          binding_evrovexRow, hypeappbar, logo, percentage, requestBitcoin, row, rowBuySell,
          rowLayout, sell, sendBitcoin, timeRange);
    }
    // Lookups stop at the first miss, so id is the earliest missing ID in lookup order. For
    // example, if both chart and logo are absent, id is R.id.chart and logo is never searched.
    // getResourceName turns that int into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException with the resource name appended, rather than
    // as a binding that holds null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
