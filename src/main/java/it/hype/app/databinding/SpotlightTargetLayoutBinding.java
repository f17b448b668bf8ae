/*
 * Binds the views of the spotlight_target_layout resource to typed fields, so callers reach the
 * skip text, tutorial card, image, title, subtitle and next views without repeated lookups. Either
 * inflate overload creates the view tree and passes it to bind. bind resolves each required child
 * by ID and builds the holder, and it can also be called on a tree inflated elsewhere. A missing
 * view stops binding with an exception that names its resource.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class SpotlightTargetLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and returned by getRoot typed as the layout's root class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView spotlightSkip;

  @NonNull
  public final ConstraintLayout spotlightTutorialCard;

  @NonNull
  public final ImageView spotlightTutorialImage;

  @NonNull
  public final HypeTextView spotlightTutorialNext;

  @NonNull
  public final HypeTextView spotlightTutorialSubtitle;

  @NonNull
  public final HypeTextView spotlightTutorialTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every reference is
   * non-null.
   */
  private SpotlightTargetLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView spotlightSkip,
      @NonNull ConstraintLayout spotlightTutorialCard, @NonNull ImageView spotlightTutorialImage,
      @NonNull HypeTextView spotlightTutorialNext, @NonNull HypeTextView spotlightTutorialSubtitle,
      @NonNull HypeTextView spotlightTutorialTitle) {
    this.rootView = rootView;
    this.container = container;
    this.spotlightSkip = spotlightSkip;
    this.spotlightTutorialCard = spotlightTutorialCard;
    this.spotlightTutorialImage = spotlightTutorialImage;
    this.spotlightTutorialNext = spotlightTutorialNext;
    this.spotlightTutorialSubtitle = spotlightTutorialSubtitle;
    this.spotlightTutorialTitle = spotlightTutorialTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpotlightTargetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpotlightTargetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters here.
    // Attaching is done explicitly below, so the same root reaches bind in both cases.
    View root = inflater.inflate(R.layout.spotlight_target_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpotlightTargetLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id holding the first
    // missing view's ID. For example, if container is found but spotlight_skip is absent, id
    // equals R.id.spotlight_skip when control leaves the block.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.spotlight_skip;
      TextView spotlightSkip = ViewBindings.findChildViewById(rootView, id);
      if (spotlightSkip == null) {
        break missingId;
      }

      id = R.id.spotlight_tutorial_card;
      ConstraintLayout spotlightTutorialCard = ViewBindings.findChildViewById(rootView, id);
      if (spotlightTutorialCard == null) {
        break missingId;
      }

      id = R.id.spotlight_tutorial_image;
      ImageView spotlightTutorialImage = ViewBindings.findChildViewById(rootView, id);
      if (spotlightTutorialImage == null) {
        break missingId;
      }

      id = R.id.spotlight_tutorial_next;
      HypeTextView spotlightTutorialNext = ViewBindings.findChildViewById(rootView, id);
      if (spotlightTutorialNext == null) {
        break missingId;
      }

      id = R.id.spotlight_tutorial_subtitle;
      HypeTextView spotlightTutorialSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (spotlightTutorialSubtitle == null) {
        break missingId;
      }

      id = R.id.spotlight_tutorial_title;
      HypeTextView spotlightTutorialTitle = ViewBindings.findChildViewById(rootView, id);
      if (spotlightTutorialTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new SpotlightTargetLayoutBinding((ConstraintLayout) rootView, container,
          spotlightSkip, spotlightTutorialCard, spotlightTutorialImage, spotlightTutorialNext,
          spotlightTutorialSubtitle, spotlightTutorialTitle);
    }
    // getResourceName turns the numeric ID into its resource name, so the message identifies the
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
