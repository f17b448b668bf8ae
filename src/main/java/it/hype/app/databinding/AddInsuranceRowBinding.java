/*
 * Binds the add_insurance_row layout, a LinearLayout root containing one required HypeRow. bind
 * uses the root itself as element and looks up row by id. If row is absent, bind throws a
 * NullPointerException carrying that id's resource name. rootView and element therefore always
 * refer to the same object.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.hype.app.R;
import it.hype.app.components.dls.HypeRow;

public final class AddInsuranceRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout element;

  @NonNull
  public final HypeRow row;

  private AddInsuranceRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout element,
      @NonNull HypeRow row) {
    this.rootView = rootView;
    this.element = element;
    this.row = row;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddInsuranceRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddInsuranceRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the row root as the returned view; a given parent only supplies its
    // layout params.
    View root = inflater.inflate(R.layout.add_insurance_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddInsuranceRowBinding bind(@NonNull View rootView) {
    // The root view itself is the "element" layout.
    LinearLayout element = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.row;
      HypeRow row = (HypeRow) rootView.findViewById(id);
      if (row == null) {
        break missingId;
      }

      return new AddInsuranceRowBinding((LinearLayout) rootView, element, row);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
