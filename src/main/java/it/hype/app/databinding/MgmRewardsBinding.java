/*
 * Binds the mgm_rewards layout. Its ConstraintLayout root holds eight required children found by
 * ID: an inner ConstraintLayout, a HypeAppBar, an ImageView, two HypeTextViews, a
 * HypeBottomButton, a ViewPager2 and a TabLayout. inflate parses the layout, optionally attaches
 * it, and passes the root to bind. bind checks the children in field order and either returns a
 * binding with every field set or throws on the first one absent.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeBottomButton;
import it.hype.components.views.HypeTextView;

public final class MgmRewardsBinding implements ViewBinding {
  /**
   * Reached only through getRoot. It is a different view from container, which is found by ID
   * below the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final ImageView iconPunti;

  @NonNull
  public final HypeBottomButton invita;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final HypeTextView punti;

  @NonNull
  public final HypeTextView puntiTitle;

  @NonNull
  public final TabLayout tabLayout;

  private MgmRewardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull HypeAppBar hypeappbar,
      @NonNull ImageView iconPunti, @NonNull HypeBottomButton invita, @NonNull ViewPager2 pager,
      @NonNull HypeTextView punti, @NonNull HypeTextView puntiTitle, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.container = container;
    this.hypeappbar = hypeappbar;
    this.iconPunti = iconPunti;
    this.invita = invita;
    this.pager = pager;
    this.punti = punti;
    this.puntiTitle = puntiTitle;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MgmRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MgmRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true, the root is added
    // to the parent afterwards by addView.
    View root = inflater.inflate(R.layout.mgm_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MgmRewardsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order and the first null stops the chain. If both pager and
    // tabLayout are missing, only pager's ID is reported.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      // Snake-case layout IDs map to camel-case fields, so icon_punti becomes iconPunti and
      // punti_title becomes puntiTitle.
      id = R.id.icon_punti;
      ImageView iconPunti = ViewBindings.findChildViewById(rootView, id);
      if (iconPunti == null) {
        break missingId;
      }

      id = R.id.invita;
      HypeBottomButton invita = ViewBindings.findChildViewById(rootView, id);
      if (invita == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.punti;
      HypeTextView punti = ViewBindings.findChildViewById(rootView, id);
      if (punti == null) {
        break missingId;
      }

      id = R.id.punti_title;
      HypeTextView puntiTitle = ViewBindings.findChildViewById(rootView, id);
      if (puntiTitle == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root is cast only after all eight children are found. A root that is not a
      // ConstraintLayout throws a ClassCastException, not the missing-ID exception.
      return new MgmRewardsBinding((ConstraintLayout) rootView, container, hypeappbar, iconPunti,
          invita, pager, punti, puntiTitle, tabLayout);
    }
    // Resolves the ID that was left in id into its full resource name, giving a readable message
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
