/*
 * Connects the layout_hype_evrovex_ouput_value layout to typed fields: inflate builds the tree and
 * passes it to bind, or callers pass an existing tree to bind themselves. The root is kept only as
 * the private rootView and exposed through getRoot. The two image views and three text views are
 * public finals, set once in the constructor.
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

/**
 * Holds the five views of layout_hype_evrovex_ouput_value under a ConstraintLayout root. bind
 * refuses to build it if any one of them is absent.
 */
public final class LayoutHypeEvrovexOuputValueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowimage;

  @NonNull
  public final HypeTextView field;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final HypeTextView subField;

  @NonNull
  public final HypeTextView subFieldPerc;

  private LayoutHypeEvrovexOuputValueBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowimage, @NonNull HypeTextView field, @NonNull ImageView icon,
      @NonNull HypeTextView subField, @NonNull HypeTextView subFieldPerc) {
    this.rootView = rootView;
    this.arrowimage = arrowimage;
    this.field = field;
    this.icon = icon;
    this.subField = subField;
    this.subFieldPerc = subFieldPerc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHypeEvrovexOuputValueBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from one and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHypeEvrovexOuputValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added afterwards, so a
    // null parent then throws at addView.
    View root = inflater.inflate(R.layout.layout_hype_evrovex_ouput_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHypeEvrovexOuputValueBinding bind(@NonNull View rootView) {
    int id;
    // Each search first records its ID in id, so a break leaves the ID that failed. For example,
    // with arrowimage, field and icon present but subField absent, the error names subField and
    // subFieldPerc is never searched.
    missingId: {
      id = R.id.arrowimage;
      ImageView arrowimage = ViewBindings.findChildViewById(rootView, id);
      if (arrowimage == null) {
        break missingId;
      }

      id = R.id.field;
      HypeTextView field = ViewBindings.findChildViewById(rootView, id);
      if (field == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.subField;
      HypeTextView subField = ViewBindings.findChildViewById(rootView, id);
      if (subField == null) {
        break missingId;
      }

      id = R.id.subFieldPerc;
      HypeTextView subFieldPerc = ViewBindings.findChildViewById(rootView, id);
      if (subFieldPerc == null) {
        break missingId;
      }

      // Unlike the children, the root is not looked up but cast, so a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new LayoutHypeEvrovexOuputValueBinding((ConstraintLayout) rootView, arrowimage, field,
          icon, subField, subFieldPerc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
