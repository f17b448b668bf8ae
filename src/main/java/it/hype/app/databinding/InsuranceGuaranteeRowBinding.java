/*
 * Binds the insurance_guarantee_row layout: a LinearLayout root holding one
 * HypeExpandableCardViewNew, which bind finds once and stores as element. inflate builds the tree,
 * optionally attaches it with addView, and delegates to bind, so both entry points enforce the
 * same check.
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
import it.hype.app.components.views.HypeExpandableCardViewNew;

public final class InsuranceGuaranteeRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HypeExpandableCardViewNew element;

  private InsuranceGuaranteeRowBinding(@NonNull LinearLayout rootView,
      @NonNull HypeExpandableCardViewNew element) {
    this.rootView = rootView;
    this.element = element;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InsuranceGuaranteeRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsuranceGuaranteeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the attach is done by the addView
    // call below.
    View root = inflater.inflate(R.layout.insurance_guarantee_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsuranceGuaranteeRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, the only way to reach the exception below is for element to be absent,
    // so the message always names that id.
    missingId: {
      id = R.id.element;
      HypeExpandableCardViewNew element = ViewBindings.findChildViewById(rootView, id);
      if (element == null) {
        break missingId;
      }

      // Casting the root means a root that is not a LinearLayout throws ClassCastException
      // instead.
      return new InsuranceGuaranteeRowBinding((LinearLayout) rootView, element);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
