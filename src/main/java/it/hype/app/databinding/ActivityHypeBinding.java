/*
 * Binds activity_hype, whose FrameLayout root doubles as the slide pane, to typed fields for its
 * content containers and loading indicator. bind looks up four descendants in a fixed order,
 * reuses the root for slidePane, and only then builds the instance. The first missing descendant
 * stops it with a NullPointerException naming that id. Both inflate overloads end in bind.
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

public final class ActivityHypeBinding implements ViewBinding {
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
   * Same object as rootView, so anything done through either field affects the one root view.
   */
  @NonNull
  public final FrameLayout slidePane;

  private ActivityHypeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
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
  public static ActivityHypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach set to false keeps the returned view the layout root; a given parent still shapes the
    // generated layout params.
    View root = inflater.inflate(R.layout.activity_hype, parent, false);
    // parent must be non-null on this path, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHypeBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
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

      // The root is reused because findChildViewById searches only below the root and would never
      // match an id set on the root itself.
      FrameLayout slidePane = (FrameLayout) rootView;

      // Both casts act on the same view and run after all lookups have passed; a root that is not
      // a FrameLayout throws ClassCastException here.
      return new ActivityHypeBinding((FrameLayout) rootView, container, containerPopup, loaderView,
          progressView, slidePane);
    }
    // id holds the resource id of the lookup that failed; getResourceName turns it into
    // package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
