/*
 * Wraps output_input_field, a LinearLayoutCompat root with a binary radio input, an input field,
 * an output field and a divider. bind resolves the four children by id in alphabetical order and
 * wraps the divider view in a NewSimpleDividerBinding. The binding is constructed only once all
 * four are found, and any missing id aborts the whole bind with a NullPointerException.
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
import it.hype.app.components.views.hypetextfield.HypeBinaryRadioInputField;
import it.hype.app.components.views.hypetextfield.HypeInputField;
import it.hype.app.components.views.hypetextfield.HypeOutputField;

public final class OutputInputFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final HypeBinaryRadioInputField binaryChoiceInput;

  /**
   * Holds a nested binding; the divider view itself is reached through divider.getRoot().
   */
  @NonNull
  public final NewSimpleDividerBinding divider;

  @NonNull
  public final HypeInputField questionInput;

  @NonNull
  public final HypeOutputField questionOutput;

  private OutputInputFieldBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull HypeBinaryRadioInputField binaryChoiceInput,
      @NonNull NewSimpleDividerBinding divider, @NonNull HypeInputField questionInput,
      @NonNull HypeOutputField questionOutput) {
    this.rootView = rootView;
    this.binaryChoiceInput = binaryChoiceInput;
    this.divider = divider;
    this.questionInput = questionInput;
    this.questionOutput = questionOutput;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static OutputInputFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutputInputFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.output_input_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutputInputFieldBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // binary_choice_input is checked first. A layout lacking it reports that id even if
    // question_input or question_output is also absent.
    missingId: {
      id = R.id.binary_choice_input;
      HypeBinaryRadioInputField binaryChoiceInput = ViewBindings.findChildViewById(rootView, id);
      if (binaryChoiceInput == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // The wrap runs right after the null check, so NewSimpleDividerBinding.bind always receives
      // a non-null view and its own check never fires from this path.
      NewSimpleDividerBinding dividerBinding = NewSimpleDividerBinding.bind(divider);

      id = R.id.question_input;
      HypeInputField questionInput = ViewBindings.findChildViewById(rootView, id);
      if (questionInput == null) {
        break missingId;
      }

      id = R.id.question_output;
      HypeOutputField questionOutput = ViewBindings.findChildViewById(rootView, id);
      if (questionOutput == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayoutCompat. questionInput and
      // questionOutput have different types, so the compiler rejects a swap between them.
      return new OutputInputFieldBinding((LinearLayoutCompat) rootView, binaryChoiceInput,
          dividerBinding, questionInput, questionOutput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
