/*
 * Binds the archived_goals_row_layout layout, a LinearLayout root holding a memo text, a
 * ProgressBar and a title text, to typed fields. bind resolves the three ids in order. The first
 * missing one ends the labelled block and produces a NullPointerException whose message carries
 * that id's resource name, so a returned binding never has a null field.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class ArchivedGoalsRowLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HypeTextView memo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final HypeTextView title;

  private ArchivedGoalsRowLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull HypeTextView memo, @NonNull ProgressBar progressBar, @NonNull HypeTextView title) {
    this.rootView = rootView;
    this.memo = memo;
    this.progressBar = progressBar;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArchivedGoalsRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArchivedGoalsRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the row root is returned. A supplied parent still lends layout
    // params, and addView attaches the root only when asked.
    View root = inflater.inflate(R.layout.archived_goals_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArchivedGoalsRowLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.memo;
      HypeTextView memo = (HypeTextView) rootView.findViewById(id);
      if (memo == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // A view under progressBar that is not a ProgressBar throws ClassCastException here instead
      // of the missing-view error.
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title;
      HypeTextView title = (HypeTextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ArchivedGoalsRowLayoutBinding((LinearLayout) rootView, memo, progressBar, title);
    }
    // Reached only through a break, with id holding the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
