/*
 * Gives typed access to the emptystate_linked view tree. The root ConstraintLayout is exposed as
 * element, together with one required HypeEmptyStateView found under the ID element_empty. inflate
 * builds the tree and passes it to bind. bind returns a binding only when that child is found, and
 * otherwise throws NullPointerException naming its resource.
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
import it.hype.app.components.dls.HypeEmptyStateView;

public final class EmptystateLinkedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * element and rootView refer to the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout element;

  @NonNull
  public final HypeEmptyStateView elementEmpty;

  private EmptystateLinkedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout element, @NonNull HypeEmptyStateView elementEmpty) {
    this.rootView = rootView;
    this.element = element;
    this.elementEmpty = elementEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptystateLinkedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptystateLinkedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps attaching in this method. A true
    // attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.emptystate_linked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptystateLinkedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Casting first means a root of another type fails with ClassCastException before the child
      // lookup.
      ConstraintLayout element = (ConstraintLayout) rootView;

      id = R.id.element_empty;
      HypeEmptyStateView elementEmpty = ViewBindings.findChildViewById(rootView, id);
      if (elementEmpty == null) {
        break missingId;
      }

      return new EmptystateLinkedBinding((ConstraintLayout) rootView, element, elementEmpty);
    }
    // There is only one lookup, so whenever this line runs, id is R.id.element_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
