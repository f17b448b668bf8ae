/*
 * Binds the multi_selector_row layout, giving typed access to its answer text, its checkbox and
 * its divider. inflate builds the view tree and hands it to bind. bind resolves the three children
 * by ID and throws if any is absent. Instances come only from these static factories, since the
 * constructor is private.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class MultiSelectorRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeTextView answer;

  /**
   * Fixed at bind time; bind never reassigns it, so it is the same CheckBox for as long as this
   * binding lives.
   */
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final View divider;

  private MultiSelectorRowBinding(@NonNull ConstraintLayout rootView, @NonNull HypeTextView answer,
      @NonNull CheckBox checkbox, @NonNull View divider) {
    this.rootView = rootView;
    this.answer = answer;
    this.checkbox = checkbox;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiSelectorRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiSelectorRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.multi_selector_row, parent, false);
    // Inflating with attach set to false and then calling addView keeps the returned root as the
    // new row rather than the parent. This works only when parent is non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiSelectorRowBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the shared error path, with id
    // still set to the view that was missing.
    missingId: {
      id = R.id.answer;
      HypeTextView answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.divider;
      // Declared as a plain View, so any view type carrying the divider ID satisfies this lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new MultiSelectorRowBinding((ConstraintLayout) rootView, answer, checkbox, divider);
    }
    // Reports only the first missing ID, by resource name. Lookups after the failing one never
    // run, so a layout missing both checkbox and divider names only checkbox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
