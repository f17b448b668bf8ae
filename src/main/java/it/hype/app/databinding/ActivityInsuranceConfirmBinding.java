/*
 * Binds the views of the activity_insurance_confirm layout to typed final fields, so callers reach
 * each required view without repeated id lookups. Both inflate overloads build the view tree and
 * pass its root to bind. bind resolves every required id in a fixed order and wraps the included
 * toolbar_actionbar layout in its own ToolbarDefaultTrasparentBinding. All fields are set once in
 * the private constructor, which only bind calls, so a binding is never partly filled: a missing
 * view makes bind throw instead.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.material.appbar.AppBarLayout;

import it.hype.app.R;
import it.hype.components.views.HypeButton;

import net.opacapp.multilinecollapsingtoolbar.CollapsingToolbarLayout;

/**
 * A caller can only obtain an instance through bind, which checks every view for null first, so
 * each public field is non-null on any instance a caller holds.
 */
public final class ActivityInsuranceConfirmBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed through getRoot; bind casts it to FrameLayout, so the layout's
   * outermost element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final HypeButton btnProsegui;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout containerPopup;

  @NonNull
  public final FrameLayout loaderView;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final Toolbar toolbar2;

  /**
   * Holds a nested binding rather than a View because toolbar_actionbar is the root of an included
   * layout, whose own children are reached through that binding.
   */
  @NonNull
  public final ToolbarDefaultTrasparentBinding toolbarActionbar;

  private ActivityInsuranceConfirmBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull HypeButton btnProsegui,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull FrameLayout container,
      @NonNull FrameLayout containerPopup, @NonNull FrameLayout loaderView,
      @NonNull CircularProgressView progressView, @NonNull Toolbar toolbar2,
      @NonNull ToolbarDefaultTrasparentBinding toolbarActionbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnProsegui = btnProsegui;
    this.collapsingToolbar = collapsingToolbar;
    this.container = container;
    this.containerPopup = containerPopup;
    this.loaderView = loaderView;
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
  public static ActivityInsuranceConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached for the
    // caller to add or set as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsuranceConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, so the inflater returns the layout root
    // itself rather than the parent, while a non-null parent still supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.activity_insurance_confirm, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, means attachToParent true requires a non-null parent, or
      // addView fails on null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInsuranceConfirmBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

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

      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.container_popup;
      FrameLayout containerPopup = rootView.findViewById(id);
      if (containerPopup == null) {
        break missingId;
      }

      id = R.id.loader_view;
      FrameLayout loaderView = rootView.findViewById(id);
      if (loaderView == null) {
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

      id = R.id.toolbar_actionbar;
      View toolbarActionbar = rootView.findViewById(id);
      if (toolbarActionbar == null) {
        break missingId;
      }
      // The nested bind repeats the same lookup-and-throw pattern inside the included subtree, so
      // a missing child there fails here too.
      ToolbarDefaultTrasparentBinding binding_toolbarActionbar = ToolbarDefaultTrasparentBinding.bind(toolbarActionbar);

      // The cast runs only after all id checks pass and throws ClassCastException if rootView is
      // not a FrameLayout.
      return new ActivityInsuranceConfirmBinding((FrameLayout) rootView, appbar, btnProsegui,
          collapsingToolbar, container, containerPopup, loaderView, progressView, toolbar2,
          binding_toolbarActionbar);
    }
    // Reached only through a break, with id still holding the view that was not found;
    // getResourceName turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
