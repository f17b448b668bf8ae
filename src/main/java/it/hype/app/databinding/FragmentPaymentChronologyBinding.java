/*
 * Binds the fragment_payment_chronology layout, whose root is a CoordinatorLayout, to four typed
 * child fields. The inflate overloads inflate the layout, attach it to the parent only on request,
 * and delegate to bind. bind finds each child by id and builds the binding only when all four
 * exist, otherwise throwing with the first missing resource name.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;

/**
 * Instances exist only through bind, so all four child fields are non-null.
 */
public final class FragmentPaymentChronologyBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final HypeAppBar pisChronologyHypeappbar;

  @NonNull
  public final FrameLayout pisPaymentsProgressPanel;

  @NonNull
  public final RecyclerView pisTypeList;

  @NonNull
  public final CircularProgressView progressView;

  private FragmentPaymentChronologyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull HypeAppBar pisChronologyHypeappbar,
      @NonNull FrameLayout pisPaymentsProgressPanel, @NonNull RecyclerView pisTypeList,
      @NonNull CircularProgressView progressView) {
    this.rootView = rootView;
    this.pisChronologyHypeappbar = pisChronologyHypeappbar;
    this.pisPaymentsProgressPanel = pisPaymentsProgressPanel;
    this.pisTypeList = pisTypeList;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root is returned detached.
   */
  @NonNull
  public static FragmentPaymentChronologyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentChronologyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not the parent; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.fragment_payment_chronology, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CoordinatorLayout holding all four ids, or the method throws.
   */
  @NonNull
  public static FragmentPaymentChronologyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each lookup, so on an early exit it names the view that was not found.
    missingId: {
      id = R.id.pis_chronology_hypeappbar;
      HypeAppBar pisChronologyHypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (pisChronologyHypeappbar == null) {
        break missingId;
      }

      id = R.id.pis_payments_progress_panel;
      FrameLayout pisPaymentsProgressPanel = ViewBindings.findChildViewById(rootView, id);
      if (pisPaymentsProgressPanel == null) {
        break missingId;
      }

      id = R.id.pis_type_list;
      RecyclerView pisTypeList = ViewBindings.findChildViewById(rootView, id);
      if (pisTypeList == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // Reached only when all four views were found; the cast assumes the root is a
      // CoordinatorLayout.
      return new FragmentPaymentChronologyBinding((CoordinatorLayout) rootView,
          pisChronologyHypeappbar, pisPaymentsProgressPanel, pisTypeList, progressView);
    }
    // Produces a name of the form package:id/entry for the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
