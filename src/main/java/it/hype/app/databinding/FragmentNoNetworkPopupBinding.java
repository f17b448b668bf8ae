/*
 * Gives typed, non-null access to the fragment_no_network_popup layout: a single button and an
 * included dark toolbar. inflate builds the tree and passes it to bind, which can also be called
 * on an existing tree. bind finds the button first and then the toolbar, and throws naming the
 * first id it cannot find, so a returned object has both fields set.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.hype.app.R;
import it.hype.components.views.HypeButton;

public final class FragmentNoNetworkPopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HypeButton hoCapitoButton;

  /**
   * Uses the dark toolbar binding, unlike the other screens here that use
   * ToolbarDefaultTrasparentBinding.
   */
  @NonNull
  public final ToolbarDefaultTrasparentDarkBinding toolbarActionbar;

  private FragmentNoNetworkPopupBinding(@NonNull FrameLayout rootView,
      @NonNull HypeButton hoCapitoButton,
      @NonNull ToolbarDefaultTrasparentDarkBinding toolbarActionbar) {
    this.rootView = rootView;
    this.hoCapitoButton = hoCapitoButton;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoNetworkPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoNetworkPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the layout's root, not the parent, so bind
    // receives the FrameLayout it casts.
    View root = inflater.inflate(R.layout.fragment_no_network_popup, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoNetworkPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ho_capito_button;
      HypeButton hoCapitoButton = rootView.findViewById(id);
      if (hoCapitoButton == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      View toolbarActionbar = rootView.findViewById(id);
      if (toolbarActionbar == null) {
        break missingId;
      }
      // The found view is wrapped by ToolbarDefaultTrasparentDarkBinding.bind; binding it with the
      // light toolbar's type would give a different field set.
      ToolbarDefaultTrasparentDarkBinding binding_toolbarActionbar = ToolbarDefaultTrasparentDarkBinding.bind(toolbarActionbar);

      return new FragmentNoNetworkPopupBinding((FrameLayout) rootView, hoCapitoButton,
          binding_toolbarActionbar);
    }
    // Example: if ho_capito_button is missing, id is still R.id.ho_capito_button and the toolbar
    // is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
