/*
 * Holds typed references to the views of the fragment_buyon_shop_category_list layout: a
 * RelativeLayout root with an error-message area and its text, a progress overlay with a
 * CircularProgressView, and a RecyclerView alongside a SwipeRefreshLayout. Both inflate overloads
 * build the view tree and pass it to bind. bind looks up each required child by id and calls the
 * private constructor only once all six are found, so every instance has every field set. If any
 * child is absent, bind throws rather than returning a partial object, and the fields never change
 * after construction.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class FragmentBuyonShopCategoryListBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and returned by getRoot with its concrete
   * RelativeLayout type so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutErrorMsg;

  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final HypeTextView txtErrorMsg;

  /**
   * Private, so instances come only from bind or inflate, which have already checked every
   * argument against null.
   */
  private FragmentBuyonShopCategoryListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutErrorMsg, @NonNull RelativeLayout progressLayout,
      @NonNull CircularProgressView progressView, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull HypeTextView txtErrorMsg) {
    this.rootView = rootView;
    this.layoutErrorMsg = layoutErrorMsg;
    this.progressLayout = progressLayout;
    this.progressView = progressView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txtErrorMsg = txtErrorMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuyonShopCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyonShopCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that fit it, but attachment is
    // left to the addView call below. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_buyon_shop_category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyonShopCategoryListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layout_error_msg;
      RelativeLayout layoutErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (layoutErrorMsg == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      RelativeLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.txt_error_msg;
      HypeTextView txtErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorMsg == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout and runs only after all six lookups
      // succeed; any other root type fails here with ClassCastException.
      return new FragmentBuyonShopCategoryListBinding((RelativeLayout) rootView, layoutErrorMsg,
          progressLayout, progressView, recyclerView, swipeRefreshLayout, txtErrorMsg);
    }
    // Reached only through a break, so id holds the first missing view in lookup order. For
    // example, if progress_view is absent, layout_error_msg and progress_layout were found,
    // recyclerView and the later ids are never checked, and the message names progress_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
