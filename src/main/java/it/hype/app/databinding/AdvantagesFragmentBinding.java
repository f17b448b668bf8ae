/*
 * Holds typed references to the eight required views of the advantages_fragment layout, among them
 * a ViewPager2, a TabLayout, an app bar and a bottom button. Both inflate methods end in bind,
 * which looks the views up in a fixed order and builds the binding only when all eight are
 * present; otherwise it throws a NullPointerException naming the first missing id. The root must
 * be a ConstraintLayout, and getRoot returns it with that type.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeBottomButton;
import it.hype.components.views.HypeTextView;

public final class AdvantagesFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat bonus;

  @NonNull
  public final ImageView bonusIcon;

  @NonNull
  public final HypeTextView bonusTitle;

  @NonNull
  public final LinearLayoutCompat containerRegistrati;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final HypeBottomButton registrati;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Private so that instances come only from bind, after every argument has been checked for null.
   */
  private AdvantagesFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat bonus, @NonNull ImageView bonusIcon,
      @NonNull HypeTextView bonusTitle, @NonNull LinearLayoutCompat containerRegistrati,
      @NonNull HypeAppBar hypeappbar, @NonNull ViewPager2 pager,
      @NonNull HypeBottomButton registrati, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.bonus = bonus;
    this.bonusIcon = bonusIcon;
    this.bonusTitle = bonusTitle;
    this.containerRegistrati = containerRegistrati;
    this.hypeappbar = hypeappbar;
    this.pager = pager;
    this.registrati = registrati;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvantagesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static AdvantagesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here so parent only supplies layout params; adding the root is
    // done by hand on the next lines.
    View root = inflater.inflate(R.layout.advantages_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a root inflated elsewhere as well as on one from inflate; lookups search only below
   * the root.
   */
  @NonNull
  public static AdvantagesFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups stop at the first miss: if bonus and bonus_icon resolve but bonus_title does not, id
    // is left at R.id.bonus_title, only that name appears in the message, and the remaining five
    // views are never searched.
    missingId: {
      id = R.id.bonus;
      LinearLayoutCompat bonus = ViewBindings.findChildViewById(rootView, id);
      if (bonus == null) {
        break missingId;
      }

      id = R.id.bonus_icon;
      ImageView bonusIcon = ViewBindings.findChildViewById(rootView, id);
      if (bonusIcon == null) {
        break missingId;
      }

      id = R.id.bonus_title;
      HypeTextView bonusTitle = ViewBindings.findChildViewById(rootView, id);
      if (bonusTitle == null) {
        break missingId;
      }

      id = R.id.container_registrati;
      LinearLayoutCompat containerRegistrati = ViewBindings.findChildViewById(rootView, id);
      if (containerRegistrati == null) {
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

      id = R.id.registrati;
      HypeBottomButton registrati = ViewBindings.findChildViewById(rootView, id);
      if (registrati == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Reached only when all eight views exist; the cast throws ClassCastException for a root of
      // another type.
      return new AdvantagesFragmentBinding((ConstraintLayout) rootView, bonus, bonusIcon,
          bonusTitle, containerRegistrati, hypeappbar, pager, registrati, tabLayout);
    }
    // Converts the numeric id to its resource name for the message; the id must exist in the
    // root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
