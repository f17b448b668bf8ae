/*
 * Gives typed access to the views of the activity_imei layout: an input field, a button, a footer,
 * a collapsing toolbar, a loader with a circular progress view, and a popup container. The inflate
 * overloads inflate the layout and pass its root to bind. bind resolves each view by ID in a fixed
 * order, wraps the included toolbar layout in its own binding, and throws a NullPointerException
 * naming the first missing ID. The resulting references are final and are set once by the private
 * constructor.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import it.hype.app.R;
import it.hype.app.components.views.hypetextfield.HypeInputField;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

public final class ActivityImeiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HypeButton btnProsegui;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout containerPopup;

  @NonNull
  public final HypeTextView footer;

  @NonNull
  public final HypeInputField imei;

  @NonNull
  public final FrameLayout loaderView;

  @NonNull
  public final CoordinatorLayout mainPanel;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final Toolbar toolbar2;

  /**
   * A nested binding for the included toolbar layout rather than a view; it is separate from the
   * toolbar2 field, which is a plain Toolbar found by its own ID.
   */
  @NonNull
  public final ToolbarDefaultTrasparentBinding toolbarActionbar;

  /**
   * Stores the references as given; bind is the only caller and has already checked each one for
   * null.
   */
  private ActivityImeiBinding(@NonNull FrameLayout rootView, @NonNull HypeButton btnProsegui,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull FrameLayout containerPopup,
      @NonNull HypeTextView footer, @NonNull HypeInputField imei, @NonNull FrameLayout loaderView,
      @NonNull CoordinatorLayout mainPanel, @NonNull CircularProgressView progressView,
      @NonNull Toolbar toolbar2, @NonNull ToolbarDefaultTrasparentBinding toolbarActionbar) {
    this.rootView = rootView;
    this.btnProsegui = btnProsegui;
    this.collapsingToolbar = collapsingToolbar;
    this.containerPopup = containerPopup;
    this.footer = footer;
    this.imei = imei;
    this.loaderView = loaderView;
    this.mainPanel = mainPanel;
    this.progressView = progressView;
    this.toolbar2 = toolbar2;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImeiBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImeiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root; the addView below does, and it requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_imei, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImeiBinding bind(@NonNull View rootView) {
    // Records the ID being looked up, so the exception after a break can name it.
    int id;
    // Example: if loader_view is missing, the first five lookups succeed, id holds
    // R.id.loader_view when the break jumps out of this block, and the exception message names
    // loader_view.
    missingId: {
      id = R.id.btn_prosegui;
      HypeButton btnProsegui = rootView.findViewById(id);
      if (btnProsegui == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.container_popup;
      FrameLayout containerPopup = rootView.findViewById(id);
      if (containerPopup == null) {
        break missingId;
      }

      id = R.id.footer;
      HypeTextView footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.imei;
      HypeInputField imei = rootView.findViewById(id);
      if (imei == null) {
        break missingId;
      }

      id = R.id.loader_view;
      FrameLayout loaderView = rootView.findViewById(id);
      if (loaderView == null) {
        break missingId;
      }

      id = R.id.main_panel;
      CoordinatorLayout mainPanel = rootView.findViewById(id);
      if (mainPanel == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CircularProgressView progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.toolbar2;
      Toolbar toolbar2 = rootView.findViewById(id);
      if (toolbar2 == null) {
        break missingId;
      }

      // The included layout's root is found by ID like the other views, and only then is it
      // wrapped in its binding.
      id = R.id.toolbar_actionbar;
      View toolbarActionbar = rootView.findViewById(id);
      if (toolbarActionbar == null) {
        break missingId;
      }
      // The nested bind checks the views inside the toolbar layout and can throw before this
      // binding is constructed.
      ToolbarDefaultTrasparentBinding binding__toolbarActionbar = ToolbarDefaultTrasparentBinding.bind(toolbarActionbar);

      // rootView is cast to FrameLayout here; a root of any other type throws ClassCastException.
      return new ActivityImeiBinding((FrameLayout) rootView, btnProsegui, collapsingToolbar,
          containerPopup, footer, imei, loaderView, mainPanel, progressView, toolbar2,
          binding__toolbarActionbar);
    }
    // Reached only through a break, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
