/*
 * Binds R.layout.layout_waiting_card, whose root is a LinearLayoutCompat, and exposes that root
 * plus five child views: an action text, two images, a message text and a title text. inflate
 * creates the view tree and hands it to bind. bind casts the root first, then resolves the five
 * children in a fixed order, and returns a binding only when every lookup succeeds.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class LayoutWaitingCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * This is not a separate child: bind fills it with the root itself, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final LinearLayoutCompat waitingCardContainer;

  @NonNull
  public final HypeTextView waitingCardSectionAction;

  @NonNull
  public final ImageView waitingCardSectionImage;

  @NonNull
  public final ImageView waitingCardSectionInfo;

  @NonNull
  public final HypeTextView waitingCardSectionMessage;

  @NonNull
  public final HypeTextView waitingCardSectionTitle;

  private LayoutWaitingCardBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat waitingCardContainer,
      @NonNull HypeTextView waitingCardSectionAction, @NonNull ImageView waitingCardSectionImage,
      @NonNull ImageView waitingCardSectionInfo, @NonNull HypeTextView waitingCardSectionMessage,
      @NonNull HypeTextView waitingCardSectionTitle) {
    this.rootView = rootView;
    this.waitingCardContainer = waitingCardContainer;
    this.waitingCardSectionAction = waitingCardSectionAction;
    this.waitingCardSectionImage = waitingCardSectionImage;
    this.waitingCardSectionInfo = waitingCardSectionInfo;
    this.waitingCardSectionMessage = waitingCardSectionMessage;
    this.waitingCardSectionTitle = waitingCardSectionTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWaitingCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWaitingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build the root's layout params from that
    // parent, and the explicit addView then attaches it. If attachToParent is true and parent is
    // null, the call fails at addView.
    View root = inflater.inflate(R.layout.layout_waiting_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWaitingCardBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type throws ClassCastException even
      // when every child ID is present.
      LinearLayoutCompat waitingCardContainer = (LinearLayoutCompat) rootView;

      // Each step overwrites id before its lookup, so a break leaves id naming exactly that view.
      // For example, if the action and the image exist but the info icon does not, the third step
      // breaks with id set to R.id.waiting_card_section_info.
      id = R.id.waiting_card_section_action;
      HypeTextView waitingCardSectionAction = ViewBindings.findChildViewById(rootView, id);
      if (waitingCardSectionAction == null) {
        break missingId;
      }

      id = R.id.waiting_card_section_image;
      ImageView waitingCardSectionImage = ViewBindings.findChildViewById(rootView, id);
      if (waitingCardSectionImage == null) {
        break missingId;
      }

      id = R.id.waiting_card_section_info;
      ImageView waitingCardSectionInfo = ViewBindings.findChildViewById(rootView, id);
      if (waitingCardSectionInfo == null) {
        break missingId;
      }

      id = R.id.waiting_card_section_message;
      HypeTextView waitingCardSectionMessage = ViewBindings.findChildViewById(rootView, id);
      if (waitingCardSectionMessage == null) {
        break missingId;
      }

      id = R.id.waiting_card_section_title;
      HypeTextView waitingCardSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (waitingCardSectionTitle == null) {
        break missingId;
      }

      // The root is cast again here. It is the same object as waitingCardContainer, so both
      // arguments carry one view.
      return new LayoutWaitingCardBinding((LinearLayoutCompat) rootView, waitingCardContainer,
          waitingCardSectionAction, waitingCardSectionImage, waitingCardSectionInfo,
          waitingCardSectionMessage, waitingCardSectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
