/*
 * Binds the hype_text_input layout: a LinearLayout root with a title, an edit field, start and end
 * icons, a divider and an error text, each resolved by id. inflate creates the tree from a
 * LayoutInflater and always ends in bind. bind checks the six ids in the order divider, error, end
 * icon, start icon, text, title, and throws a NullPointerException naming the first one that is
 * absent. On success the views are kept in final fields that stay bound to that one tree.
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
import it.hype.components.views.HypeEditText;
import it.hype.components.views.HypeTextView;

public final class HypeTextInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View hypeTextInputDivider;

  @NonNull
  public final HypeTextView hypeTextInputError;

  @NonNull
  public final ImageView hypeTextInputIconEnd;

  @NonNull
  public final ImageView hypeTextInputIconStart;

  @NonNull
  public final HypeEditText hypeTextInputText;

  @NonNull
  public final HypeTextView hypeTextInputTitle;

  private HypeTextInputBinding(@NonNull LinearLayout rootView, @NonNull View hypeTextInputDivider,
      @NonNull HypeTextView hypeTextInputError, @NonNull ImageView hypeTextInputIconEnd,
      @NonNull ImageView hypeTextInputIconStart, @NonNull HypeEditText hypeTextInputText,
      @NonNull HypeTextView hypeTextInputTitle) {
    this.rootView = rootView;
    this.hypeTextInputDivider = hypeTextInputDivider;
    this.hypeTextInputError = hypeTextInputError;
    this.hypeTextInputIconEnd = hypeTextInputIconEnd;
    this.hypeTextInputIconStart = hypeTextInputIconStart;
    this.hypeTextInputText = hypeTextInputText;
    this.hypeTextInputTitle = hypeTextInputTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HypeTextInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree detached and without a parent; the caller must add the returned root to a
    // container and give it layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HypeTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the result the layout root even when a parent is given, so bind resolves
    // ids under that root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.hype_text_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HypeTextInputBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup. Example: if both icons are missing, the end icon is
    // checked first, so id is R.id.hype_text_input_icon_end at the break and only that icon is
    // reported.
    int id;
    missingId: {
      id = R.id.hype_text_input_divider;
      View hypeTextInputDivider = ViewBindings.findChildViewById(rootView, id);
      if (hypeTextInputDivider == null) {
        break missingId;
      }

      id = R.id.hype_text_input_error;
      HypeTextView hypeTextInputError = ViewBindings.findChildViewById(rootView, id);
      if (hypeTextInputError == null) {
        break missingId;
      }

      id = R.id.hype_text_input_icon_end;
      ImageView hypeTextInputIconEnd = ViewBindings.findChildViewById(rootView, id);
      if (hypeTextInputIconEnd == null) {
        break missingId;
      }

      id = R.id.hype_text_input_icon_start;
      ImageView hypeTextInputIconStart = ViewBindings.findChildViewById(rootView, id);
      if (hypeTextInputIconStart == null) {
        break missingId;
      }

      id = R.id.hype_text_input_text;
      HypeEditText hypeTextInputText = ViewBindings.findChildViewById(rootView, id);
      if (hypeTextInputText == null) {
        break missingId;
      }

      id = R.id.hype_text_input_title;
      HypeTextView hypeTextInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (hypeTextInputTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new HypeTextInputBinding((LinearLayout) rootView, hypeTextInputDivider,
          hypeTextInputError, hypeTextInputIconEnd, hypeTextInputIconStart, hypeTextInputText,
          hypeTextInputTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
