/*
 * Binds the fragment_mmh_web_view layout, a ConstraintLayout with an app bar, a progress indicator
 * and a HypeWebView, to typed fields. inflate delegates to bind, which looks up the three children
 * in order. bind returns a complete holder or throws a NullPointerException naming the first view
 * it could not find.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import it.hype.app.R;
import it.hype.app.components.HypeWebView;
import it.hype.app.components.dls.HypeAppBar;

public final class FragmentMmhWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final HypeWebView webView;

  private FragmentMmhWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeAppBar hypeappbar, @NonNull CircularProgressView progressView,
      @NonNull HypeWebView webView) {
    this.rootView = rootView;
    this.hypeappbar = hypeappbar;
    this.progressView = progressView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMmhWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMmhWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is a separate step below that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_mmh_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMmhWebViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in order, and the first null breaks out. If hypeappbar is present but
    // progress_view is not, the error names progress_view and webView is never searched.
    missingId: {
      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // This id is written webView, unlike the underscore ids above, so the layout must use
      // exactly that name.
      id = R.id.webView;
      HypeWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new FragmentMmhWebViewBinding((ConstraintLayout) rootView, hypeappbar, progressView,
          webView);
    }
    // Runs only on the failure path, turning the stored id into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
