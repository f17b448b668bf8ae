/*
 * Binds a row for an expired goal: a LinearLayout root holding a memo text, a progress bar and a
 * title. inflate hands the new view to bind, which looks up the three children in turn. It gives
 * up at the first absent one with a NullPointerException that names that view's resource.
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

public final class ExpiredGoalsRowLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HypeTextView memo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final HypeTextView title;

  private ExpiredGoalsRowLayoutBinding(@NonNull LinearLayout rootView, @NonNull HypeTextView memo,
      @NonNull ProgressBar progressBar, @NonNull HypeTextView title) {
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
  public static ExpiredGoalsRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so no layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpiredGoalsRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params and addView does the attaching, so with
    // attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.expired_goals_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpiredGoalsRowLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A break leaves id set to the view that is missing. For example, if progressBar is absent, id
    // holds R.id.progressBar and title is never looked up.
    missingId: {
      id = R.id.memo;
      HypeTextView memo = rootView.findViewById(id);
      if (memo == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title;
      HypeTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ExpiredGoalsRowLayoutBinding((LinearLayout) rootView, memo, progressBar, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
