/*
 * Inflates or wraps new_walkthrough_step, whose root is a RelativeLayout holding a MaterialButton,
 * a ConstraintLayout, an ImageView and two text views. The inflate overloads create the view tree
 * and pass it to bind. bind resolves the five children by id and builds the binding only when none
 * is missing. Callers reach the root through getRoot and the children through the public final
 * fields.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class NewWalkthroughStepBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final ImageView imageViewBackground;

  @NonNull
  public final HypeTextView textViewDescription;

  @NonNull
  public final HypeTextView textViewTitle;

  /**
   * Only bind calls this, once every lookup has returned non-null. textViewDescription and
   * textViewTitle share a type, so their order in the call must match these parameters or the
   * fields get crossed.
   */
  private NewWalkthroughStepBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton button, @NonNull ConstraintLayout containerView,
      @NonNull ImageView imageViewBackground, @NonNull HypeTextView textViewDescription,
      @NonNull HypeTextView textViewTitle) {
    this.rootView = rootView;
    this.button = button;
    this.containerView = containerView;
    this.imageViewBackground = imageViewBackground;
    this.textViewDescription = textViewDescription;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewWalkthroughStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewWalkthroughStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached. When attachToParent is true, addView appends it as the
    // parent's last child, and a null parent then fails with NullPointerException.
    View root = inflater.inflate(R.layout.new_walkthrough_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewWalkthroughStepBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids are checked in alphabetical order of their names. A layout missing both button and
    // text_view_title reports only button.
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.container_view;
      ConstraintLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.image_view_background;
      ImageView imageViewBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackground == null) {
        break missingId;
      }

      id = R.id.text_view_description;
      HypeTextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      HypeTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. If bind is handed another view type, it throws
      // ClassCastException only after all lookups succeed.
      return new NewWalkthroughStepBinding((RelativeLayout) rootView, button, containerView,
          imageViewBackground, textViewDescription, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
