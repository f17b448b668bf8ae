/*
 * Wraps the activity_no_toolbar layout in one object that holds typed references to its root
 * FrameLayout and four required children. Callers either use inflate, which builds the view tree
 * and passes it to bind, or call bind on a tree they inflated themselves. bind looks up each child
 * by ID and stops at the first one that is absent. The fields are final and set once, so they
 * always point at the views found when bind ran.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import it.hype.app.R;

public final class ActivityNoToolbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout containerPopup;

  @NonNull
  public final FrameLayout loaderView;

  @NonNull
  public final CircularProgressView progressView;

  /**
   * This is not a separate child: bind fills it with the root view itself, so slidePane and
   * getRoot return the same FrameLayout.
   */
  @NonNull
  public final FrameLayout slidePane;

  private ActivityNoToolbarBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull FrameLayout containerPopup, @NonNull FrameLayout loaderView,
      @NonNull CircularProgressView progressView, @NonNull FrameLayout slidePane) {
    this.rootView = rootView;
    this.container = container;
    this.containerPopup = containerPopup;
    this.loaderView = loaderView;
    this.progressView = progressView;
    this.slidePane = slidePane;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when attaching is wanted. LayoutInflater
    // returns the parent, not the new view, when it attaches, so adding the view by hand keeps
    // root pointing at the layout's own top view. With attachToParent true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_no_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoToolbarBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block while id still holds the ID that was not found. The
    // code after the block uses it to name the view; for example, if container_popup is absent,
    // the exception names that entry.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.container_popup;
      FrameLayout containerPopup = ViewBindings.findChildViewById(rootView, id);
      if (containerPopup == null) {
        break missingId;
      }

      id = R.id.loader_view;
      FrameLayout loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // This cast and the one in the constructor call throw ClassCastException if the root is not
      // a FrameLayout.
      FrameLayout slidePane = (FrameLayout) rootView;

      return new ActivityNoToolbarBinding((FrameLayout) rootView, container, containerPopup,
          loaderView, progressView, slidePane);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
