/*
 * Binds the fragment_buyon_shop_category_list2 layout: a RelativeLayout root with an ImageView, an
 * error ConstraintLayout, a progress layout and indicator, a RecyclerView and an error
 * HypeTextView. inflate creates the tree and passes it to bind, which finds all six children by ID
 * before calling the private constructor, so every field of the result is non-null. The first
 * child not found ends binding with a NullPointerException naming its ID.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class FragmentBuyonShopCategoryList2Binding implements ViewBinding {
  /**
   * Root returned by getRoot; bind obtains it by casting the passed view to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cactus;

  @NonNull
  public final ConstraintLayout layoutErrorMsg;

  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final HypeTextView txtErrorMsg;

  /**
   * Private so that bind, which has already rejected nulls, is the only caller.
   */
  private FragmentBuyonShopCategoryList2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cactus, @NonNull ConstraintLayout layoutErrorMsg,
      @NonNull RelativeLayout progressLayout, @NonNull CircularProgressView progressView,
      @NonNull RecyclerView recyclerView, @NonNull HypeTextView txtErrorMsg) {
    this.rootView = rootView;
    this.cactus = cactus;
    this.layoutErrorMsg = layoutErrorMsg;
    this.progressLayout = progressLayout;
    this.progressView = progressView;
    this.recyclerView = recyclerView;
    this.txtErrorMsg = txtErrorMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuyonShopCategoryList2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyonShopCategoryList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here even when attaching is wanted; parent supplies layout
    // parameters and addView below attaches, failing with NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_buyon_shop_category_list2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyonShopCategoryList2Binding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its ID set.
    int id;
    // Order is cactus, layout_error_msg, progress_layout, progress_view, recyclerView,
    // txt_error_msg; with recyclerView absent, id is R.id.recyclerView at the break and
    // txt_error_msg is not searched.
    missingId: {
      id = R.id.cactus;
      ImageView cactus = ViewBindings.findChildViewById(rootView, id);
      if (cactus == null) {
        break missingId;
      }

      id = R.id.layout_error_msg;
      ConstraintLayout layoutErrorMsg = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.txt_error_msg;
      HypeTextView txtErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorMsg == null) {
        break missingId;
      }

      // Cast after all lookups succeed; a root of another type throws ClassCastException here.
      return new FragmentBuyonShopCategoryList2Binding((RelativeLayout) rootView, cactus,
          layoutErrorMsg, progressLayout, progressView, recyclerView, txtErrorMsg);
    }
    // Maps the numeric ID to its resource name, such as <package>:id/recyclerView for the case
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
