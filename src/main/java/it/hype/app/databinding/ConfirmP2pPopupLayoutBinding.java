/*
 * Maps confirm_p2p_popup_layout onto fields. Its ConstraintLayout root also serves as content, and
 * beside it are a button, an image, two text views and a nested RemoteConfigBannerBinding for the
 * included banner. inflate builds the tree and calls bind, which looks up back_to_movement,
 * image_confirm, remote_banner, text and title in that order. bind binds the banner through its
 * own bind and throws a NullPointerException naming the first ID not found.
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

import it.hype.app.R;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

public final class ConfirmP2pPopupLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeButton backToMovement;

  /**
   * Set to the root itself, so content and getRoot() return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView imageConfirm;

  /**
   * Holds the banner's binding instead of its view, so the banner's children are reached through
   * this object.
   */
  @NonNull
  public final RemoteConfigBannerBinding remoteBanner;

  @NonNull
  public final HypeTextView text;

  @NonNull
  public final HypeTextView title;

  private ConfirmP2pPopupLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeButton backToMovement, @NonNull ConstraintLayout content,
      @NonNull ImageView imageConfirm, @NonNull RemoteConfigBannerBinding remoteBanner,
      @NonNull HypeTextView text, @NonNull HypeTextView title) {
    this.rootView = rootView;
    this.backToMovement = backToMovement;
    this.content = content;
    this.imageConfirm = imageConfirm;
    this.remoteBanner = remoteBanner;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmP2pPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmP2pPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.confirm_p2p_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmP2pPopupLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_to_movement;
      HypeButton backToMovement = rootView.findViewById(id);
      if (backToMovement == null) {
        break missingId;
      }

      // This step does no lookup because content is the root itself, so it cannot fail and leaves
      // id unchanged. A root that is not a ConstraintLayout throws ClassCastException here
      // instead.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.image_confirm;
      ImageView imageConfirm = rootView.findViewById(id);
      if (imageConfirm == null) {
        break missingId;
      }

      id = R.id.remote_banner;
      // Found as a plain View, because only the binding built from it is kept.
      View remoteBanner = rootView.findViewById(id);
      if (remoteBanner == null) {
        break missingId;
      }
      // The null check just above ensures the banner's bind never receives null; a missing banner
      // is reported with this layout's remote_banner ID.
      RemoteConfigBannerBinding binding_remoteBanner = RemoteConfigBannerBinding.bind(remoteBanner);

      id = R.id.text;
      HypeTextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      HypeTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ConfirmP2pPopupLayoutBinding((ConstraintLayout) rootView, backToMovement, content,
          imageConfirm, binding_remoteBanner, text, title);
    }
    // At this point id holds the last ID tried. If image_confirm is missing, for example, the
    // message ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
