/*
 * Binds the resul_upload_documents_layout layout, which holds an image, a title text and an
 * included toolbar. The toolbar's views are wrapped in their own nested binding instead of
 * separate fields. bind resolves the three ids in order and throws a NullPointerException naming
 * the first one missing.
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
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class ResulUploadDocumentsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final HypeTextView title;

  /**
   * A nested binding rather than a view; callers reach the toolbar's inner views through it.
   */
  @NonNull
  public final ToolbarDefaultTrasparentBinding toolbarActionbar;

  private ResulUploadDocumentsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView6, @NonNull HypeTextView title,
      @NonNull ToolbarDefaultTrasparentBinding toolbarActionbar) {
    this.rootView = rootView;
    this.imageView6 = imageView6;
    this.title = title;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResulUploadDocumentsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResulUploadDocumentsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back for bind. Attaching is done
    // separately through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.resul_upload_documents_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResulUploadDocumentsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw below, with id still naming the view that was not found.
    missingId: {
      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.title;
      HypeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      View toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }
      // The included toolbar is found as a plain View and handed to the nested binding's own bind,
      // which does its own lookups. Any exception thrown there leaves this method directly instead
      // of reaching the throw below.
      ToolbarDefaultTrasparentBinding binding_toolbarActionbar = ToolbarDefaultTrasparentBinding.bind(toolbarActionbar);

      return new ResulUploadDocumentsLayoutBinding((ConstraintLayout) rootView, imageView6, title,
          binding_toolbarActionbar);
    }
    // Turns the missing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
