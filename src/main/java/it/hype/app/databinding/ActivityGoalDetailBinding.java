/*
 * Holds typed references to the views of the activity_goal_detail layout, so screen code looks
 * each one up once instead of on every use. Callers get an instance from one of the inflate
 * overloads, which inflate the layout and pass its root to bind, or they call bind on a root they
 * already have. bind finds each view by ID in a fixed order and stops at the first ID it cannot
 * find, throwing an exception that names it. When every lookup succeeds, bind passes all
 * references to the private constructor, and they never change afterwards.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import it.hype.app.R;
import it.hype.app.components.views.EmojiTextView;
import it.hype.app.components.views.EnhancedRadioButton;
import it.hype.app.components.views.EnhancedSwitch;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

/**
 * Instances exist only through bind, because the constructor is private; once built, every field
 * is final and holds a view that bind found.
 */
public final class ActivityGoalDetailBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot; bind also stores this same object as slidePane.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HypeTextView amount;

  @NonNull
  public final LinearLayout archivedGoalMessage;

  @NonNull
  public final HypeButton category;

  @NonNull
  public final RelativeLayout completedGoalExtraPanel;

  @NonNull
  public final FrameLayout containerPopup;

  @NonNull
  public final HypeTextView dailyResp;

  @NonNull
  public final EmojiTextView emojiT;

  @NonNull
  public final LinearLayout expiredGoalMessage;

  @NonNull
  public final EnhancedRadioButton getGoalCheckbox;

  @NonNull
  public final LinearLayout getGoalPanel;

  @NonNull
  public final HypeTextView isActive;

  @NonNull
  public final FrameLayout loaderView;

  @NonNull
  public final HypeTextView messageStatusGoal;

  @NonNull
  public final LinearLayout onGoingGoalExtraPanel;

  @NonNull
  public final FrameLayout panel;

  @NonNull
  public final EnhancedSwitch pausedSwitch;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final ImageView residuoImageview;

  @NonNull
  public final HypeTextView scadenzaExpiredGoal;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final RelativeLayout slidePane;

  @NonNull
  public final HypeTextView titleMovement;

  /**
   * This field is a nested binding for the included toolbar layout, not a plain view, so the views
   * inside that layout are reached through it.
   */
  @NonNull
  public final ToolbarDefaultTrasparentDarkBinding toolbarActionbar;

  /**
   * Takes the views in the order bind resolves them and stores them without checks, so only bind
   * guarantees that none is null.
   */
  private ActivityGoalDetailBinding(@NonNull RelativeLayout rootView, @NonNull HypeTextView amount,
      @NonNull LinearLayout archivedGoalMessage, @NonNull HypeButton category,
      @NonNull RelativeLayout completedGoalExtraPanel, @NonNull FrameLayout containerPopup,
      @NonNull HypeTextView dailyResp, @NonNull EmojiTextView emojiT,
      @NonNull LinearLayout expiredGoalMessage, @NonNull EnhancedRadioButton getGoalCheckbox,
      @NonNull LinearLayout getGoalPanel, @NonNull HypeTextView isActive,
      @NonNull FrameLayout loaderView, @NonNull HypeTextView messageStatusGoal,
      @NonNull LinearLayout onGoingGoalExtraPanel, @NonNull FrameLayout panel,
      @NonNull EnhancedSwitch pausedSwitch, @NonNull ProgressBar progressBar,
      @NonNull CircularProgressView progressView, @NonNull ImageView residuoImageview,
      @NonNull HypeTextView scadenzaExpiredGoal, @NonNull View secondDivider,
      @NonNull RelativeLayout slidePane, @NonNull HypeTextView titleMovement,
      @NonNull ToolbarDefaultTrasparentDarkBinding toolbarActionbar) {
    this.rootView = rootView;
    this.amount = amount;
    this.archivedGoalMessage = archivedGoalMessage;
    this.category = category;
    this.completedGoalExtraPanel = completedGoalExtraPanel;
    this.containerPopup = containerPopup;
    this.dailyResp = dailyResp;
    this.emojiT = emojiT;
    this.expiredGoalMessage = expiredGoalMessage;
    this.getGoalCheckbox = getGoalCheckbox;
    this.getGoalPanel = getGoalPanel;
    this.isActive = isActive;
    this.loaderView = loaderView;
    this.messageStatusGoal = messageStatusGoal;
    this.onGoingGoalExtraPanel = onGoingGoalExtraPanel;
    this.panel = panel;
    this.pausedSwitch = pausedSwitch;
    this.progressBar = progressBar;
    this.progressView = progressView;
    this.residuoImageview = residuoImageview;
    this.scadenzaExpiredGoal = scadenzaExpiredGoal;
    this.secondDivider = secondDivider;
    this.slidePane = slidePane;
    this.titleMovement = titleMovement;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root takes no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityGoalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; the inflater
    // never attaches it, and attaching happens only through the addView below.
    View root = inflater.inflate(R.layout.activity_goal_detail, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoalDetailBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break the error message names exactly the
    // view that was missing.
    int id;
    // Each break leaves this labeled block and falls through to the throw below; the return is
    // reached only if every lookup succeeds. Example: if daily_resp is absent, the five earlier
    // lookups succeed, id holds R.id.daily_resp at the break, and the exception names that
    // resource.
    missingId: {
      id = R.id.amount;
      HypeTextView amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.archived_goal_message;
      LinearLayout archivedGoalMessage = rootView.findViewById(id);
      if (archivedGoalMessage == null) {
        break missingId;
      }

      id = R.id.category;
      HypeButton category = rootView.findViewById(id);
      if (category == null) {
        break missingId;
      }

      id = R.id.completed_goal_extra_panel;
      RelativeLayout completedGoalExtraPanel = rootView.findViewById(id);
      if (completedGoalExtraPanel == null) {
        break missingId;
      }

      id = R.id.container_popup;
      FrameLayout containerPopup = rootView.findViewById(id);
      if (containerPopup == null) {
        break missingId;
      }

      id = R.id.daily_resp;
      HypeTextView dailyResp = rootView.findViewById(id);
      if (dailyResp == null) {
        break missingId;
      }

      id = R.id.emojiT;
      EmojiTextView emojiT = rootView.findViewById(id);
      if (emojiT == null) {
        break missingId;
      }

      id = R.id.expired_goal_message;
      LinearLayout expiredGoalMessage = rootView.findViewById(id);
      if (expiredGoalMessage == null) {
        break missingId;
      }

      id = R.id.get_goal_checkbox;
      EnhancedRadioButton getGoalCheckbox = rootView.findViewById(id);
      if (getGoalCheckbox == null) {
        break missingId;
      }

      id = R.id.get_goal_panel;
      LinearLayout getGoalPanel = rootView.findViewById(id);
      if (getGoalPanel == null) {
        break missingId;
      }

      id = R.id.is_active;
      HypeTextView isActive = rootView.findViewById(id);
      if (isActive == null) {
        break missingId;
      }

      id = R.id.loader_view;
      FrameLayout loaderView = rootView.findViewById(id);
      if (loaderView == null) {
        break missingId;
      }

      id = R.id.message_status_goal;
      HypeTextView messageStatusGoal = rootView.findViewById(id);
      if (messageStatusGoal == null) {
        break missingId;
      }

      id = R.id.on_going_goal_extra_panel;
      LinearLayout onGoingGoalExtraPanel = rootView.findViewById(id);
      if (onGoingGoalExtraPanel == null) {
        break missingId;
      }

      id = R.id.panel;
      FrameLayout panel = rootView.findViewById(id);
      if (panel == null) {
        break missingId;
      }

      id = R.id.paused_switch;
      EnhancedSwitch pausedSwitch = rootView.findViewById(id);
      if (pausedSwitch == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CircularProgressView progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.residuo_imageview;
      ImageView residuoImageview = rootView.findViewById(id);
      if (residuoImageview == null) {
        break missingId;
      }

      id = R.id.scadenza_expired_goal;
      HypeTextView scadenzaExpiredGoal = rootView.findViewById(id);
      if (scadenzaExpiredGoal == null) {
        break missingId;
      }

      id = R.id.second_divider;
      View secondDivider = rootView.findViewById(id);
      if (secondDivider == null) {
        break missingId;
      }

      // The root itself serves as slidePane, so no lookup or null check is needed; the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout slidePane = (RelativeLayout) rootView;

      id = R.id.title_movement;
      HypeTextView titleMovement = rootView.findViewById(id);
      if (titleMovement == null) {
        break missingId;
      }

      // toolbar_actionbar is the root of an included layout and is found like any other view, then
      // handed to that layout's own binding.
      id = R.id.toolbar_actionbar;
      View toolbarActionbar = rootView.findViewById(id);
      if (toolbarActionbar == null) {
        break missingId;
      }
      // The nested bind checks the views inside the toolbar layout and can fail with its own
      // exception before this binding is built.
      ToolbarDefaultTrasparentDarkBinding binding__toolbarActionbar = ToolbarDefaultTrasparentDarkBinding.bind(toolbarActionbar);

      // The root is cast again for the rootView field, so rootView and slidePane refer to the same
      // object.
      return new ActivityGoalDetailBinding((RelativeLayout) rootView, amount, archivedGoalMessage,
          category, completedGoalExtraPanel, containerPopup, dailyResp, emojiT, expiredGoalMessage,
          getGoalCheckbox, getGoalPanel, isActive, loaderView, messageStatusGoal,
          onGoingGoalExtraPanel, panel, pausedSwitch, progressBar, progressView, residuoImageview,
          scadenzaExpiredGoal, secondDivider, slidePane, titleMovement, binding__toolbarActionbar);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing, not by returning null, so callers never get a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
