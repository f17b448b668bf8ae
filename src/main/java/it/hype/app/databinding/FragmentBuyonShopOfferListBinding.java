/*
 * Binds the views of fragment_buyon_shop_offer_list: a RecyclerView, a SwipeRefreshLayout and a
 * title text view under a RelativeLayout root. inflate builds the tree and delegates to bind,
 * which resolves the three ids in order and constructs the object only if every one is found. The
 * ids recyclerView and swipe_refresh_layout also appear in the category list binding. Each bind
 * searches only under the root it is given, so the two layouts do not interfere.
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

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class FragmentBuyonShopOfferListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final HypeTextView txtListTitile;

  /**
   * Private; bind calls it only with the three views it has confirmed are non-null.
   */
  private FragmentBuyonShopOfferListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull HypeTextView txtListTitile) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txtListTitile = txtListTitile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuyonShopOfferListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyonShopOfferListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and addView below attaches the root, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_buyon_shop_offer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyonShopOfferListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out here, skipping the remaining ids and the constructor.
    missingId: {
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

      id = R.id.txt_list_titile;
      HypeTextView txtListTitile = ViewBindings.findChildViewById(rootView, id);
      if (txtListTitile == null) {
        break missingId;
      }

      // The cast to RelativeLayout follows all three successful lookups and throws
      // ClassCastException if the root has another type.
      return new FragmentBuyonShopOfferListBinding((RelativeLayout) rootView, recyclerView,
          swipeRefreshLayout, txtListTitile);
    }
    // If, say, swipe_refresh_layout is missing, recyclerView was found, txt_list_titile is never
    // searched, and the message names swipe_refresh_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
