/*
 * Holds typed references to the views of the after_string_loign_framgnet_layout layout: a
 * ConstraintLayout root with a button, two text views, two images and an included transparent
 * toolbar. inflate creates the tree and passes it to bind. bind checks the six ids in order and
 * either returns a complete binding or throws a NullPointerException naming the first id not
 * found. The included toolbar is wrapped in a ToolbarDefaultTrasparentBinding built from the view
 * found under toolbar_actionbar.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import it.hype.app.R;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

public final class AfterStringLoignFramgnetLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeButton btnProsegui;

  @NonNull
  public final HypeTextView desc;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageFooter;

  @NonNull
  public final HypeTextView title;

  /**
   * Nested binding of the included toolbar; its children are reached through this field.
   */
  @NonNull
  public final ToolbarDefaultTrasparentBinding toolbarActionbar;

  private AfterStringLoignFramgnetLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeButton btnProsegui, @NonNull HypeTextView desc, @NonNull ImageView image,
      @NonNull ImageView imageFooter, @NonNull HypeTextView title,
      @NonNull ToolbarDefaultTrasparentBinding toolbarActionbar) {
    this.rootView = rootView;
    this.btnProsegui = btnProsegui;
    this.desc = desc;
    this.image = image;
    this.imageFooter = imageFooter;
    this.title = title;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AfterStringLoignFramgnetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AfterStringLoignFramgnetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only provides layout params here. Attaching is left to the explicit addView,
    // so the returned view is always the layout root.
    View root = inflater.inflate(R.layout.after_string_loign_framgnet_layout, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AfterStringLoignFramgnetLayoutBinding bind(@NonNull View rootView) {
    // Assigned before every lookup so that the error path can report which id failed.
    int id;
    missingId: {
      id = R.id.btn_prosegui;
      HypeButton btnProsegui = (HypeButton) rootView.findViewById(id);
      if (btnProsegui == null) {
        break missingId;
      }

      id = R.id.desc;
      HypeTextView desc = (HypeTextView) rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_footer;
      ImageView imageFooter = (ImageView) rootView.findViewById(id);
      if (imageFooter == null) {
        break missingId;
      }

      id = R.id.title;
      HypeTextView title = (HypeTextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      View toolbarActionbar = rootView.findViewById(id);
      if (toolbarActionbar == null) {
        break missingId;
      }
      // Built only after the five direct lookups succeed; bind does not catch anything, so any
      // exception raised here propagates out of bind unchanged.
      ToolbarDefaultTrasparentBinding binding_toolbarActionbar = ToolbarDefaultTrasparentBinding.bind(toolbarActionbar);

      // Casting the root to ConstraintLayout is the final check on the success path.
      return new AfterStringLoignFramgnetLayoutBinding((ConstraintLayout) rootView, btnProsegui,
          desc, image, imageFooter, title, binding_toolbarActionbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
