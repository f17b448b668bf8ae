/*
 * Binds the fragment_franchigia_layout layout, whose only required child is an included toolbar.
 * bind finds the root of the include by R.id.toolbar_actionbar and wraps it in its own
 * ToolbarDefaultTrasparentBinding, so the toolbar's views are reached through toolbarActionbar.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.hype.app.R;

public final class FragmentFranchigiaLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view; it is built from the include root by
   * ToolbarDefaultTrasparentBinding.bind.
   */
  @NonNull
  public final ToolbarDefaultTrasparentBinding toolbarActionbar;

  private FragmentFranchigiaLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarDefaultTrasparentBinding toolbarActionbar) {
    this.rootView = rootView;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFranchigiaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFranchigiaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_franchigia_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFranchigiaLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      id = R.id.toolbar_actionbar;
      View toolbarActionbar = rootView.findViewById(id);
      if (toolbarActionbar == null) {
        break missingId;
      }
      // This file only checks that the include root exists; the lookups for the toolbar's own
      // views happen inside ToolbarDefaultTrasparentBinding.bind.
      ToolbarDefaultTrasparentBinding binding_toolbarActionbar = ToolbarDefaultTrasparentBinding.bind(toolbarActionbar);

      // The cast assumes the passed root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new FragmentFranchigiaLayoutBinding((LinearLayout) rootView, binding_toolbarActionbar
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
