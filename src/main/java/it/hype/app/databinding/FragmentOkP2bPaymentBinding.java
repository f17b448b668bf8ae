/*
 * Binds the fragment_ok_p2b_payment layout, whose root is a FrameLayout, and exposes nine views:
 * seven HypeTextViews for amount, body, date, shop, shop address, time and title, a HypeButton and
 * an ImageView. Each inflate overload ends in bind, which finds all nine by id in a fixed order.
 * It constructs the binding only if none is missing and otherwise throws a NullPointerException
 * naming the absent id.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

public final class FragmentOkP2bPaymentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HypeTextView amount;

  @NonNull
  public final HypeTextView body;

  @NonNull
  public final HypeButton button;

  @NonNull
  public final HypeTextView date;

  @NonNull
  public final ImageView imageConfirm;

  @NonNull
  public final HypeTextView shop;

  @NonNull
  public final HypeTextView shopAddress;

  @NonNull
  public final HypeTextView time;

  @NonNull
  public final HypeTextView titleText;

  private FragmentOkP2bPaymentBinding(@NonNull FrameLayout rootView, @NonNull HypeTextView amount,
      @NonNull HypeTextView body, @NonNull HypeButton button, @NonNull HypeTextView date,
      @NonNull ImageView imageConfirm, @NonNull HypeTextView shop,
      @NonNull HypeTextView shopAddress, @NonNull HypeTextView time,
      @NonNull HypeTextView titleText) {
    this.rootView = rootView;
    this.amount = amount;
    this.body = body;
    this.button = button;
    this.date = date;
    this.imageConfirm = imageConfirm;
    this.shop = shop;
    this.shopAddress = shopAddress;
    this.time = time;
    this.titleText = titleText;
  }

  /**
   * Returns the view that was passed to bind, typed as FrameLayout to match the cast made there.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOkP2bPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is inflated detached and with no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOkP2bPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. When attachToParent is set, the root is added by addView
    // instead, so parent must then be non-null, and either way bind receives the inflated root,
    // not parent.
    View root = inflater.inflate(R.layout.fragment_ok_p2b_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOkP2bPaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The nine lookups run in field order, and the first null breaks out with id still holding
    // that view's id. For example, if amount, body and button resolve but date does not, the
    // lookups stop at R.id.date and image_confirm onward is never searched.
    missingId: {
      id = R.id.amount;
      HypeTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.body;
      HypeTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.button;
      HypeButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.date;
      HypeTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.image_confirm;
      ImageView imageConfirm = ViewBindings.findChildViewById(rootView, id);
      if (imageConfirm == null) {
        break missingId;
      }

      id = R.id.shop;
      HypeTextView shop = ViewBindings.findChildViewById(rootView, id);
      if (shop == null) {
        break missingId;
      }

      id = R.id.shop_address;
      HypeTextView shopAddress = ViewBindings.findChildViewById(rootView, id);
      if (shopAddress == null) {
        break missingId;
      }

      id = R.id.time;
      HypeTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title_text;
      HypeTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view. The cast requires the root to be a
      // FrameLayout.
      return new FragmentOkP2bPaymentBinding((FrameLayout) rootView, amount, body, button, date,
          imageConfirm, shop, shopAddress, time, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
