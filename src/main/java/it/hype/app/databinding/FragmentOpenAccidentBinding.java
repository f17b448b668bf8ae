/*
 * Gives typed, non-null access to the fragment_open_accident layout: a continue button, a
 * collapsing toolbar, an image, a body text, a plain Toolbar and an included toolbar. inflate
 * builds the tree from the layout and passes it to bind; bind may also be called on a tree that
 * already exists. bind resolves the six ids in declaration order and throws naming the first one
 * missing, so an object is only built when every view is present.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import it.hype.app.R;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

public final class FragmentOpenAccidentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HypeButton btnProsegui;

  /**
   * Material CollapsingToolbarLayout, required alongside the two toolbars below.
   */
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView image;

  @NonNull
  public final HypeTextView mainBody;

  /**
   * An AppCompat Toolbar found directly by id, separate from the included toolbar held in
   * toolbarActionbar.
   */
  @NonNull
  public final Toolbar toolbar2;

  @NonNull
  public final ToolbarDefaultTrasparentBinding toolbarActionbar;

  private FragmentOpenAccidentBinding(@NonNull RelativeLayout rootView,
      @NonNull HypeButton btnProsegui, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ImageView image, @NonNull HypeTextView mainBody, @NonNull Toolbar toolbar2,
      @NonNull ToolbarDefaultTrasparentBinding toolbarActionbar) {
    this.rootView = rootView;
    this.btnProsegui = btnProsegui;
    this.collapsingToolbar = collapsingToolbar;
    this.image = image;
    this.mainBody = mainBody;
    this.toolbar2 = toolbar2;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpenAccidentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpenAccidentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag returns the layout's root rather than the parent, so bind gets the view it
    // casts to RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_open_accident, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpenAccidentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order is btn_prosegui, collapsing_toolbar, image, main_body, toolbar2,
    // toolbar_actionbar.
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

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.main_body;
      HypeTextView mainBody = rootView.findViewById(id);
      if (mainBody == null) {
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
      // Only the included toolbar is wrapped in a nested binding; toolbar2 stays a plain Toolbar
      // reference.
      ToolbarDefaultTrasparentBinding binding_toolbarActionbar = ToolbarDefaultTrasparentBinding.bind(toolbarActionbar);

      // Throws ClassCastException if the root of the tree is not a RelativeLayout.
      return new FragmentOpenAccidentBinding((RelativeLayout) rootView, btnProsegui,
          collapsingToolbar, image, mainBody, toolbar2, binding_toolbarActionbar);
    }
    // Example: with the first four views present and toolbar2 missing, id is R.id.toolbar2 when
    // the block is left, so the message names toolbar2 and toolbar_actionbar is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
