/*
 * Binds the fragment_movement_from_stats layout, a ConstraintLayout, to fields for a loader, a
 * list, a progress indicator, a title and an included toolbar. inflate goes through bind, which
 * looks up the children in order and wraps the toolbar's view in its own binding through
 * ToolbarDefaultTrasparentBinding.bind. bind returns the finished holder or throws a
 * NullPointerException naming the first child it could not find.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class FragmentMovementFromStatsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout loaderView;

  @NonNull
  public final RecyclerView movementList;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final HypeTextView titlePage;

  /**
   * Holds the toolbar's own binding rather than its View, so its children are reached through that
   * object.
   */
  @NonNull
  public final ToolbarDefaultTrasparentBinding toolbarActionbar;

  private FragmentMovementFromStatsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout loaderView, @NonNull RecyclerView movementList,
      @NonNull CircularProgressView progressView, @NonNull HypeTextView titlePage,
      @NonNull ToolbarDefaultTrasparentBinding toolbarActionbar) {
    this.rootView = rootView;
    this.loaderView = loaderView;
    this.movementList = movementList;
    this.progressView = progressView;
    this.titlePage = titlePage;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMovementFromStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMovementFromStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_movement_from_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMovementFromStatsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each lookup sets id before searching, so a break leaves the missing view's id for the
    // message. If loader_view and movement_list are found but progress_view is not, the error
    // names progress_view and the rest are skipped.
    missingId: {
      id = R.id.loader_view;
      FrameLayout loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      id = R.id.movement_list;
      RecyclerView movementList = ViewBindings.findChildViewById(rootView, id);
      if (movementList == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.title_page;
      HypeTextView titlePage = ViewBindings.findChildViewById(rootView, id);
      if (titlePage == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      // The included toolbar is found as a plain View, since only its presence is checked here.
      View toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }
      // This runs after the null check, so the toolbar's bind always gets a non-null view. Any
      // exception it throws passes straight out and does not reach the missing-id message below.
      ToolbarDefaultTrasparentBinding binding_toolbarActionbar = ToolbarDefaultTrasparentBinding.bind(toolbarActionbar);

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new FragmentMovementFromStatsBinding((ConstraintLayout) rootView, loaderView,
          movementList, progressView, titlePage, binding_toolbarActionbar);
    }
    // Reached only after a break, so the name is always that of a view this method looked up
    // itself.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
