/*
 * Binds profile_fragment's views to typed fields. Both inflate overloads produce the view tree and
 * end in bind, which looks up each required child by ID in declaration order and passes them all
 * to the private constructor. The binding only holds references: it sets no text, listeners or
 * visibility, so the caller fills the views itself.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.imageview.ShapeableImageView;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeRow;
import it.hype.components.views.HypeTextView;

/**
 * Holds the twenty-two views of profile_fragment. All are required, so a layout lacking any one of
 * them makes bind throw instead of returning a partial binding.
 */
public final class ProfileFragmentBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed through getRoot with its concrete type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field is final and non-null and is assigned once in the constructor, so callers
   * can use it without a null check for the binding's lifetime.
   */
  @NonNull
  public final RecyclerView appCounterRecyclerView;

  @NonNull
  public final HypeRow bankCoord;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final HorizontalScrollView chipGroupContainer;

  @NonNull
  public final ShapeableImageView circleImageView;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final HypeRow documents;

  @NonNull
  public final HypeRow giacenzaMedia;

  @NonNull
  public final Chip helpChip;

  @NonNull
  public final ProgressBar horizontalProgress;

  @NonNull
  public final HypeAppBar hypeAppBar;

  @NonNull
  public final HypeRow intestazioneContoRow;

  @NonNull
  public final HypeRow planRow;

  @NonNull
  public final HypeRow premiumPlan;

  @NonNull
  public final ShapeableImageView profileAvatar;

  @NonNull
  public final HypeTextView profileName;

  @NonNull
  public final HypeRow qarRow;

  @NonNull
  public final Chip settingsChip;

  @NonNull
  public final HypeTextView txtCurrentMoney;

  @NonNull
  public final HypeTextView txtYearLimit;

  @NonNull
  public final Chip upgradeChip;

  @NonNull
  public final HypeTextView yourAccount;

  /**
   * Private, so bind is the only place that builds an instance, and it does so only after every
   * argument has passed its null check. The parameters come in the same order as the fields.
   */
  private ProfileFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView appCounterRecyclerView, @NonNull HypeRow bankCoord,
      @NonNull ChipGroup chipGroup, @NonNull HorizontalScrollView chipGroupContainer,
      @NonNull ShapeableImageView circleImageView, @NonNull LinearLayoutCompat container,
      @NonNull HypeRow documents, @NonNull HypeRow giacenzaMedia, @NonNull Chip helpChip,
      @NonNull ProgressBar horizontalProgress, @NonNull HypeAppBar hypeAppBar,
      @NonNull HypeRow intestazioneContoRow, @NonNull HypeRow planRow, @NonNull HypeRow premiumPlan,
      @NonNull ShapeableImageView profileAvatar, @NonNull HypeTextView profileName,
      @NonNull HypeRow qarRow, @NonNull Chip settingsChip, @NonNull HypeTextView txtCurrentMoney,
      @NonNull HypeTextView txtYearLimit, @NonNull Chip upgradeChip,
      @NonNull HypeTextView yourAccount) {
    this.rootView = rootView;
    this.appCounterRecyclerView = appCounterRecyclerView;
    this.bankCoord = bankCoord;
    this.chipGroup = chipGroup;
    this.chipGroupContainer = chipGroupContainer;
    this.circleImageView = circleImageView;
    this.container = container;
    this.documents = documents;
    this.giacenzaMedia = giacenzaMedia;
    this.helpChip = helpChip;
    this.horizontalProgress = horizontalProgress;
    this.hypeAppBar = hypeAppBar;
    this.intestazioneContoRow = intestazioneContoRow;
    this.planRow = planRow;
    this.premiumPlan = premiumPlan;
    this.profileAvatar = profileAvatar;
    this.profileName = profileName;
    this.qarRow = qarRow;
    this.settingsChip = settingsChip;
    this.txtCurrentMoney = txtCurrentMoney;
    this.txtYearLimit = txtYearLimit;
    this.upgradeChip = upgradeChip;
    this.yourAccount = yourAccount;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for a tree that belongs to no container yet. The caller adds getRoot
    // somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. With true the inflater would
    // return the parent, and bind would then search the parent instead of the layout's own root.
    View root = inflater.inflate(R.layout.profile_fragment, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Whatever attachToParent was, bind receives the layout's own root, so a missing child fails
    // the same way in both cases.
    return bind(root);
  }

  @NonNull
  public static ProfileFragmentBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // findChildViewById searches the root's children and their descendants, not the root view
      // itself, so an ID set on the root would not be found here.
      id = R.id.app_counter_recyclerView;
      RecyclerView appCounterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      // A null jumps past every later lookup straight to the throw. id still holds
      // R.id.app_counter_recyclerView there, so the message names this view.
      if (appCounterRecyclerView == null) {
        break missingId;
      }

      id = R.id.bank_coord;
      HypeRow bankCoord = ViewBindings.findChildViewById(rootView, id);
      if (bankCoord == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.chipGroupContainer;
      HorizontalScrollView chipGroupContainer = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupContainer == null) {
        break missingId;
      }

      id = R.id.circle_image_view;
      ShapeableImageView circleImageView = ViewBindings.findChildViewById(rootView, id);
      if (circleImageView == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayoutCompat container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.documents;
      HypeRow documents = ViewBindings.findChildViewById(rootView, id);
      if (documents == null) {
        break missingId;
      }

      id = R.id.giacenza_media;
      HypeRow giacenzaMedia = ViewBindings.findChildViewById(rootView, id);
      if (giacenzaMedia == null) {
        break missingId;
      }

      id = R.id.help_chip;
      Chip helpChip = ViewBindings.findChildViewById(rootView, id);
      if (helpChip == null) {
        break missingId;
      }

      id = R.id.horizontal_progress;
      ProgressBar horizontalProgress = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgress == null) {
        break missingId;
      }

      // The hypeAppBar ID is also used by the other layouts in this package. Only views under this
      // root are searched, so another screen's app bar cannot be returned.
      id = R.id.hypeAppBar;
      HypeAppBar hypeAppBar = ViewBindings.findChildViewById(rootView, id);
      if (hypeAppBar == null) {
        break missingId;
      }

      id = R.id.intestazione_conto_row;
      HypeRow intestazioneContoRow = ViewBindings.findChildViewById(rootView, id);
      if (intestazioneContoRow == null) {
        break missingId;
      }

      id = R.id.planRow;
      HypeRow planRow = ViewBindings.findChildViewById(rootView, id);
      if (planRow == null) {
        break missingId;
      }

      id = R.id.premium_plan;
      HypeRow premiumPlan = ViewBindings.findChildViewById(rootView, id);
      if (premiumPlan == null) {
        break missingId;
      }

      id = R.id.profileAvatar;
      ShapeableImageView profileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (profileAvatar == null) {
        break missingId;
      }

      id = R.id.profileName;
      HypeTextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.qar_row;
      HypeRow qarRow = ViewBindings.findChildViewById(rootView, id);
      if (qarRow == null) {
        break missingId;
      }

      id = R.id.settings_chip;
      Chip settingsChip = ViewBindings.findChildViewById(rootView, id);
      if (settingsChip == null) {
        break missingId;
      }

      id = R.id.txt_current_money;
      HypeTextView txtCurrentMoney = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentMoney == null) {
        break missingId;
      }

      id = R.id.txt_year_limit;
      HypeTextView txtYearLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtYearLimit == null) {
        break missingId;
      }

      id = R.id.upgrade_chip;
      Chip upgradeChip = ViewBindings.findChildViewById(rootView, id);
      if (upgradeChip == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means every field has a view.
      id = R.id.yourAccount;
      HypeTextView yourAccount = ViewBindings.findChildViewById(rootView, id);
      if (yourAccount == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a CoordinatorLayout fails here with
      // ClassCastException, even after all twenty-two lookups succeeded.
      return new ProfileFragmentBinding((CoordinatorLayout) rootView, appCounterRecyclerView,
          bankCoord, chipGroup, chipGroupContainer, circleImageView, container, documents,
          giacenzaMedia, helpChip, horizontalProgress, hypeAppBar, intestazioneContoRow, planRow,
          premiumPlan, profileAvatar, profileName, qarRow, settingsChip, txtCurrentMoney,
          txtYearLimit, upgradeChip, yourAccount);
    }
    // Reached only through a break. getResourceName turns the int ID into its package:type/entry
    // form, so a missing yourAccount is reported by its full resource name, not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers need no try block. The failure shows up at inflate or
    // bind time, not later on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
