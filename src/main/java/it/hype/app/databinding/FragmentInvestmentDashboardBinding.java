/*
 * Wraps the fragment_investment_dashboard layout, keeping its root ConstraintLayout and eighteen
 * typed child references, among them a LineChart, two RecyclerViews and two nested
 * ConstraintLayouts. Both inflate overloads inflate without attaching, optionally add the view to
 * the parent, and then call bind. bind resolves each child in the fixed order written and either
 * builds the object with every reference set or throws, naming the first id it could not find. All
 * fields are final and set once in the private constructor, so a held instance always points at
 * the same views.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeBottomButton;
import it.hype.app.components.dls.HypeTitle;
import it.hype.components.views.HypeTextView;

public final class FragmentInvestmentDashboardBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot; bind casts it to ConstraintLayout, so the
   * layout's root must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LineChart chart;

  /**
   * Like layoutLevel, this is a ConstraintLayout nested under the root and distinct from rootView;
   * bind finds it by id search like any other child.
   */
  @NonNull
  public final ConstraintLayout chartSection;

  @NonNull
  public final HypeTextView chartTitle;

  @NonNull
  public final RecyclerView conditionsList;

  @NonNull
  public final HypeTitle conditionsTitle;

  @NonNull
  public final RecyclerView detailsList;

  @NonNull
  public final HypeTitle detailsTitle;

  @NonNull
  public final HypeTextView goToDetail;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final ImageView imageLevel;

  @NonNull
  public final HypeTextView infoLevel;

  @NonNull
  public final HypeBottomButton investi;

  @NonNull
  public final ConstraintLayout layoutLevel;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final HypeTextView textLevel;

  @NonNull
  public final HypeTextView titleLevel;

  @NonNull
  public final HypeTitle titlePage;

  @NonNull
  public final HypeTextView valore;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter.
   */
  private FragmentInvestmentDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LineChart chart, @NonNull ConstraintLayout chartSection,
      @NonNull HypeTextView chartTitle, @NonNull RecyclerView conditionsList,
      @NonNull HypeTitle conditionsTitle, @NonNull RecyclerView detailsList,
      @NonNull HypeTitle detailsTitle, @NonNull HypeTextView goToDetail,
      @NonNull HypeAppBar hypeappbar, @NonNull ImageView imageLevel,
      @NonNull HypeTextView infoLevel, @NonNull HypeBottomButton investi,
      @NonNull ConstraintLayout layoutLevel, @NonNull ImageView logo,
      @NonNull HypeTextView textLevel, @NonNull HypeTextView titleLevel,
      @NonNull HypeTitle titlePage, @NonNull HypeTextView valore) {
    this.rootView = rootView;
    this.chart = chart;
    this.chartSection = chartSection;
    this.chartTitle = chartTitle;
    this.conditionsList = conditionsList;
    this.conditionsTitle = conditionsTitle;
    this.detailsList = detailsList;
    this.detailsTitle = detailsTitle;
    this.goToDetail = goToDetail;
    this.hypeappbar = hypeappbar;
    this.imageLevel = imageLevel;
    this.infoLevel = infoLevel;
    this.investi = investi;
    this.layoutLevel = layoutLevel;
    this.logo = logo;
    this.textLevel = textLevel;
    this.titleLevel = titleLevel;
    this.titlePage = titlePage;
    this.valore = valore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvestmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvestmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated root itself instead of parent, which
    // bind requires; parent is used only for layout params here.
    View root = inflater.inflate(R.layout.fragment_investment_dashboard, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvestmentDashboardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Trace: if the layout has chart and chart_section but no chart_title, the first two lookups
    // succeed, id becomes R.id.chart_title, that lookup returns null, and the break skips the
    // remaining fifteen lookups and the constructor.
    missingId: {
      id = R.id.chart;
      // The result is cast to the declared type on assignment, so a view with the right id but a
      // different class throws ClassCastException instead of taking the null path.
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.chart_section;
      ConstraintLayout chartSection = ViewBindings.findChildViewById(rootView, id);
      if (chartSection == null) {
        break missingId;
      }

      id = R.id.chart_title;
      HypeTextView chartTitle = ViewBindings.findChildViewById(rootView, id);
      if (chartTitle == null) {
        break missingId;
      }

      id = R.id.conditionsList;
      RecyclerView conditionsList = ViewBindings.findChildViewById(rootView, id);
      if (conditionsList == null) {
        break missingId;
      }

      id = R.id.conditionsTitle;
      HypeTitle conditionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (conditionsTitle == null) {
        break missingId;
      }

      id = R.id.detailsList;
      RecyclerView detailsList = ViewBindings.findChildViewById(rootView, id);
      if (detailsList == null) {
        break missingId;
      }

      id = R.id.detailsTitle;
      HypeTitle detailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailsTitle == null) {
        break missingId;
      }

      id = R.id.go_to_detail;
      HypeTextView goToDetail = ViewBindings.findChildViewById(rootView, id);
      if (goToDetail == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.image_level;
      ImageView imageLevel = ViewBindings.findChildViewById(rootView, id);
      if (imageLevel == null) {
        break missingId;
      }

      id = R.id.infoLevel;
      HypeTextView infoLevel = ViewBindings.findChildViewById(rootView, id);
      if (infoLevel == null) {
        break missingId;
      }

      id = R.id.investi;
      HypeBottomButton investi = ViewBindings.findChildViewById(rootView, id);
      if (investi == null) {
        break missingId;
      }

      id = R.id.layout_level;
      ConstraintLayout layoutLevel = ViewBindings.findChildViewById(rootView, id);
      if (layoutLevel == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.textLevel;
      HypeTextView textLevel = ViewBindings.findChildViewById(rootView, id);
      if (textLevel == null) {
        break missingId;
      }

      id = R.id.titleLevel;
      HypeTextView titleLevel = ViewBindings.findChildViewById(rootView, id);
      if (titleLevel == null) {
        break missingId;
      }

      id = R.id.titlePage;
      HypeTitle titlePage = ViewBindings.findChildViewById(rootView, id);
      if (titlePage == null) {
        break missingId;
      }

      id = R.id.valore;
      HypeTextView valore = ViewBindings.findChildViewById(rootView, id);
      if (valore == null) {
        break missingId;
      }

      // The cast requires the root inflated from this layout to be a ConstraintLayout; any other
      // root type throws ClassCastException here, after all eighteen lookups have succeeded.
      return new FragmentInvestmentDashboardBinding((ConstraintLayout) rootView, chart,
          chartSection, chartTitle, conditionsList, conditionsTitle, detailsList, detailsTitle,
          goToDetail, hypeappbar, imageLevel, infoLevel, investi, layoutLevel, logo, textLevel,
          titleLevel, titlePage, valore);
    }
    // Reached only through a break, so id holds the single id whose lookup returned null;
    // getResourceName turns it into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a successful bind always leaves every @NonNull
    // field set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
