/*
 * Binds the invite screen layout, whose root is a ConstraintLayout, to thirteen required child
 * views. These are two RecyclerViews, popup and loader FrameLayouts, a text view, a bottom button,
 * two titles, an app bar, an image, a points ConstraintLayout, a circular progress view and a
 * segmented progress bar. inflate builds the view tree and delegates to bind, which resolves every
 * child by id in a fixed order. The binding is created only when all thirteen are found; otherwise
 * bind throws naming the first missing id, so every public field is non-null once construction
 * succeeds.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.carlosmuvi.segmentedprogressbar.SegmentedProgressBar;
import com.github.rahatarmanahmed.cpv.CircularProgressView;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeBottomButton;
import it.hype.app.components.dls.HypeTitle;
import it.hype.components.views.HypeTextView;

/**
 * Immutable holder: every field is final and set once in the private constructor, which only bind
 * calls after all lookups succeed.
 */
public final class YourInviteMgmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView badgeList;

  @NonNull
  public final FrameLayout containerPopup;

  @NonNull
  public final HypeTextView haiGuadagnato;

  @NonNull
  public final HypeBottomButton hypeBottomButton;

  @NonNull
  public final HypeTitle hypeTitle;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final RecyclerView invitedList;

  @NonNull
  public final FrameLayout loaderView;

  /**
   * Resolved by the points_view id, unlike rootView, which is the view passed to bind and cast
   * directly.
   */
  @NonNull
  public final ConstraintLayout pointsView;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final SegmentedProgressBar segmentedProgressbar;

  @NonNull
  public final HypeTitle titleAndamento;

  private YourInviteMgmBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView badgeList, @NonNull FrameLayout containerPopup,
      @NonNull HypeTextView haiGuadagnato, @NonNull HypeBottomButton hypeBottomButton,
      @NonNull HypeTitle hypeTitle, @NonNull HypeAppBar hypeappbar, @NonNull ImageView imageView5,
      @NonNull RecyclerView invitedList, @NonNull FrameLayout loaderView,
      @NonNull ConstraintLayout pointsView, @NonNull CircularProgressView progressView,
      @NonNull SegmentedProgressBar segmentedProgressbar, @NonNull HypeTitle titleAndamento) {
    this.rootView = rootView;
    this.badgeList = badgeList;
    this.containerPopup = containerPopup;
    this.haiGuadagnato = haiGuadagnato;
    this.hypeBottomButton = hypeBottomButton;
    this.hypeTitle = hypeTitle;
    this.hypeappbar = hypeappbar;
    this.imageView5 = imageView5;
    this.invitedList = invitedList;
    this.loaderView = loaderView;
    this.pointsView = pointsView;
    this.progressView = progressView;
    this.segmentedProgressbar = segmentedProgressbar;
    this.titleAndamento = titleAndamento;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YourInviteMgmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters from the XML are not resolved
    // against any container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YourInviteMgmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false whatever the caller asks; attaching happens on the next lines,
    // so bind still receives the layout's own root rather than the parent. A true flag with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.your_invite_mgm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YourInviteMgmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores the id before the lookup, so after a break id still holds the one that
    // failed. For example, if badge_list through invited_list are found but loader_view is not, id
    // is R.id.loader_view and the remaining four lookups never run.
    missingId: {
      id = R.id.badge_list;
      RecyclerView badgeList = rootView.findViewById(id);
      if (badgeList == null) {
        break missingId;
      }

      id = R.id.container_popup;
      FrameLayout containerPopup = rootView.findViewById(id);
      if (containerPopup == null) {
        break missingId;
      }

      id = R.id.hai_guadagnato;
      HypeTextView haiGuadagnato = rootView.findViewById(id);
      if (haiGuadagnato == null) {
        break missingId;
      }

      id = R.id.hypeBottomButton;
      HypeBottomButton hypeBottomButton = rootView.findViewById(id);
      if (hypeBottomButton == null) {
        break missingId;
      }

      id = R.id.hypeTitle;
      HypeTitle hypeTitle = rootView.findViewById(id);
      if (hypeTitle == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = rootView.findViewById(id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = rootView.findViewById(id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.invited_list;
      RecyclerView invitedList = rootView.findViewById(id);
      if (invitedList == null) {
        break missingId;
      }

      id = R.id.loader_view;
      FrameLayout loaderView = rootView.findViewById(id);
      if (loaderView == null) {
        break missingId;
      }

      id = R.id.points_view;
      ConstraintLayout pointsView = rootView.findViewById(id);
      if (pointsView == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CircularProgressView progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.segmented_progressbar;
      SegmentedProgressBar segmentedProgressbar = rootView.findViewById(id);
      if (segmentedProgressbar == null) {
        break missingId;
      }

      id = R.id.title_andamento;
      HypeTitle titleAndamento = rootView.findViewById(id);
      if (titleAndamento == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null; casting the root throws
      // ClassCastException if the top view is not a ConstraintLayout.
      return new YourInviteMgmBinding((ConstraintLayout) rootView, badgeList, containerPopup,
          haiGuadagnato, hypeBottomButton, hypeTitle, hypeappbar, imageView5, invitedList,
          loaderView, pointsView, progressView, segmentedProgressbar, titleAndamento);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if the resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
