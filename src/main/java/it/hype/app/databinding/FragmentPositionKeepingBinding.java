/*
 * Gives typed access to the fragment_position_keeping layout: an app bar, a RecyclerView list, a
 * bottom button and two panels, one a LinearLayout and one a FrameLayout. inflate creates the
 * layout with an optional parent and passes its root to bind. bind resolves the five views by id
 * in a fixed order and returns the binding only when all are present; otherwise it throws a
 * NullPointerException naming the first id not found. The binding keeps no state beyond these
 * references.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeBottomButton;

/**
 * A view binding that provides property access to the layout.
 */
public final class FragmentPositionKeepingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * activeEvergreenPanel and notActiveEvergreenPanel have different view types, LinearLayout and
   * FrameLayout; a view of another type under either id fails with a ClassCastException when bind
   * assigns it.
   */
  @NonNull
  public final LinearLayout activeEvergreenPanel;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final HypeBottomButton newFinButton;

  @NonNull
  public final FrameLayout notActiveEvergreenPanel;

  private FragmentPositionKeepingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout activeEvergreenPanel, @NonNull HypeAppBar hypeappbar,
      @NonNull RecyclerView list, @NonNull HypeBottomButton newFinButton,
      @NonNull FrameLayout notActiveEvergreenPanel) {
    this.rootView = rootView;
    this.activeEvergreenPanel = activeEvergreenPanel;
    this.hypeappbar = hypeappbar;
    this.list = list;
    this.newFinButton = newFinButton;
    this.notActiveEvergreenPanel = notActiveEvergreenPanel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and attachToParent false, so the returned root is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentPositionKeepingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPositionKeepingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root itself is returned; a non-null parent only supplies layout
    // params for it.
    View root = inflater.inflate(R.layout.fragment_position_keeping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, a layout lacking new_fin_button passes the first three lookups, breaks with id
   * set to R.id.new_fin_button, and never checks not_active_evergreen_panel.
   */
  @NonNull
  public static FragmentPositionKeepingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.active_evergreen_panel;
      LinearLayout activeEvergreenPanel = ViewBindings.findChildViewById(rootView, id);
      if (activeEvergreenPanel == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.new_fin_button;
      HypeBottomButton newFinButton = ViewBindings.findChildViewById(rootView, id);
      if (newFinButton == null) {
        break missingId;
      }

      id = R.id.not_active_evergreen_panel;
      FrameLayout notActiveEvergreenPanel = ViewBindings.findChildViewById(rootView, id);
      if (notActiveEvergreenPanel == null) {
        break missingId;
      }

      // All five views exist at this point; the root is cast, so it must be a ConstraintLayout.
      return new FragmentPositionKeepingBinding((ConstraintLayout) rootView, activeEvergreenPanel,
          hypeappbar, list, newFinButton, notActiveEvergreenPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
