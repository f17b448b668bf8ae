/*
 * Wraps the mgm_row layout: a ConstraintLayout root with two ImageViews, a separator View and a
 * HypeTextView title, all found by id. inflate builds the tree and passes it to bind. bind returns
 * the binding only once every child exists, and otherwise throws naming the missing id.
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

public final class MgmRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView circle;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View separator;

  @NonNull
  public final HypeTextView title;

  private MgmRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView circle,
      @NonNull ImageView icon, @NonNull View separator, @NonNull HypeTextView title) {
    this.rootView = rootView;
    this.circle = circle;
    this.icon = icon;
    this.separator = separator;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MgmRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MgmRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout parameters. addView attaches the row when attachToParent is
    // true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.mgm_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MgmRowBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so the exception after the block reports the first absent child
    // in the order circle, icon, separator, title.
    int id;
    missingId: {
      id = R.id.circle;
      ImageView circle = (ImageView) rootView.findViewById(id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.separator;
      // There is no cast here, so a view of any type with this id is accepted as the separator.
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.title;
      HypeTextView title = (HypeTextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here.
      return new MgmRowBinding((ConstraintLayout) rootView, circle, icon, separator, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
