/*
 * Gives typed access to the emptystate_mmh view tree. The root ConstraintLayout is exposed as
 * element, next to an image and two text views found under the IDs image, subtitle and title.
 * inflate builds the tree and passes the root to bind. bind checks the children in that order and
 * either returns a binding with every field non-null or throws NullPointerException naming the
 * first child it could not find.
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

public final class EmptystateMmhBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * element is the root view itself, the same object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout element;

  @NonNull
  public final ImageView image;

  @NonNull
  public final HypeTextView subtitle;

  @NonNull
  public final HypeTextView title;

  private EmptystateMmhBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout element, @NonNull ImageView image, @NonNull HypeTextView subtitle,
      @NonNull HypeTextView title) {
    this.rootView = rootView;
    this.element = element;
    this.image = image;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptystateMmhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptystateMmhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. Attaching is done by addView, which
    // throws NullPointerException if a null parent comes with attachToParent true.
    View root = inflater.inflate(R.layout.emptystate_mmh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptystateMmhBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // The root is cast before the lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException first.
      ConstraintLayout element = (ConstraintLayout) rootView;

      // For example, if image is found but subtitle is missing, id is R.id.subtitle at the break,
      // and title is never looked up.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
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

      return new EmptystateMmhBinding((ConstraintLayout) rootView, element, image, subtitle, title);
    }
    // Maps the integer ID that failed to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
