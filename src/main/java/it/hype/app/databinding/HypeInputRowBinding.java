/*
 * Binds the hype_input_row layout: the inflate methods build the tree from a LayoutInflater and
 * pass its root to bind. bind looks up counter, errorText, inputEdit and titleText in that order.
 * The first absent id ends the search and is reported by name in a NullPointerException. When all
 * four are present, they and the LinearLayout root are stored in final fields.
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
import it.hype.components.views.HypeEditText;
import it.hype.components.views.HypeTextView;

public final class HypeInputRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HypeTextView counter;

  @NonNull
  public final HypeTextView errorText;

  @NonNull
  public final HypeEditText inputEdit;

  @NonNull
  public final HypeTextView titleText;

  private HypeInputRowBinding(@NonNull LinearLayout rootView, @NonNull HypeTextView counter,
      @NonNull HypeTextView errorText, @NonNull HypeEditText inputEdit,
      @NonNull HypeTextView titleText) {
    this.rootView = rootView;
    this.counter = counter;
    this.errorText = errorText;
    this.inputEdit = inputEdit;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout_ attributes are not applied, so the caller supplies layout
   * params when adding the view to a container.
   */
  @NonNull
  public static HypeInputRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HypeInputRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view the layout root even when a parent is given; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.hype_input_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HypeInputRowBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress. If error_text is missing while counter exists, id equals
    // R.id.error_text when the labeled block is left, so the message names that view.
    int id;
    missingId: {
      id = R.id.counter;
      HypeTextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.error_text;
      HypeTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.input_edit;
      HypeEditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.title_text;
      HypeTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other type throws
      // ClassCastException once all four children are found.
      return new HypeInputRowBinding((LinearLayout) rootView, counter, errorText, inputEdit,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
