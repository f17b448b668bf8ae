/*
 * Binds a ConstraintLayout screen holding a FrameLayout loader and a CircularProgressView. Both
 * inflate overloads end in bind, which checks the two ids in order, loader_view first, and throws
 * on the first one absent. The caller gets back typed final references, plus the root from
 * getRoot.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import it.hype.app.R;

public final class Activity3dsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout loaderView;

  @NonNull
  public final CircularProgressView progressView;

  private Activity3dsBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout loaderView,
      @NonNull CircularProgressView progressView) {
    this.rootView = rootView;
    this.loaderView = loaderView;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Activity3dsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Activity3dsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params for the root. The root is attached by addView only if
    // attachToParent is true, and a null parent then throws.
    View root = inflater.inflate(R.layout.activity_3ds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Activity3dsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      id = R.id.loader_view;
      FrameLayout loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      id = R.id.progress_view;
      // This lookup is reached only after loader_view was found, so if both views are missing the
      // error names loader_view, not progress_view.
      CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new Activity3dsBinding((ConstraintLayout) rootView, loaderView, progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
