/*
 * Wraps the chart dot marker layout, whose root is itself an ImageView with no bound children, so
 * bind only checks the root and casts it.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.hype.app.R;

public final class ChartDotMarkerBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ChartDotMarkerBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartDotMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartDotMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chart_dot_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartDotMarkerBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only null guard; it throws a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout root to be an ImageView.
    return new ChartDotMarkerBinding((ImageView) rootView);
  }
}
