/*
 * Gives typed, non-null access to the fragment_movement_by_goal layout: a goal panel, a
 * RecyclerView, a ProgressBar, a CircularProgressView, a title and an included toolbar. inflate
 * creates the tree and passes it to bind; bind may also be used on a tree that already exists.
 * bind resolves the six ids in a fixed order, throwing for the first one it cannot find, so a
 * returned object always has every field set.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class FragmentMovementByGoalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Container of the goal section, looked up as a LinearLayout inside the root of the same type.
   */
  @NonNull
  public final LinearLayout goalPanel;

  @NonNull
  public final RecyclerView list;

  /**
   * Both progressBar and progressView are required, so the layout must define both ids even if
   * only one is shown at a time.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final HypeTextView title;

  @NonNull
  public final ToolbarDefaultTrasparentBinding toolbarActionbar;

  private FragmentMovementByGoalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout goalPanel, @NonNull RecyclerView list,
      @NonNull ProgressBar progressBar, @NonNull CircularProgressView progressView,
      @NonNull HypeTextView title, @NonNull ToolbarDefaultTrasparentBinding toolbarActionbar) {
    this.rootView = rootView;
    this.goalPanel = goalPanel;
    this.list = list;
    this.progressBar = progressBar;
    this.progressView = progressView;
    this.title = title;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMovementByGoalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMovementByGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the layout's root, which bind then casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.fragment_movement_by_goal, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMovementByGoalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order is goal_panel, list, progressBar, progress_view, title, toolbar_actionbar; a
    // missing view is reported only if every earlier one was found.
    missingId: {
      id = R.id.goal_panel;
      LinearLayout goalPanel = rootView.findViewById(id);
      if (goalPanel == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CircularProgressView progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.title;
      HypeTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      View toolbarActionbar = rootView.findViewById(id);
      if (toolbarActionbar == null) {
        break missingId;
      }
      // The toolbar is an included layout, so it is found as a View and turned into its own
      // binding rather than cast.
      ToolbarDefaultTrasparentBinding binding_toolbarActionbar = ToolbarDefaultTrasparentBinding.bind(toolbarActionbar);

      // Fails with ClassCastException if the root of the tree is not a LinearLayout.
      return new FragmentMovementByGoalBinding((LinearLayout) rootView, goalPanel, list,
          progressBar, progressView, title, binding_toolbarActionbar);
    }
    // Example: with goal_panel and list present but progressBar missing, id is R.id.progressBar
    // when the block is left, and the message carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
