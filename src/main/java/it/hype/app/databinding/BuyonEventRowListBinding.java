/*
 * Binds the buyon_event_row_list layout, a ConstraintLayout root holding two text views and a
 * separator view. inflate creates the view tree and hands it to bind, which finds event_cash_back,
 * event_description and separator by id, in that order. If any of them is missing, bind throws a
 * NullPointerException naming the first missing id.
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

public final class BuyonEventRowListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeTextView eventCashBack;

  @NonNull
  public final HypeTextView eventDescription;

  /**
   * Typed only as View, so the layout may use any view class under the separator id, and callers
   * get no widget-specific methods through this field.
   */
  @NonNull
  public final View separator;

  private BuyonEventRowListBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeTextView eventCashBack, @NonNull HypeTextView eventDescription,
      @NonNull View separator) {
    this.rootView = rootView;
    this.eventCashBack = eventCashBack;
    this.eventDescription = eventDescription;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyonEventRowListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyonEventRowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to create the root's layout params, and false keeps the
    // returned view this row's root. Attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.buyon_event_row_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyonEventRowListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.event_cash_back;
      HypeTextView eventCashBack = ViewBindings.findChildViewById(rootView, id);
      if (eventCashBack == null) {
        break missingId;
      }

      id = R.id.event_description;
      HypeTextView eventDescription = ViewBindings.findChildViewById(rootView, id);
      if (eventDescription == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // Built only after all three views are found. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new BuyonEventRowListBinding((ConstraintLayout) rootView, eventCashBack,
          eventDescription, separator);
    }
    // Only a break reaches here. For example, if event_description is missing, id holds
    // R.id.event_description, and separator is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
