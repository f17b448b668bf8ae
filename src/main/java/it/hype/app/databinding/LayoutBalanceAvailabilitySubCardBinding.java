/*
 * Binds layout_balance_availability_sub_card: a ConstraintLayout root holding two ImageViews (an
 * arrow and an image) and two HypeTextViews (a subtitle and a title). The inflate overloads
 * inflate the layout and hand its root to bind. bind finds each child by id, stops at the first
 * one missing, and throws a NullPointerException with that id's resource name; otherwise it
 * returns a binding with all four children set.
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

public final class LayoutBalanceAvailabilitySubCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final HypeTextView subtitleTextView;

  @NonNull
  public final HypeTextView titleTextView;

  private LayoutBalanceAvailabilitySubCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowImageView, @NonNull ImageView imageView,
      @NonNull HypeTextView subtitleTextView, @NonNull HypeTextView titleTextView) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.imageView = imageView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBalanceAvailabilitySubCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBalanceAvailabilitySubCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only a source of layout params during inflation; the separate addView call
    // attaches the root when attachToParent is true. That call throws if parent is null.
    View root = inflater.inflate(R.layout.layout_balance_availability_sub_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBalanceAvailabilitySubCardBinding bind(@NonNull View rootView) {
    // The id of a missing child view is kept so the exception can name it.
    int id;
    // Order of lookups: arrow_image_view, image_view, subtitle_text_view, title_text_view. id is
    // reassigned before each one, so a break leaves it naming the view not found. If image_view
    // and title_text_view are both missing, only image_view is reported.
    missingId: {
      id = R.id.arrow_image_view;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.subtitle_text_view;
      HypeTextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      HypeTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout comes last. A layout with a different root type
      // throws ClassCastException here rather than the missing-view exception.
      return new LayoutBalanceAvailabilitySubCardBinding((ConstraintLayout) rootView, arrowImageView,
          imageView, subtitleTextView, titleTextView);
    }
    // Reached only by a break, with id holding the failed lookup's id. It is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
