/*
 * Holds typed references to the nine required views of the advantages_upgrade_fragment layout,
 * including a RecyclerView, a TabLayout, a ViewPager2, an app bar and a bottom button. Both
 * inflate methods end in bind, which looks the views up in a fixed order and builds the binding
 * only when every one is found; otherwise it throws a NullPointerException naming the first
 * missing id. The root must be a ConstraintLayout, which getRoot returns with that type.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeBottomButton;
import it.hype.components.views.HypeTextView;

public final class AdvantagesUpgradeFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable only through getRoot.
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
  public final RecyclerView cards;

  @NonNull
  public final LinearLayoutCompat containerRegistrati;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final TabLayout indicator;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final HypeBottomButton registrati;

  /**
   * Private so that instances come only from bind, which has already rejected null lookups for
   * every argument.
   */
  private AdvantagesUpgradeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat bonus, @NonNull ImageView bonusIcon,
      @NonNull HypeTextView bonusTitle, @NonNull RecyclerView cards,
      @NonNull LinearLayoutCompat containerRegistrati, @NonNull HypeAppBar hypeappbar,
      @NonNull TabLayout indicator, @NonNull ViewPager2 pager,
      @NonNull HypeBottomButton registrati) {
    this.rootView = rootView;
    this.bonus = bonus;
    this.bonusIcon = bonusIcon;
    this.bonusTitle = bonusTitle;
    this.cards = cards;
    this.containerRegistrati = containerRegistrati;
    this.hypeappbar = hypeappbar;
    this.indicator = indicator;
    this.pager = pager;
    this.registrati = registrati;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvantagesUpgradeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static AdvantagesUpgradeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false so parent only supplies layout params; the manual addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.advantages_upgrade_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root already inflated from this layout; each lookup searches the root's
   * descendants, never the root itself.
   */
  @NonNull
  public static AdvantagesUpgradeFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups stop at the first miss. For example, if bonus, bonus_icon, bonus_title and cards
    // resolve but container_registrati does not, id is R.id.container_registrati at the break and
    // the last four views are never searched.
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

      id = R.id.cards;
      RecyclerView cards = ViewBindings.findChildViewById(rootView, id);
      if (cards == null) {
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

      id = R.id.indicator;
      TabLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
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

      // Reached only when all nine views exist; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new AdvantagesUpgradeFragmentBinding((ConstraintLayout) rootView, bonus, bonusIcon,
          bonusTitle, cards, containerRegistrati, hypeappbar, indicator, pager, registrati);
    }
    // Turns the numeric id into its resource name for the message; the id must exist in the root's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
