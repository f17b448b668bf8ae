/*
 * Binds the doc_insurance_row layout, whose root LinearLayout is exposed twice, both as getRoot
 * and as element, alongside a HypeTextView title found inside it. inflate produces the row
 * detached unless asked to attach it. bind needs only the title id to be found within the root.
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
import it.hype.components.views.HypeTextView;

public final class DocInsuranceRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView; both come from the single root view passed to bind.
   */
  @NonNull
  public final LinearLayout element;

  @NonNull
  public final HypeTextView title;

  private DocInsuranceRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout element,
      @NonNull HypeTextView title) {
    this.rootView = rootView;
    this.element = element;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocInsuranceRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocInsuranceRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.doc_insurance_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocInsuranceRowBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // element is taken from the root by cast, not by id lookup, so it can never be the missing
      // view. The cast itself throws ClassCastException if the root is not a LinearLayout.
      LinearLayout element = (LinearLayout) rootView;

      id = R.id.title;
      HypeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DocInsuranceRowBinding((LinearLayout) rootView, element, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
