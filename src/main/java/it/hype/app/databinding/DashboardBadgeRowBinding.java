/*
 * Binds the dashboard_badge_row layout, a ConstraintLayout root holding an image and two text
 * views, to final public fields. inflate produces the root and hands it to bind. bind takes the
 * root itself as element, then finds image, title and value by id in that order. The first of
 * those three not found stops binding with a NullPointerException naming its resource id, so no
 * partly filled binding is returned.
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

public final class DashboardBadgeRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, exposed a second time under this name; getRoot and element return the same
   * object.
   */
  @NonNull
  public final ConstraintLayout element;

  @NonNull
  public final ImageView image;

  @NonNull
  public final HypeTextView title;

  @NonNull
  public final HypeTextView value;

  private DashboardBadgeRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout element, @NonNull ImageView image, @NonNull HypeTextView title,
      @NonNull HypeTextView value) {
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
  public static DashboardBadgeRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardBadgeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the row root. When attachToParent is true,
    // the parent receives the root below and must then be non-null.
    View root = inflater.inflate(R.layout.dashboard_badge_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardBadgeRowBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // No lookup runs for element, so id is still unassigned here. Java accepts this because
      // every break follows an id assignment.
      ConstraintLayout element = (ConstraintLayout) rootView;

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      HypeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      HypeTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new DashboardBadgeRowBinding((ConstraintLayout) rootView, element, image, title,
          value);
    }
    // Example: image is found but title is not, so id is R.id.title and the message ends with the
    // resource name of title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
