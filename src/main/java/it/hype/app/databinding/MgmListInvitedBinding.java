/*
 * Wraps the mgm_list_invited layout: a ConstraintLayout root with a HypeAppBar, a RecyclerView, a
 * FrameLayout loader, a CircularProgressView and a SwipeRefreshLayout, each found by id. inflate
 * creates the tree and bind fills the typed fields in one pass, so callers reach every view
 * without further lookups. bind either returns with all five fields set or throws.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;

public final class MgmListInvitedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final RecyclerView listInvited;

  @NonNull
  public final FrameLayout loaderView;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private; only bind calls it, with all five children already checked non-null.
   */
  private MgmListInvitedBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeAppBar hypeappbar, @NonNull RecyclerView listInvited,
      @NonNull FrameLayout loaderView, @NonNull CircularProgressView progressView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.hypeappbar = hypeappbar;
    this.listInvited = listInvited;
    this.loaderView = loaderView;
    this.progressView = progressView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MgmListInvitedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MgmListInvitedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only contributes layout parameters. The view is
    // attached by addView when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.mgm_list_invited, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MgmListInvitedBinding bind(@NonNull View rootView) {
    // Assigned before each of the five lookups, in the order hypeappbar, list_invited,
    // loader_view, progress_view, swipeRefreshLayout, so a break leaves the first missing id. If
    // loader_view is absent, the message names it and the later two views are never searched.
    int id;
    missingId: {
      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = (HypeAppBar) rootView.findViewById(id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.list_invited;
      RecyclerView listInvited = (RecyclerView) rootView.findViewById(id);
      if (listInvited == null) {
        break missingId;
      }

      id = R.id.loader_view;
      FrameLayout loaderView = (FrameLayout) rootView.findViewById(id);
      if (loaderView == null) {
        break missingId;
      }

      id = R.id.progress_view;
      // The cast needs the view under progress_view to be a CircularProgressView; any other type
      // throws ClassCastException.
      CircularProgressView progressView = (CircularProgressView) rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new MgmListInvitedBinding((ConstraintLayout) rootView, hypeappbar, listInvited,
          loaderView, progressView, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
