/*
 * Binds fragment_evrovex_visibility: a title text view and a toolbar that is exposed through its
 * own binding class instead of as a raw view. bind finds the toolbar's root view by id and hands
 * it to ToolbarDefaultTrasparentBinding.bind, so the toolbar's inner views are resolved there.
 * Either missing id raises a NullPointerException with that id's resource name.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

/**
 * Binding for R.layout.fragment_evrovex_visibility. The toolbar is exposed as its own nested
 * binding, not as a view.
 */
public final class FragmentEvrovexVisibilityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HypeTextView titlePage;

  /**
   * A nested binding rather than a view, so callers reach the toolbar's children through this
   * object's own fields.
   */
  @NonNull
  public final ToolbarDefaultTrasparentBinding toolbarActionbar;

  private FragmentEvrovexVisibilityBinding(@NonNull LinearLayout rootView,
      @NonNull HypeTextView titlePage,
      @NonNull ToolbarDefaultTrasparentBinding toolbarActionbar) {
    this.rootView = rootView;
    this.titlePage = titlePage;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEvrovexVisibilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEvrovexVisibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_evrovex_visibility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEvrovexVisibilityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception below.
    int id;
    missingId: {
      id = R.id.title_page;
      HypeTextView titlePage = ViewBindings.findChildViewById(rootView, id);
      if (titlePage == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      // Looked up as a plain View because only its presence is checked here; its inner views are
      // left to the nested binding.
      View toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }
      // Runs only after the toolbar root was found, so the nested bind always receives a non-null
      // view.
      ToolbarDefaultTrasparentBinding binding_toolbarActionbar = ToolbarDefaultTrasparentBinding.bind(toolbarActionbar);

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentEvrovexVisibilityBinding((LinearLayout) rootView, titlePage,
          binding_toolbarActionbar);
    }
    // id holds whichever lookup failed, title_page or toolbar_actionbar, and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
