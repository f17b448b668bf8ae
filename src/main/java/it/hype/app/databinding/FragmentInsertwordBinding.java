/*
 * Binds the fragment_insertword layout, rooted in a ConstraintLayout, to six typed fields, one of
 * which is itself a binding for an included toolbar layout. inflate produces the view tree and
 * bind resolves each child by id. The toolbar view is handed to
 * ToolbarDefaultTrasparentBinding.bind, so its inner views are reached through toolbarActionbar.
 * The remaining fields cover a button, a collapsing toolbar, a coordinator panel, a second Toolbar
 * and an input field. Only bind calls the private constructor, so every instance has all six
 * resolved.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import it.hype.app.R;
import it.hype.app.components.views.hypetextfield.HypeInputField;
import it.hype.components.views.HypeButton;

public final class FragmentInsertwordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeButton btnProsegui;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout mainPanel;

  @NonNull
  public final Toolbar toolbar2;

  @NonNull
  public final ToolbarDefaultTrasparentBinding toolbarActionbar;

  @NonNull
  public final HypeInputField word;

  private FragmentInsertwordBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeButton btnProsegui, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout mainPanel, @NonNull Toolbar toolbar2,
      @NonNull ToolbarDefaultTrasparentBinding toolbarActionbar, @NonNull HypeInputField word) {
    this.rootView = rootView;
    this.btnProsegui = btnProsegui;
    this.collapsingToolbar = collapsingToolbar;
    this.mainPanel = mainPanel;
    this.toolbar2 = toolbar2;
    this.toolbarActionbar = toolbarActionbar;
    this.word = word;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInsertwordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container, and it is not
    // attached anywhere; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInsertwordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with false returns the layout's own root, which bind needs;
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_insertword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInsertwordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the error.
    int id;
    missingId: {
      // Each lookup stores its id first, so if the check below breaks out, id already holds the
      // value that the error message turns into a name.
      id = R.id.btn_prosegui;
      HypeButton btnProsegui = ViewBindings.findChildViewById(rootView, id);
      if (btnProsegui == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.main_panel;
      CoordinatorLayout mainPanel = ViewBindings.findChildViewById(rootView, id);
      if (mainPanel == null) {
        break missingId;
      }

      id = R.id.toolbar2;
      Toolbar toolbar2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar2 == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      // The included toolbar is fetched as a plain View because its own binding class holds its
      // inner ids. It is wrapped before word is looked up, so any failure inside that nested bind
      // surfaces ahead of a missing word.
      View toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }
      ToolbarDefaultTrasparentBinding binding_toolbarActionbar = ToolbarDefaultTrasparentBinding.bind(toolbarActionbar);

      id = R.id.word;
      HypeInputField word = ViewBindings.findChildViewById(rootView, id);
      if (word == null) {
        break missingId;
      }

      // Each argument is a view already confirmed non-null, matching the @NonNull fields; the cast
      // requires the layout root to be a ConstraintLayout.
      return new FragmentInsertwordBinding((ConstraintLayout) rootView, btnProsegui,
          collapsingToolbar, mainPanel, toolbar2, binding_toolbarActionbar, word);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
