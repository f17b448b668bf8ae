/*
 * Binds the fragment_buyon_shop_category2 layout: a RelativeLayout root with views for a title, a
 * tab indicator and pager, a search bar with icon, loading indicator and error layout, two
 * RecyclerViews, a loader frame with progress indicator, a toolbar layout and an included toolbar.
 * inflate builds the tree and calls bind, which looks up each required view by ID in a fixed
 * order, wraps the toolbar view in its own binding and only then constructs the holder. The first
 * absent view stops binding with a NullPointerException naming it, so a returned object never has
 * a null field.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.material.tabs.TabLayout;

import it.hype.app.R;
import it.hype.components.views.HypeEditText;
import it.hype.components.views.HypeTextView;

public final class FragmentBuyonShopCategory2Binding implements ViewBinding {
  /**
   * Root returned by getRoot; slidePane holds the same reference.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HypeTextView hypeTextView3;

  @NonNull
  public final TabLayout indicator;

  @NonNull
  public final FrameLayout loaderView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final HypeEditText searchBar;

  @NonNull
  public final ConstraintLayout searchBarErrorLayout;

  @NonNull
  public final RecyclerView searchCategory;

  @NonNull
  public final RecyclerView searchCategoryList;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final CircularProgressView searchLoadingView;

  /**
   * Filled by casting the root in bind, so slidePane and getRoot() are one view.
   */
  @NonNull
  public final RelativeLayout slidePane;

  @NonNull
  public final HypeTextView titlePage;

  /**
   * Binding object made from the included toolbar view, not the view itself.
   */
  @NonNull
  public final ToolbarDefaultTrasparentBinding toolbarActionbar;

  /**
   * Looked up separately from toolbarActionbar; it must exist under its own ID.
   */
  @NonNull
  public final RelativeLayout toolbarLayout;

  /**
   * Private; only bind calls it, after every argument passed its null check, and it copies the
   * references without further checks.
   */
  private FragmentBuyonShopCategory2Binding(@NonNull RelativeLayout rootView,
      @NonNull HypeTextView hypeTextView3, @NonNull TabLayout indicator,
      @NonNull FrameLayout loaderView, @NonNull ViewPager pager,
      @NonNull CircularProgressView progressView, @NonNull HypeEditText searchBar,
      @NonNull ConstraintLayout searchBarErrorLayout, @NonNull RecyclerView searchCategory,
      @NonNull RecyclerView searchCategoryList, @NonNull ImageView searchIcon,
      @NonNull LinearLayout searchLayout, @NonNull CircularProgressView searchLoadingView,
      @NonNull RelativeLayout slidePane, @NonNull HypeTextView titlePage,
      @NonNull ToolbarDefaultTrasparentBinding toolbarActionbar,
      @NonNull RelativeLayout toolbarLayout) {
    this.rootView = rootView;
    this.hypeTextView3 = hypeTextView3;
    this.indicator = indicator;
    this.loaderView = loaderView;
    this.pager = pager;
    this.progressView = progressView;
    this.searchBar = searchBar;
    this.searchBarErrorLayout = searchBarErrorLayout;
    this.searchCategory = searchCategory;
    this.searchCategoryList = searchCategoryList;
    this.searchIcon = searchIcon;
    this.searchLayout = searchLayout;
    this.searchLoadingView = searchLoadingView;
    this.slidePane = slidePane;
    this.titlePage = titlePage;
    this.toolbarActionbar = toolbarActionbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuyonShopCategory2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyonShopCategory2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only contributes layout parameters; addView below
    // attaches, and throws NullPointerException if attachToParent is true with no parent.
    View root = inflater.inflate(R.layout.fragment_buyon_shop_category2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyonShopCategory2Binding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its ID set.
    int id;
    // Of the sixteen public fields, fifteen come from ID lookups in this order and slidePane is
    // the cast root; if search_icon is the first absent ID, id holds R.id.search_icon at the break
    // and the lookups from search_layout on never run.
    missingId: {
      id = R.id.hypeTextView3;
      HypeTextView hypeTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (hypeTextView3 == null) {
        break missingId;
      }

      id = R.id.indicator;
      TabLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.loader_view;
      FrameLayout loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.search_bar;
      HypeEditText searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_bar_error_layout;
      ConstraintLayout searchBarErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchBarErrorLayout == null) {
        break missingId;
      }

      id = R.id.search_category;
      RecyclerView searchCategory = ViewBindings.findChildViewById(rootView, id);
      if (searchCategory == null) {
        break missingId;
      }

      id = R.id.search_category_list;
      RecyclerView searchCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (searchCategoryList == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.search_loading_view;
      CircularProgressView searchLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (searchLoadingView == null) {
        break missingId;
      }

      // No id is assigned for this step; a root that is not a RelativeLayout throws
      // ClassCastException here, before title_page and the toolbar are checked.
      RelativeLayout slidePane = (RelativeLayout) rootView;

      id = R.id.title_page;
      HypeTextView titlePage = ViewBindings.findChildViewById(rootView, id);
      if (titlePage == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      // Kept as a View so its null check can precede the nested bind below.
      View toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }
      // Reached only when the toolbar view exists; the nested binding, not the raw view, is passed
      // to the constructor.
      ToolbarDefaultTrasparentBinding binding_toolbarActionbar = ToolbarDefaultTrasparentBinding.bind(toolbarActionbar);

      // Checked last, after the toolbar, so an absent toolbar_layout is reported only when every
      // earlier view is present.
      id = R.id.toolbar_layout;
      RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The root goes in twice, once cast as rootView and once as slidePane.
      return new FragmentBuyonShopCategory2Binding((RelativeLayout) rootView, hypeTextView3,
          indicator, loaderView, pager, progressView, searchBar, searchBarErrorLayout,
          searchCategory, searchCategoryList, searchIcon, searchLayout, searchLoadingView, slidePane,
          titlePage, binding_toolbarActionbar, toolbarLayout);
    }
    // Builds the message from the last assigned id, such as <package>:id/search_icon for the case
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
