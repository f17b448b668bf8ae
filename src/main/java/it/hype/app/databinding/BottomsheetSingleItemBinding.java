/*
 * Gives callers typed access to the bottomsheet_single_item layout: a LinearLayout root holding
 * one text view. Either inflate the layout here, which then hands the result to bind, or pass an
 * already inflated root to bind. Both paths throw as soon as the text view cannot be found.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;

public final class BottomsheetSingleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomsheetText;

  private BottomsheetSingleItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomsheetText) {
    this.rootView = rootView;
    this.bottomsheetText = bottomsheetText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent but
    // return the layout's own root, not the parent. Attaching, if asked for, happens just below,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.bottomsheet_single_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetSingleItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottomsheet_text;
      TextView bottomsheetText = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type throws ClassCastException
      // even when the text view exists.
      return new BottomsheetSingleItemBinding((LinearLayout) rootView, bottomsheetText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
