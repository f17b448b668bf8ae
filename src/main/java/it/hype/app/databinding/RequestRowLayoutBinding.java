/*
 * Binds the views of the request_row_layout layout into final public fields, so callers can fill
 * them, show them or hide them without id lookups. Both inflate overloads end in bind. bind
 * resolves twenty-one children by id in a fixed order and throws a NullPointerException naming the
 * first one that is absent. The root is exposed twice, through getRoot and through the element
 * field, because bind assigns the root view itself to element instead of looking up a separate
 * child.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class RequestRowLayoutBinding implements ViewBinding {
  /**
   * Same object as element. It is kept private and reached through getRoot, as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeTextView acceptRequest;

  @NonNull
  public final HypeTextView amountText;

  @NonNull
  public final ImageView avatar;

  /**
   * Typed as plain View, so the layout may use any view class for it. Callers get only View
   * methods on it without a cast.
   */
  @NonNull
  public final View buttonSeparator;

  @NonNull
  public final ConstraintLayout buttonsContainer;

  @NonNull
  public final View buttonsDividerLine;

  @NonNull
  public final ConstraintLayout containerRequest;

  @NonNull
  public final ConstraintLayout deleteButtonContainer;

  @NonNull
  public final View deleteButtonDividerLine;

  @NonNull
  public final HypeTextView deleteRequest;

  /**
   * Not found by id: bind stores the root view here, so element and getRoot() are the same view.
   */
  @NonNull
  public final ConstraintLayout element;

  @NonNull
  public final ImageView hyper;

  @NonNull
  public final FrameLayout loaderPanelRequest;

  @NonNull
  public final HypeTextView piuAltri;

  /**
   * Progress indicator from the cpv library. Its class in the layout must match this type, or the
   * generic lookup's implicit cast throws ClassCastException.
   */
  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final HypeTextView rejectRequest;

  @NonNull
  public final LinearLayoutCompat requestResultContainer;

  @NonNull
  public final ImageView resultImage;

  @NonNull
  public final HypeTextView resultText;

  @NonNull
  public final HypeTextView subtitleRequest;

  @NonNull
  public final HypeTextView titleRequest;

  @NonNull
  public final HypeTextView titleRow;

  /**
   * Private, so only bind calls it, after every reference has been checked for null.
   */
  private RequestRowLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeTextView acceptRequest, @NonNull HypeTextView amountText,
      @NonNull ImageView avatar, @NonNull View buttonSeparator,
      @NonNull ConstraintLayout buttonsContainer, @NonNull View buttonsDividerLine,
      @NonNull ConstraintLayout containerRequest, @NonNull ConstraintLayout deleteButtonContainer,
      @NonNull View deleteButtonDividerLine, @NonNull HypeTextView deleteRequest,
      @NonNull ConstraintLayout element, @NonNull ImageView hyper,
      @NonNull FrameLayout loaderPanelRequest, @NonNull HypeTextView piuAltri,
      @NonNull CircularProgressView progressView, @NonNull HypeTextView rejectRequest,
      @NonNull LinearLayoutCompat requestResultContainer, @NonNull ImageView resultImage,
      @NonNull HypeTextView resultText, @NonNull HypeTextView subtitleRequest,
      @NonNull HypeTextView titleRequest, @NonNull HypeTextView titleRow) {
    this.rootView = rootView;
    this.acceptRequest = acceptRequest;
    this.amountText = amountText;
    this.avatar = avatar;
    this.buttonSeparator = buttonSeparator;
    this.buttonsContainer = buttonsContainer;
    this.buttonsDividerLine = buttonsDividerLine;
    this.containerRequest = containerRequest;
    this.deleteButtonContainer = deleteButtonContainer;
    this.deleteButtonDividerLine = deleteButtonDividerLine;
    this.deleteRequest = deleteRequest;
    this.element = element;
    this.hyper = hyper;
    this.loaderPanelRequest = loaderPanelRequest;
    this.piuAltri = piuAltri;
    this.progressView = progressView;
    this.rejectRequest = rejectRequest;
    this.requestResultContainer = requestResultContainer;
    this.resultImage = resultImage;
    this.resultText = resultText;
    this.subtitleRequest = subtitleRequest;
    this.titleRequest = titleRequest;
    this.titleRow = titleRow;
  }

  /**
   * Returns the root passed to bind, which is also the element field.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root gets no container layout params. Delegates with attachToParent false.
   */
  @NonNull
  public static RequestRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root that bind needs. The parent
    // is still passed so the root gets layout params sized for that container.
    View root = inflater.inflate(R.layout.request_row_layout, parent, false);
    // A true flag with a null parent would fail here, so callers that attach must supply the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root already inflated from this layout, for example one being reused. The root
   * must be a ConstraintLayout, since it is cast both for element and in the constructor call.
   */
  @NonNull
  public static RequestRowLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks to the throw after this block. id keeps the last id tried,
    // which is the missing one; for example, if avatar is absent the message names avatar even
    // though the later ids were never checked.
    missingId: {
      id = R.id.accept_request;
      HypeTextView acceptRequest = ViewBindings.findChildViewById(rootView, id);
      if (acceptRequest == null) {
        break missingId;
      }

      id = R.id.amount_text;
      HypeTextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.button_separator;
      View buttonSeparator = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeparator == null) {
        break missingId;
      }

      id = R.id.buttons_container;
      ConstraintLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.buttons_divider_line;
      View buttonsDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (buttonsDividerLine == null) {
        break missingId;
      }

      id = R.id.container_request;
      ConstraintLayout containerRequest = ViewBindings.findChildViewById(rootView, id);
      if (containerRequest == null) {
        break missingId;
      }

      id = R.id.delete_button_container;
      ConstraintLayout deleteButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (deleteButtonContainer == null) {
        break missingId;
      }

      id = R.id.delete_button_divider_line;
      View deleteButtonDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (deleteButtonDividerLine == null) {
        break missingId;
      }

      id = R.id.delete_request;
      HypeTextView deleteRequest = ViewBindings.findChildViewById(rootView, id);
      if (deleteRequest == null) {
        break missingId;
      }

      // A root that is not a ViewGroup has already broken out at the first lookup. A ViewGroup of
      // another class fails at this cast with ClassCastException, before the remaining ids are
      // checked. id is not updated here because no lookup happens.
      ConstraintLayout element = (ConstraintLayout) rootView;

      id = R.id.hyper;
      ImageView hyper = ViewBindings.findChildViewById(rootView, id);
      if (hyper == null) {
        break missingId;
      }

      id = R.id.loader_panel_request;
      FrameLayout loaderPanelRequest = ViewBindings.findChildViewById(rootView, id);
      if (loaderPanelRequest == null) {
        break missingId;
      }

      id = R.id.piu_altri;
      HypeTextView piuAltri = ViewBindings.findChildViewById(rootView, id);
      if (piuAltri == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.reject_request;
      HypeTextView rejectRequest = ViewBindings.findChildViewById(rootView, id);
      if (rejectRequest == null) {
        break missingId;
      }

      id = R.id.request_result_container;
      LinearLayoutCompat requestResultContainer = ViewBindings.findChildViewById(rootView, id);
      if (requestResultContainer == null) {
        break missingId;
      }

      id = R.id.result_image;
      ImageView resultImage = ViewBindings.findChildViewById(rootView, id);
      if (resultImage == null) {
        break missingId;
      }

      id = R.id.result_text;
      HypeTextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.subtitle_request;
      HypeTextView subtitleRequest = ViewBindings.findChildViewById(rootView, id);
      if (subtitleRequest == null) {
        break missingId;
      }

      id = R.id.title_request;
      HypeTextView titleRequest = ViewBindings.findChildViewById(rootView, id);
      if (titleRequest == null) {
        break missingId;
      }

      id = R.id.title_row;
      HypeTextView titleRow = ViewBindings.findChildViewById(rootView, id);
      if (titleRow == null) {
        break missingId;
      }

      // The argument order mirrors the constructor. The first argument and element are the same
      // view, and each View-typed argument would still compile if two were swapped.
      return new RequestRowLayoutBinding((ConstraintLayout) rootView, acceptRequest, amountText,
          avatar, buttonSeparator, buttonsContainer, buttonsDividerLine, containerRequest,
          deleteButtonContainer, deleteButtonDividerLine, deleteRequest, element, hyper,
          loaderPanelRequest, piuAltri, progressView, rejectRequest, requestResultContainer,
          resultImage, resultText, subtitleRequest, titleRequest, titleRow);
    }
    // Converts the failing numeric id back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that lacks a required view, instead of returning a binding with null
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
