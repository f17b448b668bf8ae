/*
 * Binds the views of fragment_buyon_shop_detail_information, a NestedScrollView root containing a
 * button, an ImageView and three text views. inflate creates the tree and delegates to bind, which
 * resolves the five children by id in a fixed order before calling the private constructor.
 * Because construction happens only after every lookup succeeds, each public field is non-null. A
 * missing child makes bind throw NullPointerException naming that id.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

public final class FragmentBuyonShopDetailInformationBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot as a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final HypeButton btnRedirect;

  @NonNull
  public final ImageView infoShopLogo;

  @NonNull
  public final HypeTextView txtShopDescription;

  @NonNull
  public final HypeTextView txtShopLable;

  @NonNull
  public final HypeTextView txtShopTerms;

  /**
   * Reachable only from bind, after each of the five views has been found.
   */
  private FragmentBuyonShopDetailInformationBinding(@NonNull NestedScrollView rootView,
      @NonNull HypeButton btnRedirect, @NonNull ImageView infoShopLogo,
      @NonNull HypeTextView txtShopDescription, @NonNull HypeTextView txtShopLable,
      @NonNull HypeTextView txtShopTerms) {
    this.rootView = rootView;
    this.btnRedirect = btnRedirect;
    this.infoShopLogo = infoShopLogo;
    this.txtShopDescription = txtShopDescription;
    this.txtShopLable = txtShopLable;
    this.txtShopTerms = txtShopTerms;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuyonShopDetailInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the root is not attached anywhere and gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyonShopDetailInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false and attachment is done by addView below, so parent may be
    // null only when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_buyon_shop_detail_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyonShopDetailInformationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first null lookup leaves this block early, so later ids are never searched.
    missingId: {
      id = R.id.btn_redirect;
      HypeButton btnRedirect = ViewBindings.findChildViewById(rootView, id);
      if (btnRedirect == null) {
        break missingId;
      }

      id = R.id.info_shop_logo;
      ImageView infoShopLogo = ViewBindings.findChildViewById(rootView, id);
      if (infoShopLogo == null) {
        break missingId;
      }

      id = R.id.txt_shop_description;
      HypeTextView txtShopDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtShopDescription == null) {
        break missingId;
      }

      id = R.id.txt_shop_lable;
      HypeTextView txtShopLable = ViewBindings.findChildViewById(rootView, id);
      if (txtShopLable == null) {
        break missingId;
      }

      id = R.id.txt_shop_terms;
      HypeTextView txtShopTerms = ViewBindings.findChildViewById(rootView, id);
      if (txtShopTerms == null) {
        break missingId;
      }

      // The root must be a NestedScrollView; the cast runs only after all five lookups succeed,
      // and a mismatch throws ClassCastException.
      return new FragmentBuyonShopDetailInformationBinding((NestedScrollView) rootView, btnRedirect,
          infoShopLogo, txtShopDescription, txtShopLable, txtShopTerms);
    }
    // Example: if txt_shop_lable is absent, btn_redirect, info_shop_logo and txt_shop_description
    // were found, txt_shop_terms is never checked, and the message names txt_shop_lable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
