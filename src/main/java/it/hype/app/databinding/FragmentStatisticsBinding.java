/*
 * Binds the fragment_statistics layout: a FrameLayout root with a header panel, title, switch and
 * DiscreteScrollView picker, a RecyclerView of stats, two circular progress indicators with their
 * panels, a loader view and an included toolbar. Both inflate overloads end in bind, which
 * resolves the required views by id in a fixed order and throws on the first one missing. The root
 * is stored twice, as rootView and as slidePane, because the slide pane is the layout's root
 * itself. The toolbar is exposed as a nested ToolbarDefaultTrasparentDarkBinding rather than as a
 * raw view.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import it.hype.app.R;
import it.hype.app.components.views.EnhancedSwitch;
import it.hype.components.views.HypeTextView;

public final class FragmentStatisticsBinding implements ViewBinding {
  /**
   * Root view cast to FrameLayout in bind. It is the same object as slidePane.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ConstraintLayout headerPanel;

  @NonNull
  public final CircularProgressView littleProgressView;

  @NonNull
  public final FrameLayout littleProgressViewPanel;

  @NonNull
  public final FrameLayout loaderView;

  @NonNull
  public final DiscreteScrollView picker;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final FrameLayout slidePane;

  @NonNull
  public final RecyclerView stats;

  @NonNull
  public final EnhancedSwitch switchStatistic;

  @NonNull
  public final HypeTextView titlePage;

  /**
   * A nested binding instead of a View, so the toolbar's own children are reached through this
   * object's fields.
   */
  @NonNull
  public final ToolbarDefaultTrasparentDarkBinding toolbarActionbar;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private FragmentStatisticsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull ConstraintLayout headerPanel, @NonNull CircularProgressView littleProgressView,
      @NonNull FrameLayout littleProgressViewPanel, @NonNull FrameLayout loaderView,
      @NonNull DiscreteScrollView picker, @NonNull CircularProgressView progressView,
      @NonNull FrameLayout slidePane, @NonNull RecyclerView stats,
      @NonNull EnhancedSwitch switchStatistic, @NonNull HypeTextView titlePage,
      @NonNull ToolbarDefaultTrasparentDarkBinding toolbarActionbar) {
    this.rootView = rootView;
    this.container = container;
    this.headerPanel = headerPanel;
    this.littleProgressView = littleProgressView;
    this.littleProgressViewPanel = littleProgressViewPanel;
    this.loaderView = loaderView;
    this.picker = picker;
    this.progressView = progressView;
    this.slidePane = slidePane;
    this.stats = stats;
    this.switchStatistic = switchStatistic;
    this.titlePage = titlePage;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build matching layout params, while attaching is left
    // to the addView step below.
    View root = inflater.inflate(R.layout.fragment_statistics, parent, false);
    // attachToParent set with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Eleven children are looked up by id. slidePane needs no lookup and therefore can never be the
   * missing view.
   */
  @NonNull
  public static FragmentStatisticsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every search, so a break leaves it naming the first absent view. For
    // example, if picker is missing after the five earlier lookups succeed, the message reports
    // picker's resource name.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.header_panel;
      ConstraintLayout headerPanel = ViewBindings.findChildViewById(rootView, id);
      if (headerPanel == null) {
        break missingId;
      }

      id = R.id.little_progress_view;
      CircularProgressView littleProgressView = ViewBindings.findChildViewById(rootView, id);
      if (littleProgressView == null) {
        break missingId;
      }

      id = R.id.little_progress_view_panel;
      FrameLayout littleProgressViewPanel = ViewBindings.findChildViewById(rootView, id);
      if (littleProgressViewPanel == null) {
        break missingId;
      }

      id = R.id.loader_view;
      FrameLayout loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      id = R.id.picker;
      DiscreteScrollView picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // Taken from the root by a cast, not found by lookup. id is left as it was because nothing
      // here can be missing.
      FrameLayout slidePane = (FrameLayout) rootView;

      id = R.id.stats;
      RecyclerView stats = ViewBindings.findChildViewById(rootView, id);
      if (stats == null) {
        break missingId;
      }

      id = R.id.switch_statistic;
      EnhancedSwitch switchStatistic = ViewBindings.findChildViewById(rootView, id);
      if (switchStatistic == null) {
        break missingId;
      }

      id = R.id.title_page;
      HypeTextView titlePage = ViewBindings.findChildViewById(rootView, id);
      if (titlePage == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      // Fetched as a plain View because it is handed on to another binding class. Only its
      // presence is checked here.
      View toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }
      // Resolves the toolbar's children through its own bind. Any exception raised there passes
      // straight out of this method instead of reaching the missing-id message below.
      ToolbarDefaultTrasparentDarkBinding binding_toolbarActionbar = ToolbarDefaultTrasparentDarkBinding.bind(toolbarActionbar);

      return new FragmentStatisticsBinding((FrameLayout) rootView, container, headerPanel,
          littleProgressView, littleProgressViewPanel, loaderView, picker, progressView, slidePane,
          stats, switchStatistic, titlePage, binding_toolbarActionbar);
    }
    // Converts the numeric id into its resource name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
