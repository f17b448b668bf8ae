/*
 * Binds remote_config_tiny_card: a CardView root, also exposed as cardTiny, holding a background
 * image, a partner icon, three partner and promotion texts, a title and a VideoView. bind casts
 * the root first, then resolves seven children by id in field order. The first absent id stops the
 * search and is reported in a NullPointerException, so a returned binding never has null fields.
 * inflate only obtains the root view and leaves all checking to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class RemoteConfigTinyCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView, so both getRoot and cardTiny return the one CardView.
   */
  @NonNull
  public final CardView cardTiny;

  @NonNull
  public final ImageView imageBackground;

  @NonNull
  public final ImageView partnerIcon;

  @NonNull
  public final HypeTextView partnerName;

  @NonNull
  public final HypeTextView partnerSubtitle;

  @NonNull
  public final HypeTextView promotionSubtitle;

  @NonNull
  public final HypeTextView title;

  @NonNull
  public final VideoView videoView;

  /**
   * Private; bind is the only caller, and it passes rootView twice, as the root and as cardTiny.
   */
  private RemoteConfigTinyCardBinding(@NonNull CardView rootView, @NonNull CardView cardTiny,
      @NonNull ImageView imageBackground, @NonNull ImageView partnerIcon,
      @NonNull HypeTextView partnerName, @NonNull HypeTextView partnerSubtitle,
      @NonNull HypeTextView promotionSubtitle, @NonNull HypeTextView title,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.cardTiny = cardTiny;
    this.imageBackground = imageBackground;
    this.partnerIcon = partnerIcon;
    this.partnerName = partnerName;
    this.partnerSubtitle = partnerSubtitle;
    this.promotionSubtitle = promotionSubtitle;
    this.title = title;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * A null parent means no container provides layout params and nothing is attached; the caller
   * places the returned root.
   */
  @NonNull
  public static RemoteConfigTinyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so parent can lend layout params, then adds the root only when
   * attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static RemoteConfigTinyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.remote_config_tiny_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root cast precedes all lookups, so a root that is not a CardView fails with
   * ClassCastException before any id is checked.
   */
  @NonNull
  public static RemoteConfigTinyCardBinding bind(@NonNull View rootView) {
    // The root view doubles as the "cardTiny" view.
    CardView cardTiny = (CardView) rootView;

    int id;
    // Seven lookups run in order. For example, if image_background and partnerIcon exist but
    // partnerName does not, id was last set to R.id.partnerName and the message names it; the
    // remaining four ids are never searched.
    missingId: {
      id = R.id.image_background;
      ImageView imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.partnerIcon;
      ImageView partnerIcon = ViewBindings.findChildViewById(rootView, id);
      if (partnerIcon == null) {
        break missingId;
      }

      id = R.id.partnerName;
      HypeTextView partnerName = ViewBindings.findChildViewById(rootView, id);
      if (partnerName == null) {
        break missingId;
      }

      id = R.id.partnerSubtitle;
      HypeTextView partnerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (partnerSubtitle == null) {
        break missingId;
      }

      id = R.id.promotionSubtitle;
      HypeTextView promotionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (promotionSubtitle == null) {
        break missingId;
      }

      id = R.id.title;
      HypeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new RemoteConfigTinyCardBinding((CardView) rootView, cardTiny, imageBackground,
          partnerIcon, partnerName, partnerSubtitle, promotionSubtitle, title, videoView);
    }
    // getResourceName converts the int id held at the break into a package:type/entry string
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
