/*
 * Wraps a row layout made of an arrow image, a nested divider layout, a subtitle and a title, and
 * gives callers typed references to each. Either inflate overload creates the view tree and passes
 * its root to bind. bind looks up each required child by id and fails with a NullPointerException
 * naming the first id it cannot find; otherwise it builds the immutable holder. getRoot returns
 * the same LinearLayout that the element field refers to.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class ActionInsuranceAutoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final NewSimpleDividerBinding dividerUnderAccident;

  @NonNull
  public final LinearLayout element;

  @NonNull
  public final HypeTextView subtitle;

  @NonNull
  public final HypeTextView title;

  private ActionInsuranceAutoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrow, @NonNull NewSimpleDividerBinding dividerUnderAccident,
      @NonNull LinearLayout element, @NonNull HypeTextView subtitle, @NonNull HypeTextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.dividerUnderAccident = dividerUnderAccident;
    this.element = element;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionInsuranceAutoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionInsuranceAutoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the inflater give the root layout params that suit
    // that parent. The root is then added by hand only when attachToParent is true, and in that
    // case a null parent throws.
    View root = inflater.inflate(R.layout.action_insurance_auto_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionInsuranceAutoLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.divider_under_accident;
      View dividerUnderAccident = ViewBindings.findChildViewById(rootView, id);
      if (dividerUnderAccident == null) {
        break missingId;
      }
      // The divider is kept as its own binding, built from the found view, rather than as a bare
      // View.
      NewSimpleDividerBinding binding_dividerUnderAccident = NewSimpleDividerBinding.bind(dividerUnderAccident);

      // element is the root itself, not a child lookup, so it can never be missing; bind therefore
      // needs a LinearLayout root, or this cast throws ClassCastException.
      LinearLayout element = (LinearLayout) rootView;

      id = R.id.subtitle;
      HypeTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      HypeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActionInsuranceAutoLayoutBinding((LinearLayout) rootView, arrow,
          binding_dividerUnderAccident, element, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
