/*
 * Binds month_invited_layout: a ConstraintLayout root, exposed as element, holding one required
 * HypeTextView with the data ID. inflate builds the tree and passes it to bind. bind throws naming
 * the data ID if that child is absent.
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

public final class MonthInvitedLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeTextView data;

  /**
   * This is the root view itself, so element and getRoot() are the same object.
   */
  @NonNull
  public final ConstraintLayout element;

  private MonthInvitedLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull HypeTextView data,
      @NonNull ConstraintLayout element) {
    this.rootView = rootView;
    this.data = data;
    this.element = element;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonthInvitedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonthInvitedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is added to it below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.month_invited_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonthInvitedLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike the other element-as-root bindings in this package, this lookup runs before the
      // root cast. A layout missing data reports the missing ID even if its root has the wrong
      // type.
      id = R.id.data;
      HypeTextView data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      // This runs only after data is found. A root that is not a ConstraintLayout throws a
      // ClassCastException here.
      ConstraintLayout element = (ConstraintLayout) rootView;

      return new MonthInvitedLayoutBinding((ConstraintLayout) rootView, data, element);
    }
    // id can only hold R.id.data at this point, since that is the single lookup that can break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
