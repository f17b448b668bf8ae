/*
 * Binds the check_row layout: a ConstraintLayout root holding a check box and two text views, each
 * exposed as a final field. The inflate overloads create the views and delegate to bind, which
 * looks up children by id one at a time and stops at the first one absent. The root is reused as
 * the element field, so no lookup is made for it.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class CheckRowBinding implements ViewBinding {

  /**
   * Holds the same instance as element; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox check;

  @NonNull
  public final ConstraintLayout element;

  @NonNull
  public final HypeTextView text;

  @NonNull
  public final HypeTextView textWithLink;

  private CheckRowBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox check,
      @NonNull ConstraintLayout element, @NonNull HypeTextView text,
      @NonNull HypeTextView textWithLink) {
    this.rootView = rootView;
    this.check = check;
    this.element = element;
    this.text = text;
    this.textWithLink = textWithLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is detached and has no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater; when attachToParent is true the root is added
    // afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.check_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      id = R.id.check;
      CheckBox check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      // The root doubles as element; the cast throws ClassCastException when the inflated or
      // supplied root is some other view type.
      ConstraintLayout element = (ConstraintLayout) rootView;

      id = R.id.text;
      HypeTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.textWithLink;
      HypeTextView textWithLink = ViewBindings.findChildViewById(rootView, id);
      if (textWithLink == null) {
        break missingId;
      }

      return new CheckRowBinding((ConstraintLayout) rootView, check, element, text, textWithLink);
    }
    // getResourceName turns the stored id into a readable name, for example text missing after
    // check was found yields a message ending in id/text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
