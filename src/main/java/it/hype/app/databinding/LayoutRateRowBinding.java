/*
 * Binds layout_rate_row, whose FrameLayout root wraps a single HypeActionMenuRow, and exposes both
 * as final fields. inflate creates the tree and passes it to bind. bind looks the row up by id and
 * either returns a complete binding or throws naming the missing view.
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
import it.hype.app.components.dls.HypeActionMenuRow;

public final class LayoutRateRowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HypeActionMenuRow row;

  private LayoutRateRowBinding(@NonNull FrameLayout rootView, @NonNull HypeActionMenuRow row) {
    this.rootView = rootView;
    this.row = row;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRateRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRateRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so it happens once. A true flag requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.layout_rate_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRateRowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // With one lookup, a break can only mean row was absent, so the message always names row.
      id = R.id.row;
      HypeActionMenuRow row = ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }

      // The FrameLayout cast runs after row is found, so a wrong root type shows up as
      // ClassCastException only when row exists.
      return new LayoutRateRowBinding((FrameLayout) rootView, row);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
