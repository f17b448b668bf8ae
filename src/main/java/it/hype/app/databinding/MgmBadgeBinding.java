/*
 * Wraps the mgm_badge layout. Its ConstraintLayout root also serves as the element field,
 * alongside an ImageView and two HypeTextViews found by id. inflate builds the tree and bind
 * resolves the children, either returning the binding or throwing a NullPointerException that
 * names the first id it could not find.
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

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class MgmBadgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout element;

  @NonNull
  public final ImageView image;

  @NonNull
  public final HypeTextView title;

  @NonNull
  public final HypeTextView value;

  private MgmBadgeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout element,
      @NonNull ImageView image, @NonNull HypeTextView title, @NonNull HypeTextView value) {
    this.rootView = rootView;
    this.element = element;
    this.image = image;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MgmBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MgmBadgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false, so the parent only gives layout parameters. addView below does the
    // attaching and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mgm_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MgmBadgeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // element is the root itself rather than a child, so it needs no lookup or null check and
      // never sets id. Only image, title and value can trigger the break.
      ConstraintLayout element = (ConstraintLayout) rootView;

      id = R.id.image;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      HypeTextView title = (HypeTextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      HypeTextView value = (HypeTextView) rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      // rootView and element are passed as the same object, so getRoot() and element return one
      // view.
      return new MgmBadgeBinding((ConstraintLayout) rootView, element, image, title, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
