/*
 * Binds the alert_bottomsheet_row layout, a FrameLayout root with one required HypeRow below it.
 * The element field and the private root are the same FrameLayout object, so both give access to
 * the whole row.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeRow;

public final class AlertBottomsheetRowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout element;

  @NonNull
  public final HypeRow row;

  private AlertBottomsheetRowBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout element, @NonNull HypeRow row) {
    this.rootView = rootView;
    this.element = element;
    this.row = row;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertBottomsheetRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static AlertBottomsheetRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_bottomsheet_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertBottomsheetRowBinding bind(@NonNull View rootView) {

    // element is the root itself, taken by cast instead of by lookup, because findChildViewById
    // searches only descendants; a root that is not a FrameLayout throws ClassCastException here,
    // before the row lookup.
    FrameLayout element = (FrameLayout) rootView;

    int id = R.id.row;
    HypeRow row = ViewBindings.findChildViewById(rootView, id);
    if (row == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The same root object is passed as both rootView and element.
    return new AlertBottomsheetRowBinding((FrameLayout) rootView, element, row);
  }
}
