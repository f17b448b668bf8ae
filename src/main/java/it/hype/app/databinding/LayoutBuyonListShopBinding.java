/*
 * Binds layout_buyon_list_shop, whose root is a CardView holding a shop image, a shop logo and two
 * HypeTextViews for the cash-back text and the shop name. The inflate overloads create the layout
 * and pass its root to bind. bind looks up the four children in order and either builds the
 * binding or throws a NullPointerException naming the first missing id.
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

public final class LayoutBuyonListShopBinding implements ViewBinding {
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

  private LayoutBuyonListShopBinding(@NonNull CardView rootView, @NonNull ImageView shopImage,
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

  @NonNull
  public static LayoutBuyonListShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBuyonListShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params; addView below attaches the root.
    // With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_buyon_list_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBuyonListShopBinding bind(@NonNull View rootView) {
    // The id of a missing child view is kept so the exception can name it.
    int id;
    // Lookups run in the order shop_image, shop_logo, txt_cash_back, txt_cash_back_shop_name. id
    // is set before each lookup, so a break leaves the id of the absent view in place for the
    // message.
    missingId: {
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

      // The root is cast to CardView only after all four lookups succeed. A root of another type
      // throws ClassCastException here.
      return new LayoutBuyonListShopBinding((CardView) rootView, shopImage, shopLogo, txtCashBack,
          txtCashBackShopName);
    }
    // getResourceName converts the id of the first missing child into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
