/*
 * Wraps the base_hype_row_layout layout, a ConstraintLayout root holding one required HypeRow,
 * detailRow. Inflating hands the new tree to bind, which searches the root's descendants for that
 * row and throws naming its id if it is absent.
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
import it.hype.app.components.dls.HypeRow;

public final class BaseHypeRowLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeRow detailRow;

  private BaseHypeRowLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeRow detailRow) {
    this.rootView = rootView;
    this.detailRow = detailRow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseHypeRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseHypeRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent only supplies layout params; attaching happens explicitly
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.base_hype_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseHypeRowLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.detailRow;
      HypeRow detailRow = ViewBindings.findChildViewById(rootView, id);
      if (detailRow == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a missing row is reported before a
      // wrong root type would be.
      return new BaseHypeRowLayoutBinding((ConstraintLayout) rootView, detailRow);
    }
    // id can only be R.id.detailRow here, since it is the single lookup; its resource name forms
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
