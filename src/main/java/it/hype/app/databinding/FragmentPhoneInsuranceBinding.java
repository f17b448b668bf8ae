/*
 * Holds direct references to the views of the fragment_phone_insurance layout, so callers do not
 * have to search for them. Both inflate overloads build the view tree and pass it to bind. bind
 * may also wrap a tree that was inflated elsewhere. bind resolves every required view once and
 * hands them to the private constructor, or throws if one is absent. The included
 * toolbar_actionbar view is wrapped in a nested binding of its own.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import it.hype.app.R;
import it.hype.components.views.HypeButton;

public final class FragmentPhoneInsuranceBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as the layout's root
   * container.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HypeButton btnProsegui;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout containerPopup;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Toolbar toolbar2;

  /**
   * Binding of the included toolbar layout rather than a raw view; its own fields reach the
   * toolbar's inner views.
   */
  @NonNull
  public final ToolbarDefaultTrasparentBinding toolbarActionbar;

  private FragmentPhoneInsuranceBinding(@NonNull RelativeLayout rootView,
      @NonNull HypeButton btnProsegui, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull FrameLayout containerPopup, @NonNull ImageView image, @NonNull Toolbar toolbar2,
      @NonNull ToolbarDefaultTrasparentBinding toolbarActionbar) {
    this.rootView = rootView;
    this.btnProsegui = btnProsegui;
    this.collapsingToolbar = collapsingToolbar;
    this.containerPopup = containerPopup;
    this.image = image;
    this.toolbar2 = toolbar2;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; passing parent only lets it build layout params for the
    // root. Attachment, if asked for, is done by the explicit addView below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_phone_insurance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneInsuranceBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btn_prosegui;
      // findViewById searches the root and all its descendants, so the view may sit at any depth
      // of the tree.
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

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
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
      // Binding the include can itself throw if the included layout lacks one of its own required
      // views.
      ToolbarDefaultTrasparentBinding binding_toolbarActionbar = ToolbarDefaultTrasparentBinding.bind(toolbarActionbar);

      // The cast needs the bound root to be a RelativeLayout; a tree with another root type makes
      // this line throw ClassCastException.
      return new FragmentPhoneInsuranceBinding((RelativeLayout) rootView, btnProsegui,
          collapsingToolbar, containerPopup, image, toolbar2, binding_toolbarActionbar);
    }
    // Reached only through a break, so id still holds the last id tried. For example, if
    // btn_prosegui is found but collapsing_toolbar is not, the message ends with a name of the
    // form package:id/collapsing_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
