/*
 * Gives typed access to the views of fragment_buyon_shop_detail, whose LinearLayoutCompat root
 * holds an app bar, a background image, a logo, a LinearLayout container, a TabLayout, a ViewPager
 * and a text view. Callers either inflate a new tree, which goes straight into bind, or call bind
 * on an existing one. bind checks seven ids in a fixed order and constructs the object only when
 * all are present. As a result an instance never carries a null reference, and its fields stay
 * fixed for its lifetime.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.components.views.HypeTextView;

public final class FragmentBuyonShopDetailBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot as a LinearLayoutCompat rather than a plain View.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView bgimage;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final TabLayout indicator;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final HypeTextView spendableCashbackAmoumt;

  /**
   * Only bind calls this, after confirming that each of the seven child views exists.
   */
  private FragmentBuyonShopDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView bgimage, @NonNull LinearLayout container,
      @NonNull HypeAppBar hypeappbar, @NonNull TabLayout indicator, @NonNull AppCompatImageView logo,
      @NonNull ViewPager pager, @NonNull HypeTextView spendableCashbackAmoumt) {
    this.rootView = rootView;
    this.bgimage = bgimage;
    this.container = container;
    this.hypeappbar = hypeappbar;
    this.indicator = indicator;
    this.logo = logo;
    this.pager = pager;
    this.spendableCashbackAmoumt = spendableCashbackAmoumt;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuyonShopDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from, and
    // the returned tree stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyonShopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens afterwards through addView, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_buyon_shop_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyonShopDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block to the error path below, skipping the constructor;
    // the block cannot end normally because its last statement returns.
    missingId: {
      id = R.id.bgimage;
      AppCompatImageView bgimage = ViewBindings.findChildViewById(rootView, id);
      if (bgimage == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.indicator;
      TabLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.spendable_cashback_amoumt;
      HypeTextView spendableCashbackAmoumt = ViewBindings.findChildViewById(rootView, id);
      if (spendableCashbackAmoumt == null) {
        break missingId;
      }

      // The cast to LinearLayoutCompat happens only after all seven lookups succeed; a root of
      // another type would throw ClassCastException here.
      return new FragmentBuyonShopDetailBinding((LinearLayoutCompat) rootView, bgimage, container,
          hypeappbar, indicator, logo, pager, spendableCashbackAmoumt);
    }
    // id still holds the id that failed. If hypeappbar is missing, for instance, bgimage and
    // container were found, indicator, logo, pager and spendable_cashback_amoumt were skipped, and
    // the message names hypeappbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
