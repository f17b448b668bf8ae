/*
 * Binds one row of the preventivi_row layout: amount, title and subtitle texts, a CheckBox, an
 * icon and a separator. inflate builds the row, and bind resolves the children by id in order,
 * throwing on the first one missing. The element field is not looked up at all; it is the row's
 * root, so element and getRoot() return the same object.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class PreventiviRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeTextView amount;

  @NonNull
  public final CheckBox check;

  @NonNull
  public final ConstraintLayout element;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View separator;

  @NonNull
  public final HypeTextView subtitle;

  @NonNull
  public final HypeTextView title;

  private PreventiviRowBinding(@NonNull ConstraintLayout rootView, @NonNull HypeTextView amount,
      @NonNull CheckBox check, @NonNull ConstraintLayout element, @NonNull ImageView icon,
      @NonNull View separator, @NonNull HypeTextView subtitle, @NonNull HypeTextView title) {
    this.rootView = rootView;
    this.amount = amount;
    this.check = check;
    this.element = element;
    this.icon = icon;
    this.separator = separator;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreventiviRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent passed with attachToParent false still shapes the root's layout params without
   * attaching it; passing true also requires that parent to be non-null.
   */
  @NonNull
  public static PreventiviRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.preventivi_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreventiviRowBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and reports its id below.
    int id;
    missingId: {
      id = R.id.amount;
      HypeTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.check;
      CheckBox check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      // The root layout itself is the "element" view.
      ConstraintLayout element = (ConstraintLayout) rootView;

      // No id is assigned for element, so id still holds R.id.check until this line; that does no
      // harm, because the element step has no break.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.subtitle;
      HypeTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      HypeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast twice, once for element and once here, and both casts yield the same
      // reference; a root that is not a ConstraintLayout already fails at the element cast, once
      // amount and check have been found.
      return new PreventiviRowBinding((ConstraintLayout) rootView, amount, check, element, icon,
          separator, subtitle, title);
    }
    // For example, a row layout without a separator reaches here with id equal to R.id.separator,
    // after amount, check and icon were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
