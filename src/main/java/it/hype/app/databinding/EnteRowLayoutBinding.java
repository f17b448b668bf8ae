/*
 * Gives typed access to the ente_row_layout view tree. The root ConstraintLayout is exposed as
 * element, with two required text views found under the IDs field and field_label. inflate builds
 * the tree and passes the root to bind. bind casts the root, looks up both children in order, and
 * throws NullPointerException naming the first one missing, so a returned binding has both text
 * views set.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class EnteRowLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * element is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout element;

  @NonNull
  public final HypeTextView field;

  @NonNull
  public final HypeTextView fieldLabel;

  private EnteRowLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout element, @NonNull HypeTextView field,
      @NonNull HypeTextView fieldLabel) {
    this.rootView = rootView;
    this.element = element;
    this.field = field;
    this.fieldLabel = fieldLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnteRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnteRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the parent's layout params. addView attaches the view only
    // when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.ente_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnteRowLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout fails here with ClassCastException, before either
      // text view is checked.
      ConstraintLayout element = (ConstraintLayout) rootView;

      id = R.id.field;
      HypeTextView field = ViewBindings.findChildViewById(rootView, id);
      if (field == null) {
        break missingId;
      }

      // field is checked first. If only field_label is absent, id is R.id.field_label at the
      // break, and the message names it.
      id = R.id.field_label;
      HypeTextView fieldLabel = ViewBindings.findChildViewById(rootView, id);
      if (fieldLabel == null) {
        break missingId;
      }

      return new EnteRowLayoutBinding((ConstraintLayout) rootView, element, field, fieldLabel);
    }
    // getResourceName turns the failing ID into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
