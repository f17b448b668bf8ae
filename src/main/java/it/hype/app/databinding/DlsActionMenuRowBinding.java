/*
 * Binds one dls_action_menu_row layout to public typed fields. The layout is a ConstraintLayout
 * row with an icon, a title, a subtitle, an amount text, an arrow image and a separator. inflate
 * with a parent builds a row for an existing ViewGroup, while bind alone wraps a row view that
 * already exists. Both paths end in bind, which requires all six children and throws otherwise.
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

public final class DlsActionMenuRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeTextView amount;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView icon;

  /**
   * Typed as a plain View, so the layout may use any view class for the separator and bind accepts
   * it without a cast failure.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final HypeTextView subtitle;

  @NonNull
  public final HypeTextView title;

  private DlsActionMenuRowBinding(@NonNull ConstraintLayout rootView, @NonNull HypeTextView amount,
      @NonNull ImageView arrow, @NonNull ImageView icon, @NonNull View separator,
      @NonNull HypeTextView subtitle, @NonNull HypeTextView title) {
    this.rootView = rootView;
    this.amount = amount;
    this.arrow = arrow;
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
  public static DlsActionMenuRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlsActionMenuRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached so the returned view is the row root; passing parent only
    // supplies layout params, and attaching waits for the check below.
    View root = inflater.inflate(R.layout.dls_action_menu_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlsActionMenuRowBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is amount, arrow, icon, separator, subtitle, title. For a row lacking both
    // arrow and icon, only arrow is named in the exception.
    missingId: {
      id = R.id.amount;
      HypeTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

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

      // This cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here, after all six lookups succeeded.
      return new DlsActionMenuRowBinding((ConstraintLayout) rootView, amount, arrow, icon, separator,
          subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
