/*
 * Binds the riepilogo_row layout, whose LinearLayout root holds a single required child, row. bind
 * fails with a NullPointerException naming row when that child is absent, and with a
 * ClassCastException when the root is not a LinearLayout.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeRiepilogoRow;

public final class RiepilogoRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found among the root's descendants, so it is a separate view from rootView.
   */
  @NonNull
  public final HypeRiepilogoRow row;

  private RiepilogoRowBinding(@NonNull LinearLayout rootView, @NonNull HypeRiepilogoRow row) {
    this.rootView = rootView;
    this.row = row;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RiepilogoRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RiepilogoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, reaches bind. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.riepilogo_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RiepilogoRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If row is missing, id still holds R.id.row, so the message below names it.
      id = R.id.row;
      HypeRiepilogoRow row = ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }

      return new RiepilogoRowBinding((LinearLayout) rootView, row);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
