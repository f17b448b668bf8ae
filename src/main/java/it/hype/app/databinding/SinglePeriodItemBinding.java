/*
 * Binds the single_period_item layout: a ConstraintLayout root with two HypeTextViews, period and
 * value, which bind looks up in that order. Both inflate overloads feed the new tree into bind.
 * bind returns a fully populated binding or throws, naming the first id it could not find.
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

public final class SinglePeriodItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeTextView period;

  @NonNull
  public final HypeTextView value;

  private SinglePeriodItemBinding(@NonNull ConstraintLayout rootView, @NonNull HypeTextView period,
      @NonNull HypeTextView value) {
    this.rootView = rootView;
    this.period = period;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SinglePeriodItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SinglePeriodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the tree. With attachToParent true, the manual addView needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.single_period_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SinglePeriodItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.period;
      HypeTextView period = ViewBindings.findChildViewById(rootView, id);
      if (period == null) {
        break missingId;
      }

      // This step is reached only when period was found. If value is missing, id now holds
      // R.id.value, so the error names value, not period.
      id = R.id.value;
      HypeTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout passes both lookups
      // before throwing ClassCastException.
      return new SinglePeriodItemBinding((ConstraintLayout) rootView, period, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
