/*
 * Gives typed access to the emptystate_mgm view tree. inflate builds it from the layout and passes
 * the root to bind. bind casts the root to LinearLayout, exposed as background, and then requires
 * an image and a title text found by ID. If either child lookup fails, bind throws
 * NullPointerException naming the resource, so a returned binding never holds a null field.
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
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class EmptystateMgmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * background holds the same LinearLayout as rootView, the one getRoot() returns.
   */
  @NonNull
  public final LinearLayout background;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final HypeTextView emptyTitlePage;

  private EmptystateMgmBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout background,
      @NonNull ImageView emptyImage, @NonNull HypeTextView emptyTitlePage) {
    this.rootView = rootView;
    this.background = background;
    this.emptyImage = emptyImage;
    this.emptyTitlePage = emptyTitlePage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptystateMgmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptystateMgmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. addView attaches the view afterwards when
    // attachToParent is true, and in that case the parent must be non-null.
    View root = inflater.inflate(R.layout.emptystate_mgm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptystateMgmBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // This cast runs before the child checks, so a wrong root type ends in ClassCastException
      // whatever children it has.
      LinearLayout background = (LinearLayout) rootView;

      // The image is checked before the title. If both are absent, the message names empty_image,
      // because the block is left at the first failure.
      id = R.id.empty_image;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.empty_titlePage;
      HypeTextView emptyTitlePage = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitlePage == null) {
        break missingId;
      }

      return new EmptystateMgmBinding((LinearLayout) rootView, background, emptyImage,
          emptyTitlePage);
    }
    // Builds the readable resource name of the failing ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
