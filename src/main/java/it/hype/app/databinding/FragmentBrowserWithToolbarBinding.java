/*
 * Binds the fragment_browser_with_toolbar layout: a CoordinatorLayout root holding a title text
 * view, an included toolbar and a WebView. The inflate overloads expand the layout and call bind,
 * which checks the three ids in order. The toolbar view is wrapped in its own
 * ToolbarDefaultTrasparentBinding. The holder is built only when every view is found; otherwise
 * bind throws a NullPointerException naming the missing id.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class FragmentBrowserWithToolbarBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final HypeTextView titlePage;

  /**
   * A nested binding rather than a view, so the toolbar's own children are reached through its
   * fields.
   */
  @NonNull
  public final ToolbarDefaultTrasparentBinding toolbarActionbar;

  @NonNull
  public final WebView webView;

  private FragmentBrowserWithToolbarBinding(@NonNull CoordinatorLayout rootView,
      @NonNull HypeTextView titlePage,
      @NonNull ToolbarDefaultTrasparentBinding toolbarActionbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.titlePage = titlePage;
    this.toolbarActionbar = toolbarActionbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrowserWithToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrowserWithToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_browser_with_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrowserWithToolbarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.title_page;
      HypeTextView titlePage = ViewBindings.findChildViewById(rootView, id);
      if (titlePage == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      // Found as a plain View; only the nested binding below gives it typed children.
      View toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }
      // Bound before webView is looked up, so this runs even when the WebView turns out to be
      // missing.
      ToolbarDefaultTrasparentBinding binding_toolbarActionbar =
          ToolbarDefaultTrasparentBinding.bind(toolbarActionbar);

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed; the cast requires a CoordinatorLayout root.
      return new FragmentBrowserWithToolbarBinding((CoordinatorLayout) rootView, titlePage,
          binding_toolbarActionbar, webView);
    }
    // Example: if title_page and toolbar_actionbar are found but webView is not, id holds
    // R.id.webView and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
