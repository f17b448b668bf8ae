/*
 * Binds the bottomsheet_permission layout, a ConstraintLayout root with title and description text
 * views, an icon and two buttons, so callers can use each child through a field. inflate builds
 * the view tree and bind checks and collects the five children by id. A single missing child stops
 * binding with a NullPointerException that names it.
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
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

/**
 * Has both btnCancel and btnOk; all five children are required and final.
 */
public final class BottomsheetPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeButton btnCancel;

  @NonNull
  public final HypeButton btnOk;

  @NonNull
  public final HypeTextView description;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final HypeTextView title;

  /**
   * Private; construction happens only inside bind once all children are found.
   */
  private BottomsheetPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeButton btnCancel, @NonNull HypeButton btnOk, @NonNull HypeTextView description,
      @NonNull ImageView icon, @NonNull HypeTextView title) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.description = description;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without layout parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout parameters only at this step; it is joined explicitly when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.bottomsheet_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetPermissionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btnCancel is checked first, so when it and btnOk are both missing only btnCancel is
      // reported.
      id = R.id.btnCancel;
      HypeButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      HypeButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.description;
      HypeTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      HypeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new BottomsheetPermissionBinding((ConstraintLayout) rootView, btnCancel, btnOk,
          description, icon, title);
    }
    // Reached only via break, where id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
