/*
 * Binds month_row: a LinearLayout root, also exposed as item, with two required HypeTextViews
 * found by ID. Both inflate overloads lead to bind. bind returns a binding with all fields set or
 * throws a NullPointerException naming the first missing child.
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

public final class MonthRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root rather than looking it up.
   */
  @NonNull
  public final LinearLayout item;

  @NonNull
  public final HypeTextView monthNumber;

  @NonNull
  public final HypeTextView monthString;

  private MonthRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout item,
      @NonNull HypeTextView monthNumber, @NonNull HypeTextView monthString) {
    this.rootView = rootView;
    this.item = item;
    this.monthNumber = monthNumber;
    this.monthString = monthString;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonthRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no container layout params. The caller must attach it, for
    // example in a list adapter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonthRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent but not attaching lets the inflater size the root for that parent while
    // still returning the row root itself.
    View root = inflater.inflate(R.layout.month_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonthRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is needed here, so id is first set by the month_number step. A root that is not
      // a LinearLayout fails here with a ClassCastException.
      LinearLayout item = (LinearLayout) rootView;

      // month_number and month_string map to monthNumber and monthString. They are checked in that
      // order, so month_number is reported if both are missing.
      id = R.id.month_number;
      HypeTextView monthNumber = ViewBindings.findChildViewById(rootView, id);
      if (monthNumber == null) {
        break missingId;
      }

      id = R.id.month_string;
      HypeTextView monthString = ViewBindings.findChildViewById(rootView, id);
      if (monthString == null) {
        break missingId;
      }

      return new MonthRowBinding((LinearLayout) rootView, item, monthNumber, monthString);
    }
    // id still holds whichever of the two IDs returned null. getResourceName expands it into the
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
