/*
 * Binds the toolbar_default_trasparent layout, whose root is a Toolbar exposed both through
 * getRoot and as the toolbar field. No child lookup is involved, so the only failures are a null
 * or wrongly typed root.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import it.hype.app.R;

public final class ToolbarDefaultTrasparentBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar toolbar;

  private ToolbarDefaultTrasparentBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarDefaultTrasparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarDefaultTrasparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the Toolbar. Adding it is left to the check below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_default_trasparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarDefaultTrasparentBinding bind(@NonNull View rootView) {
    // A null root is caught here, with a message naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException unless the root is a Toolbar.
    Toolbar toolbar = (Toolbar) rootView;

    return new ToolbarDefaultTrasparentBinding((Toolbar) rootView, toolbar);
  }
}
