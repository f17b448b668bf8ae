/*
 * Gives typed access to the button and bubble chart of the activity_hype_debug layout. The inflate
 * overloads inflate that layout and pass its root to bind, which looks up both views by ID and
 * throws a NullPointerException naming the first ID it cannot find.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import it.hype.app.R;
import it.hype.app.components.BubbleChart;

public final class ActivityHypeDebugBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button3;

  @NonNull
  public final BubbleChart container;

  private ActivityHypeDebugBinding(@NonNull ConstraintLayout rootView, @NonNull Button button3,
      @NonNull BubbleChart container) {
    this.rootView = rootView;
    this.button3 = button3;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHypeDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHypeDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; the addView below does, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_hype_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHypeDebugBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run button3 first, then container; if both are missing, the error names only
    // button3.
    missingId: {
      id = R.id.button3;
      Button button3 = rootView.findViewById(id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.container;
      BubbleChart container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a ConstraintLayout.
      return new ActivityHypeDebugBinding((ConstraintLayout) rootView, button3, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
