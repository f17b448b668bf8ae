/*
 * Wraps the photo-pick bottom dialog layout: a LinearLayout root holding four HypeTextView
 * children, delete, open_camera, open_gallery and title_bottom_sheet. inflate creates the tree and
 * bind fills the typed fields. bind throws when any child is absent, so callers never receive a
 * null field.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class LayoutPickPhotoBottomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HypeTextView delete;

  @NonNull
  public final HypeTextView openCamera;

  @NonNull
  public final HypeTextView openGallery;

  @NonNull
  public final HypeTextView titleBottomSheet;

  /**
   * Private; only bind constructs an instance, passing views all taken from the same root.
   */
  private LayoutPickPhotoBottomDialogBinding(@NonNull LinearLayout rootView,
      @NonNull HypeTextView delete, @NonNull HypeTextView openCamera,
      @NonNull HypeTextView openGallery, @NonNull HypeTextView titleBottomSheet) {
    this.rootView = rootView;
    this.delete = delete;
    this.openCamera = openCamera;
    this.openGallery = openGallery;
    this.titleBottomSheet = titleBottomSheet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPickPhotoBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPickPhotoBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only provides layout parameters. The addView below
    // does the attaching, so a true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.layout_pick_photo_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPickPhotoBottomDialogBinding bind(@NonNull View rootView) {
    // Tracks the last id looked up. A break jumps past the return with that id still set, so the
    // message below names the first view not found, for example R.id.open_gallery when only that
    // one is absent.
    int id;
    missingId: {
      id = R.id.delete;
      // findViewById searches the root and its descendants. The cast throws ClassCastException if
      // the view with this id is not a HypeTextView.
      HypeTextView delete = (HypeTextView) rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.open_camera;
      HypeTextView openCamera = (HypeTextView) rootView.findViewById(id);
      if (openCamera == null) {
        break missingId;
      }

      id = R.id.open_gallery;
      HypeTextView openGallery = (HypeTextView) rootView.findViewById(id);
      if (openGallery == null) {
        break missingId;
      }

      id = R.id.title_bottom_sheet;
      HypeTextView titleBottomSheet = (HypeTextView) rootView.findViewById(id);
      if (titleBottomSheet == null) {
        break missingId;
      }

      return new LayoutPickPhotoBottomDialogBinding((LinearLayout) rootView, delete, openCamera,
          openGallery, titleBottomSheet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
