/*
 * Gives typed, non-null handles to the nine id-tagged views of the row_contact layout, whose root
 * is a FrameLayout. inflate builds the view tree and forwards its root to bind, and bind may also
 * be called on a view inflated by other code. Every lookup must succeed before the constructor
 * runs, so callers never need to null-check the public fields.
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

public final class RowContactBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as ImageButton: if the view under action_imageView is of another class, the assignment
   * in bind throws ClassCastException instead of returning a binding.
   */
  @NonNull
  public final ImageButton actionImageView;

  @NonNull
  public final HypeTextView appTypeTextView;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final ImageView hyperFlag;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final ImageView imageView;

  /**
   * Distinct from the root even though both are FrameLayouts: this one is found through the
   * main_row id, not taken from the root.
   */
  @NonNull
  public final FrameLayout mainRow;

  @NonNull
  public final ImageView selectedImageView;

  @NonNull
  public final HypeTextView textView;

  private RowContactBinding(@NonNull FrameLayout rootView, @NonNull ImageButton actionImageView,
      @NonNull HypeTextView appTypeTextView, @NonNull ImageView deleteButton,
      @NonNull ImageView hyperFlag, @NonNull RelativeLayout imageLayout,
      @NonNull ImageView imageView, @NonNull FrameLayout mainRow,
      @NonNull ImageView selectedImageView, @NonNull HypeTextView textView) {
    this.rootView = rootView;
    this.actionImageView = actionImageView;
    this.appTypeTextView = appTypeTextView;
    this.deleteButton = deleteButton;
    this.hyperFlag = hyperFlag;
    this.imageLayout = imageLayout;
    this.imageView = imageView;
    this.mainRow = mainRow;
    this.selectedImageView = selectedImageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the caller adds the returned root wherever it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which is
    // what bind needs, while parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.row_contact, parent, false);
    // Requires a non-null parent in this branch, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowContactBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in the order listed. If both hyper_flag and imageView were absent, the error
    // would name hyper_flag, because it is checked first.
    missingId: {
      id = R.id.action_imageView;
      ImageButton actionImageView = ViewBindings.findChildViewById(rootView, id);
      if (actionImageView == null) {
        break missingId;
      }

      id = R.id.app_type_textView;
      HypeTextView appTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (appTypeTextView == null) {
        break missingId;
      }

      id = R.id.delete_button;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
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

      // The root cast comes last, so a root that is not a FrameLayout throws ClassCastException
      // only after all nine children were found.
      return new RowContactBinding((FrameLayout) rootView, actionImageView, appTypeTextView,
          deleteButton, hyperFlag, imageLayout, imageView, mainRow, selectedImageView, textView);
    }
    // getResourceName turns the int id back into a package:type/entry string for the message, for
    // example one ending in id/selected_imageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
