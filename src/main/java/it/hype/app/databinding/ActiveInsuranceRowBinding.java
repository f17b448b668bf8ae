/*
 * Holds the single HypeRow child of a LinearLayout row layout. inflate builds the tree and calls
 * bind, which finds the row by id and either returns the holder or throws a NullPointerException
 * carrying that id's resource name.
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
import it.hype.app.components.dls.HypeRow;

public final class ActiveInsuranceRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HypeRow row;

  private ActiveInsuranceRowBinding(@NonNull LinearLayout rootView, @NonNull HypeRow row) {
    this.rootView = rootView;
    this.row = row;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiveInsuranceRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiveInsuranceRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent, when given, only supplies layout params. The root is added to it afterwards
    // only if attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.active_insurance_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiveInsuranceRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      id = R.id.row;
      HypeRow row = ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayout.
      return new ActiveInsuranceRowBinding((LinearLayout) rootView, row);
    }
    // getResourceName turns the saved int id into its text form, ending in id/row, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
