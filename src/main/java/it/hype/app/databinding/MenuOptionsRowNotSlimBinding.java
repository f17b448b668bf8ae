/*
 * Wraps a layout with a FrameLayout root holding one HypeImageButton with id element. inflate
 * builds the tree and bind looks up that child, returning the binding or throwing when it is
 * absent.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.hype.app.R;
import it.hype.app.components.views.HypeImageButton;

public final class MenuOptionsRowNotSlimBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HypeImageButton element;

  private MenuOptionsRowNotSlimBinding(@NonNull FrameLayout rootView,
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
  public static MenuOptionsRowNotSlimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuOptionsRowNotSlimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. addView attaches the view when requested
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.menu_options_row_not_slim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuOptionsRowNotSlimBinding bind(@NonNull View rootView) {
    // Only one lookup assigns id, so a break here always reports R.id.element.
    int id;
    missingId: {
      id = R.id.element;
      // findViewById also checks the root itself before its descendants. The cast fails with
      // ClassCastException if the view found under this id is not a HypeImageButton.
      HypeImageButton element = (HypeImageButton) rootView.findViewById(id);
      if (element == null) {
        break missingId;
      }

      return new MenuOptionsRowNotSlimBinding((FrameLayout) rootView, element);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
