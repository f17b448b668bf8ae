/*
 * Binds a row layout whose LinearLayout root contains an ImageView and a HypeTextView, both
 * required. Callers either inflate the layout, optionally adding it to a parent, or hand an
 * existing root to bind. bind resolves each child by id and throws, naming the first one it cannot
 * find.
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

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class StringRowLayoutNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, since bind takes it from the root itself rather than from
   * an id lookup.
   */
  @NonNull
  public final LinearLayout element;

  @NonNull
  public final ImageView interrogative;

  @NonNull
  public final HypeTextView text1;

  private StringRowLayoutNormalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout element, @NonNull ImageView interrogative,
      @NonNull HypeTextView text1) {
    this.rootView = rootView;
    this.element = element;
    this.interrogative = interrogative;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StringRowLayoutNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StringRowLayoutNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.string_row_layout_normal, parent, false);
    // Adding the view here rather than through the inflater keeps the returned view the row
    // itself, not the parent. A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StringRowLayoutNormalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      LinearLayout element = (LinearLayout) rootView;

      // The children are checked in field order, so if both are missing the exception names
      // interrogative, not text1.
      id = R.id.interrogative;
      ImageView interrogative = rootView.findViewById(id);
      if (interrogative == null) {
        break missingId;
      }

      id = R.id.text1;
      HypeTextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      return new StringRowLayoutNormalBinding((LinearLayout) rootView, element, interrogative,
          text1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
