/*
 * Wraps the fragment_credit_boost layout, a root FrameLayout holding a loader container and a
 * circular progress indicator. inflate delegates to bind, which looks up those two children by id
 * and reuses the root itself as the slide pane.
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

public final class FragmentCreditBoostBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout loaderView;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final FrameLayout slidePane;

  private FragmentCreditBoostBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout loaderView,
      @NonNull CircularProgressView progressView, @NonNull FrameLayout slidePane) {
    this.rootView = rootView;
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
  public static FragmentCreditBoostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreditBoostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root. Attaching is done by addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_credit_boost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreditBoostBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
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

      // The pane is the root itself, so it needs no lookup and cannot be missing.
      // findChildViewById would not match the root anyway.
      FrameLayout slidePane = (FrameLayout) rootView;

      return new FragmentCreditBoostBinding((FrameLayout) rootView, loaderView, progressView,
          slidePane);
    }
    // id names whichever of loader_view or progress_view was checked last; loader_view is checked
    // first, so it is the one named when both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
