/*
 * Holds typed references to the five required views of start_get_documents_activity_layout2
 * (closeAction, imageView6, message, proseguiButton and title) under a ConstraintLayout root. The
 * inflate overloads build the tree and pass it to bind. bind looks up each child by ID in a fixed
 * order and throws if any is absent.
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
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

public final class StartGetDocumentsActivityLayout2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeTextView closeAction;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final HypeTextView message;

  @NonNull
  public final HypeButton proseguiButton;

  @NonNull
  public final HypeTextView title;

  /**
   * Only bind calls this, after confirming that every argument is non-null.
   */
  private StartGetDocumentsActivityLayout2Binding(@NonNull ConstraintLayout rootView,
      @NonNull HypeTextView closeAction, @NonNull ImageView imageView6,
      @NonNull HypeTextView message, @NonNull HypeButton proseguiButton,
      @NonNull HypeTextView title) {
    this.rootView = rootView;
    this.closeAction = closeAction;
    this.imageView6 = imageView6;
    this.message = message;
    this.proseguiButton = proseguiButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StartGetDocumentsActivityLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is free-standing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StartGetDocumentsActivityLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, and parent supplies layout parameters only. The
    // addView below attaches on request, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.start_get_documents_activity_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartGetDocumentsActivityLayout2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break skips the return and falls through to the error path with id still set to the view
    // that was not found. The search stops at the first absent ID, so any later missing IDs are
    // not reported.
    missingId: {
      id = R.id.close_action;
      HypeTextView closeAction = ViewBindings.findChildViewById(rootView, id);
      if (closeAction == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.message;
      HypeTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.prosegui_button;
      HypeButton proseguiButton = ViewBindings.findChildViewById(rootView, id);
      if (proseguiButton == null) {
        break missingId;
      }

      id = R.id.title;
      HypeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Fails with ClassCastException if the inflated root is not a ConstraintLayout.
      return new StartGetDocumentsActivityLayout2Binding((ConstraintLayout) rootView, closeAction,
          imageView6, message, proseguiButton, title);
    }
    // The message carries the resource name of the missing ID, looked up through the Resources of
    // the root view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
