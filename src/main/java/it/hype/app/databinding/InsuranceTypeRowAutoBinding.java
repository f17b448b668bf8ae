/*
 * Wraps the insurance_type_row_auto layout, a FrameLayout root with one required child: the
 * HypeImageButton with id element. Both inflate overloads end in bind. bind looks the child up and
 * either builds the holder or throws a NullPointerException that names the missing id.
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
import it.hype.app.components.views.HypeImageButton;

public final class InsuranceTypeRowAutoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HypeImageButton element;

  private InsuranceTypeRowAutoBinding(@NonNull FrameLayout rootView,
      @NonNull HypeImageButton element) {
    this.rootView = rootView;
    this.element = element;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InsuranceTypeRowAutoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsuranceTypeRowAutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here, even with attach false, lets the inflater apply the parent's layout
    // params to the root. The addView below does the attaching, so with attachToParent true and a
    // null parent the call fails with a NullPointerException.
    View root = inflater.inflate(R.layout.insurance_type_row_auto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsuranceTypeRowAutoBinding bind(@NonNull View rootView) {
    // The id of a missing child view is kept so the exception can name it.
    int id;
    // The labeled block is left only by a break or by the return. Reaching the lines after it
    // therefore always means id holds the id of a child that was not found.
    missingId: {
      HypeImageButton element = ViewBindings.findChildViewById(rootView, R.id.element);
      if (element == null) {
        id = R.id.element;
        break missingId;
      }

      // The cast expects the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here, after the child lookup has already passed.
      return new InsuranceTypeRowAutoBinding((FrameLayout) rootView, element);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
