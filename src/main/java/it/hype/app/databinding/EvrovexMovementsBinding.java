/*
 * Builds an object holding the evrovex_movements root and its child views from either an inflated
 * layout or an existing view tree. Both inflate overloads inflate the layout detached, add it to
 * the parent only when attachToParent is true, and then delegate to bind. bind runs the lookups
 * one id at a time inside a labelled block, writing the current id to a local before each lookup.
 * A null result breaks out to code that turns that id into its resource name and throws a
 * NullPointerException. Only after every lookup succeeds is the root cast and the constructor
 * called, so a partly built instance never escapes. All fields hold the views directly, with no
 * nested bindings.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import it.hype.app.R;
import it.hype.app.mvp.evrovex.movements.EvrovexStickyRecyclerView;
import it.hype.components.views.HypeTextView;

/**
 * Holds typed references to the views of the evrovex_movements layout, looked up once in bind. All
 * thirteen are required, and the root must be a CoordinatorLayout.
 */
public final class EvrovexMovementsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final HypeTextView balance;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final NestedScrollView frameEmpty;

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

  /**
   * This is the app's own EvrovexStickyRecyclerView rather than a library RecyclerView, so the
   * layout must declare that class under scrollableview.
   */
  @NonNull
  public final EvrovexStickyRecyclerView scrollableview;

  @NonNull
  public final HypeTextView textView16;

  /**
   * toolbar2 and toolbarActionbar are two separate Toolbar views with distinct ids, and bind
   * requires both.
   */
  @NonNull
  public final Toolbar toolbar2;

  @NonNull
  public final Toolbar toolbarActionbar;

  private EvrovexMovementsBinding(@NonNull CoordinatorLayout rootView, @NonNull HypeTextView balance,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull FrameLayout frame,
      @NonNull NestedScrollView frameEmpty, @NonNull ImageView imageView13,
      @NonNull CircularProgressView littleProgressView,
      @NonNull FrameLayout littleProgressViewPanel, @NonNull HypeTextView nMovimentiFuturiPanel,
      @NonNull SwipeRefreshLayout refreshView, @NonNull EvrovexStickyRecyclerView scrollableview,
      @NonNull HypeTextView textView16, @NonNull Toolbar toolbar2,
      @NonNull Toolbar toolbarActionbar) {
    this.rootView = rootView;
    this.balance = balance;
    this.collapsingToolbar = collapsingToolbar;
    this.frame = frame;
    this.frameEmpty = frameEmpty;
    this.imageView13 = imageView13;
    this.littleProgressView = littleProgressView;
    this.littleProgressViewPanel = littleProgressViewPanel;
    this.nMovimentiFuturiPanel = nMovimentiFuturiPanel;
    this.refreshView = refreshView;
    this.scrollableview = scrollableview;
    this.textView16 = textView16;
    this.toolbar2 = toolbar2;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvrovexMovementsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root has no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvrovexMovementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the CoordinatorLayout root rather than the parent.
    // A non-null parent still shapes its layout params.
    View root = inflater.inflate(R.layout.evrovex_movements, parent, false);
    // A true flag with a null parent throws NullPointerException at addView before any binding
    // happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvrovexMovementsBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the id of the view that was not found.
    int id;
    // The lookup order decides the error message: if balance and toolbar2 are both missing, the
    // first break happens at balance, and only balance is named.
    missingId: {
      id = R.id.balance;
      // findChildViewById is generic, so its result is cast to the declared type of each local. A
      // null result means no view with that id exists under rootView.
      HypeTextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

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
      // The assignment casts to EvrovexStickyRecyclerView. If the layout declares another class
      // under this id, it throws ClassCastException rather than returning null.
      EvrovexStickyRecyclerView scrollableview = ViewBindings.findChildViewById(rootView, id);
      if (scrollableview == null) {
        break missingId;
      }

      id = R.id.textView16;
      HypeTextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.toolbar2;
      Toolbar toolbar2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar2 == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      Toolbar toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups return non-null. The cast throws ClassCastException
      // if the layout root is not a CoordinatorLayout.
      return new EvrovexMovementsBinding((CoordinatorLayout) rootView, balance, collapsingToolbar,
          frame, frameEmpty, imageView13, littleProgressView, littleProgressViewPanel,
          nMovimentiFuturiPanel, refreshView, scrollableview, textView16, toolbar2, toolbarActionbar
          );
    }
    // getResourceName gives the id's package:type/entry name, which makes the failing view
    // identifiable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported through NullPointerException with the resource name attached,
    // rather than returning a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
