/*
 * Binds the fragment_ok_p2b_payment_new layout under a ConstraintLayout root. It holds the same
 * text views, button and image_confirm ImageView as the FrameLayout-rooted payment binding, plus a
 * HypeAppBar and a ScrollView. Both inflate overloads inflate the layout detached and pass its
 * root to bind. bind resolves all eleven child views by id and throws if any is absent, so every
 * public field is non-null once an instance exists.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

public final class FragmentOkP2bPaymentNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeTextView amount;

  @NonNull
  public final HypeTextView body;

  @NonNull
  public final HypeButton button;

  @NonNull
  public final HypeTextView date;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final ImageView imageConfirm;

  @NonNull
  public final ScrollView scrollView3;

  @NonNull
  public final HypeTextView shop;

  @NonNull
  public final HypeTextView shopAddress;

  @NonNull
  public final HypeTextView time;

  @NonNull
  public final HypeTextView titleText;

  /**
   * bind is the only caller, and it passes views it has already null-checked.
   */
  private FragmentOkP2bPaymentNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeTextView amount, @NonNull HypeTextView body, @NonNull HypeButton button,
      @NonNull HypeTextView date, @NonNull HypeAppBar hypeappbar, @NonNull ImageView imageConfirm,
      @NonNull ScrollView scrollView3, @NonNull HypeTextView shop, @NonNull HypeTextView shopAddress,
      @NonNull HypeTextView time, @NonNull HypeTextView titleText) {
    this.rootView = rootView;
    this.amount = amount;
    this.body = body;
    this.button = button;
    this.date = date;
    this.hypeappbar = hypeappbar;
    this.imageConfirm = imageConfirm;
    this.scrollView3 = scrollView3;
    this.shop = shop;
    this.shopAddress = shopAddress;
    this.time = time;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOkP2bPaymentNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOkP2bPaymentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view equal to the layout root. Adding
    // it to parent afterwards, only when asked, needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ok_p2b_payment_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOkP2bPaymentNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block is left either by the return at its end or by a break, after which id names the
    // view that failed. For example, if the layout lacks scrollView3, the six lookups before it
    // succeed, id becomes R.id.scrollView3, the break fires, and shop through title_text are
    // skipped.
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

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.image_confirm;
      ImageView imageConfirm = ViewBindings.findChildViewById(rootView, id);
      if (imageConfirm == null) {
        break missingId;
      }

      id = R.id.scrollView3;
      ScrollView scrollView3 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView3 == null) {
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

      // The cast requires the root to be a ConstraintLayout, matching the getRoot type; any other
      // root throws ClassCastException here.
      return new FragmentOkP2bPaymentNewBinding((ConstraintLayout) rootView, amount, body, button,
          date, hypeappbar, imageConfirm, scrollView3, shop, shopAddress, time, titleText);
    }
    // getResourceName gives the full name in package:type/entry form, so the message identifies
    // the missing view rather than a raw integer. The exception thrown is a NullPointerException
    // even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
