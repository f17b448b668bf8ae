/*
 * Binds activity_main_navigation, a ConstraintLayout root that holds a bottom navigation bar, a
 * fragment container, and a loader with its progress indicator. bind looks up these four
 * descendants in a fixed order and builds the instance only when all are found. Otherwise it
 * throws a NullPointerException naming the first missing id. Both inflate overloads produce the
 * root and hand it to bind.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import it.hype.app.R;
import it.hype.app.components.dls.HypeBottomNavigationView;

public final class ActivityMainNavigationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeBottomNavigationView bottomNavbar;

  @NonNull
  public final FrameLayout loaderView;

  /**
   * Holds the container view only; this class binds no fragment that may be hosted inside it.
   */
  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final CircularProgressView progressView;

  private ActivityMainNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeBottomNavigationView bottomNavbar, @NonNull FrameLayout loaderView,
      @NonNull FragmentContainerView navHostFragment, @NonNull CircularProgressView progressView) {
    this.rootView = rootView;
    this.bottomNavbar = bottomNavbar;
    this.loaderView = loaderView;
    this.navHostFragment = navHostFragment;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach set to false so the returned view is the layout root that bind needs, while a given
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_main_navigation, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainNavigationBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.bottom_navbar;
      HypeBottomNavigationView bottomNavbar = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavbar == null) {
        break missingId;
      }

      id = R.id.loader_view;
      FrameLayout loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all four lookups succeed; a root of another
      // type throws ClassCastException.
      return new ActivityMainNavigationBinding((ConstraintLayout) rootView, bottomNavbar,
          loaderView, navHostFragment, progressView);
    }
    // id still refers to the lookup that returned null, so the message names the first missing
    // view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
