/*
 * Wraps the check_row_16 layout so callers reach its check box, two text views and separator
 * through typed fields instead of repeated lookups. Either inflate method builds the view tree and
 * passes its root to bind, which resolves each child by id in a fixed order and throws naming the
 * first id it cannot find. The root ConstraintLayout is stored twice, as the private rootView
 * returned by getRoot and as the public element field.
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

public final class CheckRow16Binding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox check;

  @NonNull
  public final ConstraintLayout element;

  @NonNull
  public final View separator;

  @NonNull
  public final HypeTextView text;

  @NonNull
  public final HypeTextView textWithLink;

  private CheckRow16Binding(@NonNull ConstraintLayout rootView, @NonNull CheckBox check,
      @NonNull ConstraintLayout element, @NonNull View separator, @NonNull HypeTextView text,
      @NonNull HypeTextView textWithLink) {
    this.rootView = rootView;
    this.check = check;
    this.element = element;
    this.separator = separator;
    this.text = text;
    this.textWithLink = textWithLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckRow16Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container, so the caller must
    // attach it and size it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckRow16Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for the root; attaching is
    // done by hand just below, so passing true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.check_row_16, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckRow16Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      id = R.id.check;
      CheckBox check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      // Not looked up: element is the root itself, and this cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      ConstraintLayout element = (ConstraintLayout) rootView;

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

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

      return new CheckRow16Binding((ConstraintLayout) rootView, check, element, separator, text,
          textWithLink);
    }
    // Example: if check and separator are found but text is not, id still holds R.id.text, so the
    // exception message ends with id/text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
