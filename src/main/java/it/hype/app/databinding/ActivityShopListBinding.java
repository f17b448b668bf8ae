/*
 * Binds the activity_shop_list layout, with a RelativeLayout root, to typed fields for three
 * FrameLayout containers, a progress indicator, a title text and the root itself. inflate produces
 * the tree and hands it to bind. bind resolves each required child by ID and returns a binding
 * only when all are present. Otherwise it raises an error naming the missing view.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class ActivityShopListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout containerPopup;

  @NonNull
  public final FrameLayout loaderView;

  @NonNull
  public final CircularProgressView progressView;

  /**
   * This field holds the root view, not a child: bind assigns the RelativeLayout root to both
   * rootView and slidePane.
   */
  @NonNull
  public final RelativeLayout slidePane;

  @NonNull
  public final HypeTextView titlePage;

  private ActivityShopListBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout container,
      @NonNull FrameLayout containerPopup, @NonNull FrameLayout loaderView,
      @NonNull CircularProgressView progressView, @NonNull RelativeLayout slidePane,
      @NonNull HypeTextView titlePage) {
    this.rootView = rootView;
    this.container = container;
    this.containerPopup = containerPopup;
    this.loaderView = loaderView;
    this.progressView = progressView;
    this.slidePane = slidePane;
    this.titlePage = titlePage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so root is the layout's own view and not parent. Attaching,
    // when asked for, happens by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_shop_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopListBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in order container, container_popup, loader_view, progress_view,
    // title_page. The first null result breaks here with id holding that view's ID.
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

      // No lookup happens here, so id is not changed. If the root is not a RelativeLayout, this
      // cast throws ClassCastException before title_page is even checked.
      RelativeLayout slidePane = (RelativeLayout) rootView;

      id = R.id.title_page;
      HypeTextView titlePage = ViewBindings.findChildViewById(rootView, id);
      if (titlePage == null) {
        break missingId;
      }

      return new ActivityShopListBinding((RelativeLayout) rootView, container, containerPopup,
          loaderView, progressView, slidePane, titlePage);
    }
    // The numeric ID left by the failed lookup is converted to its resource name to build the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
