/*
 * Binds the fragment_execute_operation layout: a HypeButton, the FrameLayout buttonLayout, a
 * HypeAppBar and the HypeAmountEditText importo, all under a ConstraintLayout root. inflate
 * creates the tree and hands it to bind, which checks each of the four IDs before building the
 * object.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAmountEditText;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.components.views.HypeButton;

public final class FragmentExecuteOperationBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot and typed by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeButton button;

  @NonNull
  public final FrameLayout buttonLayout;

  @NonNull
  public final HypeAppBar hypeAppBar;

  @NonNull
  public final HypeAmountEditText importo;

  private FragmentExecuteOperationBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeButton button, @NonNull FrameLayout buttonLayout,
      @NonNull HypeAppBar hypeAppBar, @NonNull HypeAmountEditText importo) {
    this.rootView = rootView;
    this.button = button;
    this.buttonLayout = buttonLayout;
    this.hypeAppBar = hypeAppBar;
    this.importo = importo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExecuteOperationBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExecuteOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false for the inflater; the addView below does the attaching, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_execute_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExecuteOperationBinding bind(@NonNull View rootView) {
    // id keeps the first view that could not be found, for the error below.
    int id;
    // Order is button, button_layout, hypeAppBar, importo; each lookup must succeed before the
    // next one runs.
    missingId: {
      id = R.id.button;
      HypeButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button_layout;
      FrameLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.hypeAppBar;
      HypeAppBar hypeAppBar = ViewBindings.findChildViewById(rootView, id);
      if (hypeAppBar == null) {
        break missingId;
      }

      id = R.id.importo;
      HypeAmountEditText importo = ViewBindings.findChildViewById(rootView, id);
      if (importo == null) {
        break missingId;
      }

      return new FragmentExecuteOperationBinding((ConstraintLayout) rootView, button, buttonLayout,
          hypeAppBar, importo);
    }
    // With button and button_layout found but hypeAppBar missing, the lookups stop there, importo
    // is never searched, and the message names hypeAppBar's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
