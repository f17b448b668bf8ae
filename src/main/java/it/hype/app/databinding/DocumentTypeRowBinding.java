/*
 * Binds the document_type_row layout: a ConstraintLayout root, also exposed as itemView,
 * containing a RadioButton, a HypeTextView and a separator view. inflate creates the row,
 * optionally attaches it to a parent, and passes it to bind. bind checks radioButton, separator
 * and text in that order and throws, naming the first one missing. Every field of a returned
 * binding refers to a view that was found.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class DocumentTypeRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, set from the cast of the root in bind.
   */
  @NonNull
  public final ConstraintLayout itemView;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final View separator;

  @NonNull
  public final HypeTextView text;

  private DocumentTypeRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemView, @NonNull RadioButton radioButton,
      @NonNull View separator, @NonNull HypeTextView text) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.radioButton = radioButton;
    this.separator = separator;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentTypeRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentTypeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters here; the view joins it only through the
    // addView below.
    View root = inflater.inflate(R.layout.document_type_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentTypeRowBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      ConstraintLayout itemView = (ConstraintLayout) rootView;

      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // text is checked last. A layout missing both separator and text makes the exception name
      // separator, because the search stops at the first null.
      id = R.id.text;
      HypeTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new DocumentTypeRowBinding((ConstraintLayout) rootView, itemView, radioButton,
          separator, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
