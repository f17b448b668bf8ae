/*
 * Binds one deposit_question_row layout, holding an answer text, a divider, an icon and the root
 * ConstraintLayout. Both inflate overloads pass the inflated view to bind, which looks up the
 * three children in a fixed order and builds the binding only when all are found. layoutRow is the
 * root itself, the same object that getRoot returns.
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

public final class DepositQuestionRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeTextView answer;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout layoutRow;

  private DepositQuestionRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeTextView answer, @NonNull View divider, @NonNull ImageView icon,
      @NonNull ConstraintLayout layoutRow) {
    this.rootView = rootView;
    this.answer = answer;
    this.divider = divider;
    this.icon = icon;
    this.layoutRow = layoutRow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DepositQuestionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepositQuestionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so a null parent is accepted only while attachToParent
    // is false.
    View root = inflater.inflate(R.layout.deposit_question_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepositQuestionRowBinding bind(@NonNull View rootView) {
    // A missing required child view leaves the block with its ID for the error message.
    int id;
    // Lookups run as answer, divider, icon, and the first null ends the block. For example, with
    // both divider and icon absent, the error names only divider.
    missingId: {
      id = R.id.answer;
      HypeTextView answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider is typed as a plain View, so any view with this id satisfies the lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // layoutRow is the root view, not a looked-up child, so it can never be the missing id.
      ConstraintLayout layoutRow = (ConstraintLayout) rootView;

      return new DepositQuestionRowBinding((ConstraintLayout) rootView, answer, divider, icon,
          layoutRow);
    }
    // id still holds the last id assigned before the break, which is the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
