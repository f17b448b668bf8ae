/*
 * Binds the shop_row_layout layout, whose root is a RelativeLayout. inflate creates the tree and
 * bind looks up an image, a separator and three HypeTextViews by id, keeping them in final fields.
 * Construction is all or nothing: the first missing id throws a NullPointerException carrying its
 * resource name, so every field of a returned binding is set. getRoot returns the RelativeLayout
 * for the caller to place.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class ShopRowLayoutBinding implements ViewBinding {
  /**
   * The view given to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Typed as plain View, so any view type with the separator id satisfies the lookup.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final HypeTextView shopAddress;

  @NonNull
  public final HypeTextView shopDistance;

  @NonNull
  public final HypeTextView shopName;

  /**
   * Private. bind is the only caller and passes views it has already found.
   */
  private ShopRowLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull View separator, @NonNull HypeTextView shopAddress,
      @NonNull HypeTextView shopDistance, @NonNull HypeTextView shopName) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.separator = separator;
    this.shopAddress = shopAddress;
    this.shopDistance = shopDistance;
    this.shopName = shopName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root gets no container layout params.
   */
  @NonNull
  public static ShopRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. Whether the view is added to it is decided just
    // below, and adding requires a non-null parent.
    View root = inflater.inflate(R.layout.shop_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout. Otherwise the cast at the return throws ClassCastException
   * once all five lookups pass.
   */
  @NonNull
  public static ShopRowLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // The five ids are tried in this order, and the earliest missing one is reported. For
      // example, with imageView and shop_name both absent, the message names imageView.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.shop_address;
      HypeTextView shopAddress = ViewBindings.findChildViewById(rootView, id);
      if (shopAddress == null) {
        break missingId;
      }

      id = R.id.shop_distance;
      HypeTextView shopDistance = ViewBindings.findChildViewById(rootView, id);
      if (shopDistance == null) {
        break missingId;
      }

      id = R.id.shop_name;
      HypeTextView shopName = ViewBindings.findChildViewById(rootView, id);
      if (shopName == null) {
        break missingId;
      }

      // Only reached when all five lookups found their views.
      return new ShopRowLayoutBinding((RelativeLayout) rootView, imageView, separator, shopAddress,
          shopDistance, shopName);
    }
    // id holds the id that failed. Its resource name forms the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
