/*
 * Exposes the four children of the activity_evrovex_main layout as typed fields next to the
 * FrameLayout root. Either inflate overload creates the tree and passes it to bind. bind checks
 * container, container_popup, loader_view and progress_view in that order and builds the binding
 * only when all four are found.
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

/**
 * Binding for the evrovex main layout, a FrameLayout root with four required child views.
 */
public final class ActivityEvrovexMainBinding implements ViewBinding {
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

  private ActivityEvrovexMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull FrameLayout containerPopup, @NonNull FrameLayout loaderView,
      @NonNull CircularProgressView progressView) {
    this.rootView = rootView;
    this.container = container;
    this.containerPopup = containerPopup;
    this.loaderView = loaderView;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvrovexMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvrovexMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fixed to false so the inflater returns this layout's root; attaching, when asked for,
    // happens below and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_evrovex_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvrovexMainBinding bind(@NonNull View rootView) {
    int id;
    // Each failing check breaks out with id set to that view's ID; for example, with loader_view
    // absent the first two checks pass and the third breaks.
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

      // The cast requires the root view to be a FrameLayout, which getRoot() then returns.
      return new ActivityEvrovexMainBinding((FrameLayout) rootView, container, containerPopup,
          loaderView, progressView);
    }
    // getResourceName expands the stored ID into its package:type/name string for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
