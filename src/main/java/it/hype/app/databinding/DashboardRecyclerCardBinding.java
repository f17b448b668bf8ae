/*
 * Binds a card layout made of a frame root holding a badge view and a shimmer view, and gives
 * callers typed references to both children. Callers either inflate the layout or pass an already
 * inflated view to bind. Both paths end in bind, which finds each child by id once and keeps it in
 * a final field, so the fields are non-null for the life of the binding.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import it.hype.app.R;
import it.hype.app.components.dls.HypeListCardBadge;

public final class DashboardRecyclerCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HypeListCardBadge listCardBadge;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  private DashboardRecyclerCardBinding(@NonNull FrameLayout rootView,
      @NonNull HypeListCardBadge listCardBadge, @NonNull ShimmerFrameLayout shimmerView) {
    this.rootView = rootView;
    this.listCardBadge = listCardBadge;
    this.shimmerView = shimmerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardRecyclerCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the root gets no layout params from a parent and
    // nothing attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardRecyclerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params of its type, and the
    // addView below does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dashboard_recycler_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardRecyclerCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A lookup that returns null breaks out with id still naming that view, and reaching the
    // return means both were found.
    missingId: {
      id = R.id.list_card_badge;
      HypeListCardBadge listCardBadge = rootView.findViewById(id);
      if (listCardBadge == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = rootView.findViewById(id);
      if (shimmerView == null) {
        break missingId;
      }

      // The root itself must be a FrameLayout, or this cast throws ClassCastException.
      return new DashboardRecyclerCardBinding((FrameLayout) rootView, listCardBadge, shimmerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
