/*
 * Binds the insurance_row2 layout, a LinearLayout root with four text views (amount, period,
 * period2 and subtitle), two separators and a bottom container. containerTop is not a separate
 * child: bind reuses the root for it, so containerTop and getRoot() return the same object. Both
 * inflate overloads end in bind, which checks every required child and fails with the id of the
 * first one missing.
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

public final class InsuranceRow2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HypeTextView amount;

  @NonNull
  public final LinearLayout containerBottom;

  @NonNull
  public final LinearLayout containerTop;

  @NonNull
  public final HypeTextView period;

  @NonNull
  public final HypeTextView period2;

  @NonNull
  public final View separator;

  @NonNull
  public final View separator2;

  @NonNull
  public final HypeTextView subtitle;

  private InsuranceRow2Binding(@NonNull LinearLayout rootView, @NonNull HypeTextView amount,
      @NonNull LinearLayout containerBottom, @NonNull LinearLayout containerTop,
      @NonNull HypeTextView period, @NonNull HypeTextView period2, @NonNull View separator,
      @NonNull View separator2, @NonNull HypeTextView subtitle) {
    this.rootView = rootView;
    this.amount = amount;
    this.containerBottom = containerBottom;
    this.containerTop = containerTop;
    this.period = period;
    this.period2 = period2;
    this.separator = separator;
    this.separator2 = separator2;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InsuranceRow2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsuranceRow2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, while attaching is done by hand afterwards. Passing
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.insurance_row2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsuranceRow2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order amount, containerBottom, period, period2, separator, separator2,
    // subtitle. id is set before each one, so a break reports that exact view.
    missingId: {
      id = R.id.amount;
      HypeTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.containerBottom;
      LinearLayout containerBottom = ViewBindings.findChildViewById(rootView, id);
      if (containerBottom == null) {
        break missingId;
      }

      // Taken from the root itself rather than searched for, since ViewBindings.findChildViewById
      // only looks at the root's descendants and would not find the root. id is not updated here
      // because this step cannot fail with a missing view, though a root that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout containerTop = (LinearLayout) rootView;

      id = R.id.period;
      HypeTextView period = ViewBindings.findChildViewById(rootView, id);
      if (period == null) {
        break missingId;
      }

      id = R.id.period2;
      HypeTextView period2 = ViewBindings.findChildViewById(rootView, id);
      if (period2 == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.subtitle;
      HypeTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new InsuranceRow2Binding((LinearLayout) rootView, amount, containerBottom,
          containerTop, period, period2, separator, separator2, subtitle);
    }
    // For example, if separator2 is absent, id still holds R.id.separator2 and the message ends
    // with its resource name, id/separator2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
