/*
 * Binds the data_layout_16 layout. Inflating goes through bind, which looks up the data text view
 * under the root and returns a binding holding it, or throws if it is absent. The root
 * ConstraintLayout is exposed twice, through getRoot and as element, and both refer to the same
 * object.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class DataLayout16Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeTextView data;

  @NonNull
  public final ConstraintLayout element;

  private DataLayout16Binding(@NonNull ConstraintLayout rootView, @NonNull HypeTextView data,
      @NonNull ConstraintLayout element) {
    this.rootView = rootView;
    this.data = data;
    this.element = element;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataLayout16Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataLayout16Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the parent's layout parameters without adding the view. Adding
    // happens just below, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.data_layout_16, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataLayout16Binding bind(@NonNull View rootView) {
    // A missing required child view leaves the block with its ID for the error message.
    int id;
    missingId: {
      id = R.id.data;
      HypeTextView data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      // element is the root itself rather than a child, so it needs no lookup or null check.
      ConstraintLayout element = (ConstraintLayout) rootView;

      return new DataLayout16Binding((ConstraintLayout) rootView, data, element);
    }
    // getResourceName gives the full package:type/entry name, so a missing data view yields a
    // message ending in id/data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
