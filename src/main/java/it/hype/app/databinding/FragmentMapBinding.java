/*
 * Wraps the fragment_map layout, whose root is a FrameLayout, in typed fields for the app bar,
 * loader, main panel and progress indicator. Both inflate overloads call bind, which finds the
 * four children in a fixed order. bind returns a complete binding or throws on the first child it
 * cannot find, so every field in a returned instance is non-null.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;

public final class FragmentMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final FrameLayout loaderView;

  @NonNull
  public final LinearLayout mainPanel;

  @NonNull
  public final CircularProgressView progressView;

  private FragmentMapBinding(@NonNull FrameLayout rootView, @NonNull HypeAppBar hypeappbar,
      @NonNull FrameLayout loaderView, @NonNull LinearLayout mainPanel,
      @NonNull CircularProgressView progressView) {
    this.rootView = rootView;
    this.hypeappbar = hypeappbar;
    this.loaderView = loaderView;
    this.mainPanel = mainPanel;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout params, so the caller must add it to a
    // parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, so callers who want it attached
    // must pass a real ViewGroup.
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A null lookup breaks out of this block, skipping the return, and reaches the code that
    // reports the id. For example, if hypeappbar and loader_view are found but main_panel is not,
    // the message names main_panel and progress_view is never looked up.
    missingId: {
      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.loader_view;
      FrameLayout loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      id = R.id.main_panel;
      LinearLayout mainPanel = ViewBindings.findChildViewById(rootView, id);
      if (mainPanel == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so the layout's top element must be one or this throws
      // ClassCastException.
      return new FragmentMapBinding((FrameLayout) rootView, hypeappbar, loaderView, mainPanel,
          progressView);
    }
    // Runs only after a break, and id then holds the first lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
