/*
 * Gives typed, non-null access to the CoordinatorLayout root of evrovex_movements_nav and to ten
 * views found below it, among them an app bar, a swipe-to-refresh layout, a sticky recycler view
 * and a circular progress view with its panel. Creation goes through inflate, then bind, then the
 * private constructor, and bind may also be called on its own with a view inflated elsewhere. The
 * binding holds only references: it adds no listeners and changes no view state, so the code that
 * uses it sets up the views itself.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.mvp.evrovex.movements.EvrovexStickyRecyclerView;
import it.hype.components.views.HypeTextView;

/**
 * Binds the views of the evrovex_movements_nav layout. All ten child views are required, so a layout
 * variant lacking any of them fails in bind rather than leaving a null field.
 */
public final class EvrovexMovementsNavBinding implements ViewBinding {
  /**
   * Kept private and typed as CoordinatorLayout. bind casts the given root to that type, so a root
   * of any other class fails with ClassCastException after all ten lookups have passed.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final NestedScrollView frameEmpty;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final CircularProgressView littleProgressView;

  @NonNull
  public final FrameLayout littleProgressViewPanel;

  @NonNull
  public final HypeTextView nMovimentiFuturiPanel;

  @NonNull
  public final SwipeRefreshLayout refreshView;

  @NonNull
  public final EvrovexStickyRecyclerView scrollableview;

  @NonNull
  public final HypeTextView textView16;

  private EvrovexMovementsNavBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout frame,
      @NonNull NestedScrollView frameEmpty, @NonNull HypeAppBar hypeappbar,
      @NonNull ImageView imageView13, @NonNull CircularProgressView littleProgressView,
      @NonNull FrameLayout littleProgressViewPanel, @NonNull HypeTextView nMovimentiFuturiPanel,
      @NonNull SwipeRefreshLayout refreshView, @NonNull EvrovexStickyRecyclerView scrollableview,
      @NonNull HypeTextView textView16) {
    this.rootView = rootView;
    this.frame = frame;
    this.frameEmpty = frameEmpty;
    this.hypeappbar = hypeappbar;
    this.imageView13 = imageView13;
    this.littleProgressView = littleProgressView;
    this.littleProgressViewPanel = littleProgressViewPanel;
    this.nMovimentiFuturiPanel = nMovimentiFuturiPanel;
    this.refreshView = refreshView;
    this.scrollableview = scrollableview;
    this.textView16 = textView16;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvrovexMovementsNavBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the result is detached and has no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvrovexMovementsNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, since true would make the inflater return parent
    // rather than the layout's root; parent still lends its layout params.
    View root = inflater.inflate(R.layout.evrovex_movements_nav, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvrovexMovementsNavBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first null, so if both imageView13 and textView16
    // are missing, only imageView13 is named in the exception.
    missingId: {
      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.frame_empty;
      NestedScrollView frameEmpty = ViewBindings.findChildViewById(rootView, id);
      if (frameEmpty == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.little_progress_view;
      CircularProgressView littleProgressView = ViewBindings.findChildViewById(rootView, id);
      if (littleProgressView == null) {
        break missingId;
      }

      id = R.id.little_progress_view_panel;
      FrameLayout littleProgressViewPanel = ViewBindings.findChildViewById(rootView, id);
      if (littleProgressViewPanel == null) {
        break missingId;
      }

      id = R.id.n_movimenti_futuri_panel;
      HypeTextView nMovimentiFuturiPanel = ViewBindings.findChildViewById(rootView, id);
      if (nMovimentiFuturiPanel == null) {
        break missingId;
      }

      id = R.id.refreshView;
      SwipeRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.scrollableview;
      EvrovexStickyRecyclerView scrollableview = ViewBindings.findChildViewById(rootView, id);
      if (scrollableview == null) {
        break missingId;
      }

      id = R.id.textView16;
      HypeTextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view, so every constructor argument is non-null,
      // as the @NonNull fields require.
      return new EvrovexMovementsNavBinding((CoordinatorLayout) rootView, frame, frameEmpty,
          hypeappbar, imageView13, littleProgressView, littleProgressViewPanel,
          nMovimentiFuturiPanel, refreshView, scrollableview, textView16);
    }
    // id still holds the id whose lookup failed; getResourceName turns it into package:id/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
