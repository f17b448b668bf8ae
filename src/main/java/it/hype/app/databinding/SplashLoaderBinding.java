/*
 * Binds the splash_loader layout, holding a ConstraintLayout root, an ImageView logo and a
 * CircularProgressView from an external library. bind looks up logo first and progress_view
 * second. Either inflate overload returns only after both views are found.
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

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import it.hype.app.R;

public final class SplashLoaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final CircularProgressView progressView;

  private SplashLoaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView logo,
      @NonNull CircularProgressView progressView) {
    this.rootView = rootView;
    this.logo = logo;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attaching, if requested, is the explicit addView
    // that follows, and it fails when parent is null.
    View root = inflater.inflate(R.layout.splash_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashLoaderBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.progress_view;
      // findChildViewById is generic, so the result is assigned as CircularProgressView without a
      // written cast. A view with this id of another type throws ClassCastException at this
      // assignment.
      CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      return new SplashLoaderBinding((ConstraintLayout) rootView, logo, progressView);
    }
    // Here id is either logo or progress_view, whichever was searched last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
