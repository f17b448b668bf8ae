/*
 * Binds the row_contact_tel layout, a FrameLayout-rooted row, to eight typed fields, among them a
 * number text view beside the textView one. inflate hands the inflated root to bind. bind checks
 * each child id in turn and throws a NullPointerException naming the first one missing, so a
 * binding is only returned with all fields set.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class RowContactTelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton actionImageView;

  @NonNull
  public final ImageView hyperFlag;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout mainRow;

  /**
   * Looked up by the number id. Several other ids here, such as action_imageView, hyper_flag and
   * image_layout, are also used by RowContactBinding; this does not clash, because each lookup is
   * confined to the root passed to bind.
   */
  @NonNull
  public final HypeTextView number;

  @NonNull
  public final ImageView selectedImageView;

  @NonNull
  public final HypeTextView textView;

  private RowContactTelBinding(@NonNull FrameLayout rootView, @NonNull ImageButton actionImageView,
      @NonNull ImageView hyperFlag, @NonNull RelativeLayout imageLayout,
      @NonNull ImageView imageView, @NonNull FrameLayout mainRow, @NonNull HypeTextView number,
      @NonNull ImageView selectedImageView, @NonNull HypeTextView textView) {
    this.rootView = rootView;
    this.actionImageView = actionImageView;
    this.hyperFlag = hyperFlag;
    this.imageLayout = imageLayout;
    this.imageView = imageView;
    this.mainRow = mainRow;
    this.number = number;
    this.selectedImageView = selectedImageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowContactTelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no LayoutParams are generated for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowContactTelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root itself, not parent, and bind
    // must receive that root.
    View root = inflater.inflate(R.layout.row_contact_tel, parent, false);
    if (attachToParent) {
      // Only here is parent dereferenced; it must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowContactTelBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // Ids are checked in the listed order. With both number and textView absent, number would be
    // reported, because it comes first.
    missingId: {
      id = R.id.action_imageView;
      ImageButton actionImageView = ViewBindings.findChildViewById(rootView, id);
      if (actionImageView == null) {
        break missingId;
      }

      id = R.id.hyper_flag;
      ImageView hyperFlag = ViewBindings.findChildViewById(rootView, id);
      if (hyperFlag == null) {
        break missingId;
      }

      id = R.id.image_layout;
      RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.main_row;
      FrameLayout mainRow = ViewBindings.findChildViewById(rootView, id);
      if (mainRow == null) {
        break missingId;
      }

      id = R.id.number;
      HypeTextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.selected_imageView;
      ImageView selectedImageView = ViewBindings.findChildViewById(rootView, id);
      if (selectedImageView == null) {
        break missingId;
      }

      id = R.id.textView;
      HypeTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast after all eight lookups, so a non-FrameLayout root causes
      // ClassCastException rather than the missing-view error.
      return new RowContactTelBinding((FrameLayout) rootView, actionImageView, hyperFlag,
          imageLayout, imageView, mainRow, number, selectedImageView, textView);
    }
    // Converts the id to its package:type/entry name, so a missing selected_imageView gives a
    // message ending in id/selected_imageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
