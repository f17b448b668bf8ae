/*
 * Wraps dashboard_andamento_row, whose ConstraintLayout root is exposed both as the root and as
 * element, together with an image and two text views, title and value. inflate builds the tree and
 * calls bind. bind takes element straight from the root and finds image, title and value by ID in
 * that order, throwing a NullPointerException with the resource name of the first one missing.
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

public final class DashboardAndamentoRowBinding implements ViewBinding {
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

  private DashboardAndamentoRowBinding(@NonNull ConstraintLayout rootView,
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
  public static DashboardAndamentoRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardAndamentoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dashboard_andamento_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardAndamentoRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // element needs no lookup and sets no id, so a break can only happen after id holds one of
      // the three later IDs. The message therefore always names image, title or value. A root that
      // is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout element = (ConstraintLayout) rootView;

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      HypeTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      HypeTextView value = rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      // The same object is passed twice, as rootView and as element, so both fields refer to one
      // view.
      return new DashboardAndamentoRowBinding((ConstraintLayout) rootView, element, image, title,
          value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
