/*
 * Binds the check_row_h66 layout, giving typed access to its check box and two text views plus the
 * ConstraintLayout root, which also fills the element field. inflate creates the tree and calls
 * bind; bind checks the three children in order and throws with the resource name of the first
 * missing one. Nothing is changed on the views themselves, only references are kept.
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

public final class CheckRowH66Binding implements ViewBinding {

  /**
   * Shared with element; bind hands the one root view to both.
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

  private CheckRowH66Binding(@NonNull ConstraintLayout rootView, @NonNull CheckBox check,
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
  public static CheckRowH66Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckRowH66Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the root take layout params from that
    // container; the manual addView that follows needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.check_row_h66, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckRowH66Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      id = R.id.check;
      CheckBox check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      // Element needs no id: it is the root cast to ConstraintLayout, and a root of another type
      // makes the cast throw.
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

      // Reached only when all three lookups returned non-null, so every field of the binding is
      // set.
      return new CheckRowH66Binding((ConstraintLayout) rootView, check, element, text, textWithLink);
    }
    // The id left in place is the one that failed; for instance, with check and text present but
    // textWithLink absent, the message ends in id/textWithLink.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
