/*
 * Binds the choose_vehicle layout, exposing a compose view, a text view, an app bar, a
 * RecyclerView, a FrameLayout, a circular progress view and a NestedScrollView as typed fields,
 * with the ConstraintLayout root behind getRoot. The inflate overloads build the tree and hand the
 * root to bind. bind resolves all seven children by id in a fixed order and either returns a
 * binding with every field set or throws with the resource name of the first missing id. Callers
 * get references only; no view state is touched.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.components.views.HypeTextView;

public final class ChooseVehicleBinding implements ViewBinding {

  /**
   * Unlike the row bindings above, the root here has no public field of its own and is reached
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeViewBanner;

  @NonNull
  public final HypeTextView desc;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final FrameLayout loaderView;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Only stores references; every argument comes from bind after its null check.
   */
  private ChooseVehicleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeViewBanner, @NonNull HypeTextView desc,
      @NonNull HypeAppBar hypeappbar, @NonNull RecyclerView list,
      @NonNull FrameLayout loaderView, @NonNull CircularProgressView progressView,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.composeViewBanner = composeViewBanner;
    this.desc = desc;
    this.hypeappbar = hypeappbar;
    this.list = list;
    this.loaderView = loaderView;
    this.progressView = progressView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent so it can build layout params for the root, but never attaches;
    // addView below does that when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.choose_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseVehicleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    // Lookups run in the listed order, so when several views are missing only the first of them is
    // named in the exception.
    missingId: {
      id = R.id.compose_view_banner;
      ComposeView composeViewBanner = ViewBindings.findChildViewById(rootView, id);
      if (composeViewBanner == null) {
        break missingId;
      }

      id = R.id.desc;
      HypeTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.list;
      // Any view found under this id is returned as a RecyclerView; a different view type there
      // makes the assignment throw ClassCastException.
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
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

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root cast comes after all seven lookups, so a missing child is reported before a wrong
      // root type would surface as ClassCastException.
      return new ChooseVehicleBinding((ConstraintLayout) rootView, composeViewBanner, desc,
          hypeappbar, list, loaderView, progressView, scrollView);
    }
    // Example: if only scroll_view is absent, the six earlier lookups pass, id holds
    // R.id.scroll_view, and the message ends with id/scroll_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
