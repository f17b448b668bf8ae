/*
 * Inflates the badge card layout and holds its title, body and info texts, four image views, the
 * card around the video and the VideoView itself. bind resolves all of them once. Both inflate
 * overloads inflate detached and add the root to parent only on request, then bind. bind checks
 * each child in a fixed order (body, faq, image, image_url, imageView, info, title,
 * video_card_container, video_view) and stops at the first one absent.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

/**
 * Binds dls_badgecard, whose root must be a ConstraintLayout; element is that root. All other
 * views are required.
 */
public final class DlsBadgecardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeTextView body;

  @NonNull
  public final ConstraintLayout element;

  @NonNull
  public final ImageView faq;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageUrl;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final HypeTextView info;

  @NonNull
  public final HypeTextView title;

  @NonNull
  public final CardView videoCardContainer;

  @NonNull
  public final VideoView videoView;

  /**
   * Private, so bind is the only way to build a binding, and it passes only non-null views.
   */
  private DlsBadgecardBinding(@NonNull ConstraintLayout rootView, @NonNull HypeTextView body,
      @NonNull ConstraintLayout element, @NonNull ImageView faq, @NonNull ImageView image,
      @NonNull ImageView imageUrl, @NonNull ImageView imageView, @NonNull HypeTextView info,
      @NonNull HypeTextView title, @NonNull CardView videoCardContainer,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.body = body;
    this.element = element;
    this.faq = faq;
    this.image = image;
    this.imageUrl = imageUrl;
    this.imageView = imageView;
    this.info = info;
    this.title = title;
    this.videoCardContainer = videoCardContainer;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlsBadgecardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes from the XML are not applied until
    // a container lays it out.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlsBadgecardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.dls_badgecard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlsBadgecardBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it names the child that failed, for
    // example R.id.faq when faq is the first one missing.
    int id;
    // A break jumps past the constructor call to the code that builds the exception, so there is
    // no nesting per view.
    missingId: {
      id = R.id.body;
      HypeTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      // element is the root itself, cast to ConstraintLayout; no child lookup can fail for it.
      ConstraintLayout element = (ConstraintLayout) rootView;

      id = R.id.faq;
      ImageView faq = ViewBindings.findChildViewById(rootView, id);
      if (faq == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_url;
      ImageView imageUrl = ViewBindings.findChildViewById(rootView, id);
      if (imageUrl == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.info;
      HypeTextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.title;
      HypeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.video_card_container;
      // The card and the VideoView are found separately, both under the root, so the video view is
      // found only if its id is unique within the whole layout.
      CardView videoCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoCardContainer == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new DlsBadgecardBinding((ConstraintLayout) rootView, body, element, faq, image,
          imageUrl, imageView, info, title, videoCardContainer, videoView);
    }
    // The resource name is written as package:id/name and is appended to the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
