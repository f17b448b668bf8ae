/*
 * Wraps output_field, a LinearLayoutCompat holding an output field and a divider. bind finds the
 * divider view and passes it to NewSimpleDividerBinding.bind. The divider field is therefore a
 * nested binding, whose getRoot returns that view. A missing divider or question view ends in a
 * NullPointerException naming the id.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.views.hypetextfield.HypeOutputField;

public final class OutputFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * This is a nested binding, not a View; use divider.getRoot() to reach the divider view itself.
   */
  @NonNull
  public final NewSimpleDividerBinding divider;

  @NonNull
  public final HypeOutputField question;

  private OutputFieldBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull NewSimpleDividerBinding divider, @NonNull HypeOutputField question) {
    this.rootView = rootView;
    this.divider = divider;
    this.question = question;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static OutputFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutputFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.output_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutputFieldBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // The divider is wrapped before question is looked up, so the nested binding is built and
      // then dropped if question is missing. The wrap cannot throw here because divider was just
      // checked non-null.
      NewSimpleDividerBinding dividerBinding = NewSimpleDividerBinding.bind(divider);

      id = R.id.question;
      HypeOutputField question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      return new OutputFieldBinding((LinearLayoutCompat) rootView, dividerBinding, question);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
