/*
 * Binds the shop_list_row_layout layout, whose root is a CardView. inflate creates the tree and
 * bind fetches two ImageViews and two HypeTextViews by id, storing them in final fields. The
 * result is either a binding with all four children set or a NullPointerException naming the first
 * id that could not be found. getRoot returns the card itself.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class ShopListRowLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView shopImage;

  @NonNull
  public final ImageView shopLogo;

  @NonNull
  public final HypeTextView txtCashBack;

  @NonNull
  public final HypeTextView txtCashBackShopName;

  /**
   * Reached only from bind, once all four children are non-null.
   */
  private ShopListRowLayoutBinding(@NonNull CardView rootView, @NonNull ImageView shopImage,
      @NonNull ImageView shopLogo, @NonNull HypeTextView txtCashBack,
      @NonNull HypeTextView txtCashBackShopName) {
    this.rootView = rootView;
    this.shopImage = shopImage;
    this.shopLogo = shopLogo;
    this.txtCashBack = txtCashBack;
    this.txtCashBackShopName = txtCashBackShopName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false).
   */
  @NonNull
  public static ShopListRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopListRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params without attaching. The view is added below only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.shop_list_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CardView. The cast at the return throws ClassCastException otherwise, but
   * only after all four lookups succeed.
   */
  @NonNull
  public static ShopListRowLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // Lookups go in this order. If shop_logo and txt_cash_back are both missing, the message
      // names shop_logo.
      id = R.id.shop_image;
      ImageView shopImage = ViewBindings.findChildViewById(rootView, id);
      if (shopImage == null) {
        break missingId;
      }

      id = R.id.shop_logo;
      ImageView shopLogo = ViewBindings.findChildViewById(rootView, id);
      if (shopLogo == null) {
        break missingId;
      }

      id = R.id.txt_cash_back;
      HypeTextView txtCashBack = ViewBindings.findChildViewById(rootView, id);
      if (txtCashBack == null) {
        break missingId;
      }

      id = R.id.txt_cash_back_shop_name;
      HypeTextView txtCashBackShopName = ViewBindings.findChildViewById(rootView, id);
      if (txtCashBackShopName == null) {
        break missingId;
      }

      return new ShopListRowLayoutBinding((CardView) rootView, shopImage, shopLogo, txtCashBack,
          txtCashBackShopName);
    }
    // id holds the failed lookup's value. Its resource name makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
