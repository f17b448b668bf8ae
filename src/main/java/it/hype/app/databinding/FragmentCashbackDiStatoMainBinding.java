/*
 * Binds the fragment_cashback_di_stato_main layout to typed fields. inflate creates the view tree
 * and hands its root to bind, which finds the container, app bar, pager and tab layout by id. bind
 * stores them with the root in one object whose fields never change. Both inflate overloads end in
 * bind, so every path fails the same way when a required view is absent.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;

public final class FragmentCashbackDiStatoMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Private, so a binding exists only after bind has found every view it is given.
   */
  private FragmentCashbackDiStatoMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull HypeAppBar hypeappbar, @NonNull ViewPager2 pager,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.container = container;
    this.hypeappbar = hypeappbar;
    this.pager = pager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCashbackDiStatoMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCashbackDiStatoMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed here is always false so that inflate returns the inflated root rather
    // than the parent. When parent is non-null it still supplies layout parameters, and the root
    // is added to it by hand below.
    View root = inflater.inflate(R.layout.fragment_cashback_di_stato_main, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCashbackDiStatoMainBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even after all four
      // lookups have succeeded.
      return new FragmentCashbackDiStatoMainBinding((ConstraintLayout) rootView, container,
          hypeappbar, pager, tabLayout);
    }
    // With pager absent, id last held R.id.pager, so the exception carries that id's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
