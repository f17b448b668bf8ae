/*
 * Gives typed access to the goal_card layout: an image and three text views inside a
 * ConstraintLayout root, which is also exposed as element. inflate builds the tree and hands its
 * root to bind. bind looks up the four children by id and constructs the binding only when all
 * exist; otherwise it throws, naming the first absent view.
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

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class GoalCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, since bind casts the root itself to fill this field.
   */
  @NonNull
  public final ConstraintLayout element;

  @NonNull
  public final ImageView image;

  @NonNull
  public final HypeTextView info;

  @NonNull
  public final HypeTextView subtitle;

  @NonNull
  public final HypeTextView title;

  private GoalCardBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout element,
      @NonNull ImageView image, @NonNull HypeTextView info, @NonNull HypeTextView subtitle,
      @NonNull HypeTextView title) {
    this.rootView = rootView;
    this.element = element;
    this.image = image;
    this.info = info;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoalCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoalCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than parent; parent, when
    // given, still supplies layout params.
    View root = inflater.inflate(R.layout.goal_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoalCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when every child would have been found.
      ConstraintLayout element = (ConstraintLayout) rootView;

      // From here, lookups stop at the first null. For example, if info is absent, image is found,
      // id is R.id.info at the break, and subtitle and title are never searched.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.info;
      HypeTextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.subtitle;
      HypeTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      HypeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new GoalCardBinding((ConstraintLayout) rootView, element, image, info, subtitle,
          title);
    }
    // id still holds the failed lookup; its resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
