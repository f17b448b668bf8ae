/*
 * Binds layout_plus_button_insurance: a ConstraintLayout root with one ImageView and two
 * HypeTextView children, each exposed as a final field. inflate builds the tree and always
 * finishes in bind, which locates the three children by id in a fixed order before creating the
 * instance. Unlike the other bindings, no field aliases the root here.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class LayoutPlusButtonInsuranceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icCrown;

  @NonNull
  public final HypeTextView text1;

  @NonNull
  public final HypeTextView text2;

  private LayoutPlusButtonInsuranceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icCrown, @NonNull HypeTextView text1, @NonNull HypeTextView text2) {
    this.rootView = rootView;
    this.icCrown = icCrown;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlusButtonInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, which yields a root that is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlusButtonInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here, and the addView below performs the attach itself. A
    // true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.layout_plus_button_insurance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlusButtonInsuranceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id names whichever lookup is in progress, so breaking out of the block reports the first
    // missing child in the order ic_crown, text1, text2.
    missingId: {
      id = R.id.ic_crown;
      ImageView icCrown = ViewBindings.findChildViewById(rootView, id);
      if (icCrown == null) {
        break missingId;
      }

      id = R.id.text1;
      HypeTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      HypeTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed. So a wrong root type surfaces as
      // ClassCastException only when every child exists; otherwise the missing-view exception
      // comes first.
      return new LayoutPlusButtonInsuranceBinding((ConstraintLayout) rootView, icCrown, text1,
          text2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
