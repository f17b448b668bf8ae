/*
 * Provides field access to the bottomsheet_layout_wolf_mode layout: a full and a short option,
 * each with a LinearLayoutCompat, CheckBox, ImageView and HypeTextView, plus hypeTextView13 and
 * imageView5, under a ConstraintLayout root. The inflate overloads inflate the layout and defer to
 * bind. bind resolves all ten children by id and returns a binding only if each one exists.
 * Resource ids here are snake_case, for example check_box_full, while the matching fields are
 * camelCase, for example checkBoxFull.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

/**
 * Holds ten final child references and the root; nothing is looked up again after construction.
 */
public final class BottomsheetLayoutWolfModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * checkBoxFull and checkBoxShort are separate views with no coupling in this class; any rule
   * that only one is checked is left to the caller.
   */
  @NonNull
  public final CheckBox checkBoxFull;

  @NonNull
  public final CheckBox checkBoxShort;

  @NonNull
  public final HypeTextView hypeTextView13;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageViewFull;

  @NonNull
  public final ImageView imageViewShort;

  @NonNull
  public final LinearLayoutCompat layoutFull;

  @NonNull
  public final LinearLayoutCompat layoutShort;

  @NonNull
  public final HypeTextView textViewFull;

  @NonNull
  public final HypeTextView textViewShort;

  /**
   * Only bind calls this, so all arguments are known to be non-null.
   */
  private BottomsheetLayoutWolfModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBoxFull, @NonNull CheckBox checkBoxShort,
      @NonNull HypeTextView hypeTextView13, @NonNull ImageView imageView5,
      @NonNull ImageView imageViewFull, @NonNull ImageView imageViewShort,
      @NonNull LinearLayoutCompat layoutFull, @NonNull LinearLayoutCompat layoutShort,
      @NonNull HypeTextView textViewFull, @NonNull HypeTextView textViewShort) {
    this.rootView = rootView;
    this.checkBoxFull = checkBoxFull;
    this.checkBoxShort = checkBoxShort;
    this.hypeTextView13 = hypeTextView13;
    this.imageView5 = imageView5;
    this.imageViewFull = imageViewFull;
    this.imageViewShort = imageViewShort;
    this.layoutFull = layoutFull;
    this.layoutShort = layoutShort;
    this.textViewFull = textViewFull;
    this.textViewShort = textViewShort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetLayoutWolfModeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetLayoutWolfModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added below, which throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.bottomsheet_layout_wolf_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetLayoutWolfModeBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress so the error after a break can name it.
    int id;
    missingId: {
      // Lookups follow the field order: check_box_full first, text_view_short last. If
      // check_box_short and layout_full were both absent, check_box_short would be reported
      // because it is looked up earlier.
      id = R.id.check_box_full;
      CheckBox checkBoxFull = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxFull == null) {
        break missingId;
      }

      id = R.id.check_box_short;
      CheckBox checkBoxShort = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxShort == null) {
        break missingId;
      }

      // The two unsuffixed views are required too; their absence fails binding like any other.
      id = R.id.hypeTextView13;
      HypeTextView hypeTextView13 = ViewBindings.findChildViewById(rootView, id);
      if (hypeTextView13 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.image_view_full;
      ImageView imageViewFull = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFull == null) {
        break missingId;
      }

      id = R.id.image_view_short;
      ImageView imageViewShort = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShort == null) {
        break missingId;
      }

      id = R.id.layout_full;
      LinearLayoutCompat layoutFull = ViewBindings.findChildViewById(rootView, id);
      if (layoutFull == null) {
        break missingId;
      }

      id = R.id.layout_short;
      LinearLayoutCompat layoutShort = ViewBindings.findChildViewById(rootView, id);
      if (layoutShort == null) {
        break missingId;
      }

      id = R.id.text_view_full;
      HypeTextView textViewFull = ViewBindings.findChildViewById(rootView, id);
      if (textViewFull == null) {
        break missingId;
      }

      id = R.id.text_view_short;
      HypeTextView textViewShort = ViewBindings.findChildViewById(rootView, id);
      if (textViewShort == null) {
        break missingId;
      }

      // Only reached after every lookup succeeded. The root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new BottomsheetLayoutWolfModeBinding((ConstraintLayout) rootView, checkBoxFull,
          checkBoxShort, hypeTextView13, imageView5, imageViewFull, imageViewShort, layoutFull,
          layoutShort, textViewFull, textViewShort);
    }
    // The message uses the snake_case resource name, such as package:id/image_view_full, not the
    // field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
