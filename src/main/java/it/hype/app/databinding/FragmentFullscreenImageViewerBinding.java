/*
 * Binds the fragment_fullscreen_image_viewer layout: an ImageView found by R.id.image and an
 * included dark toolbar wrapped in its own ToolbarDefaultTrasparentDarkBinding. bind checks the
 * image first and the include root second, so when both are absent the error names image.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.hype.app.R;

public final class FragmentFullscreenImageViewerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Uses the dark toolbar binding, unlike fragment_franchigia_layout and fragment_imei_info, which
   * use ToolbarDefaultTrasparentBinding.
   */
  @NonNull
  public final ToolbarDefaultTrasparentDarkBinding toolbarActionbar;

  private FragmentFullscreenImageViewerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView image, @NonNull ToolbarDefaultTrasparentDarkBinding toolbarActionbar) {
    this.rootView = rootView;
    this.image = image;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullscreenImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullscreenImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here; with attachToRoot false the inflater only takes layout params from
    // it and returns the layout root itself.
    View root = inflater.inflate(R.layout.fragment_fullscreen_image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullscreenImageViewerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      View toolbarActionbar = rootView.findViewById(id);
      if (toolbarActionbar == null) {
        break missingId;
      }
      // Wraps the root of the include, and the toolbar's inner views are reached through this
      // nested binding.
      ToolbarDefaultTrasparentDarkBinding binding_toolbarActionbar = ToolbarDefaultTrasparentDarkBinding.bind(toolbarActionbar);

      return new FragmentFullscreenImageViewerBinding((LinearLayout) rootView, image,
          binding_toolbarActionbar);
    }
    // Runs only after a break, when id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
