/*
 * Binds the text_item_on_left_layout layout, a LinearLayoutCompat holding a divider and a text
 * element. bind finds both by ID, then binds the divider through NewSimpleDividerBinding, so
 * callers get that nested binding rather than a bare view. If either child is absent, construction
 * stops with an exception naming its resource ID.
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
import it.hype.components.views.HypeTextView;

public final class TextItemOnLeftLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final NewSimpleDividerBinding divider;

  @NonNull
  public final HypeTextView element;

  private TextItemOnLeftLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull NewSimpleDividerBinding divider, @NonNull HypeTextView element) {
    this.rootView = rootView;
    this.divider = divider;
    this.element = element;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TextItemOnLeftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextItemOnLeftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, addView is called on parent, so parent must not be null then.
    View root = inflater.inflate(R.layout.text_item_on_left_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextItemOnLeftLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.divider;
      // The divider is looked up as a plain View because it is only handed to the nested binding
      // below.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // This runs only after the divider was found and before element is looked up, so it always
      // receives a non-null view.
      NewSimpleDividerBinding binding_divider = NewSimpleDividerBinding.bind(divider);

      id = R.id.element;
      HypeTextView element = ViewBindings.findChildViewById(rootView, id);
      if (element == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat; another type throws ClassCastException here.
      return new TextItemOnLeftLayoutBinding((LinearLayoutCompat) rootView, binding_divider,
          element);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
