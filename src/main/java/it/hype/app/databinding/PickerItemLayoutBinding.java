/*
 * Wraps the picker_item_layout, whose root is itself the single HypeTextView, so getRoot and
 * pickerItem refer to the same view object. No child lookup is needed, and bind only checks for
 * null and casts.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class PickerItemLayoutBinding implements ViewBinding {
  @NonNull
  private final HypeTextView rootView;

  @NonNull
  public final HypeTextView pickerItem;

  private PickerItemLayoutBinding(@NonNull HypeTextView rootView,
      @NonNull HypeTextView pickerItem) {
    this.rootView = rootView;
    this.pickerItem = pickerItem;
  }

  @Override
  @NonNull
  public HypeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.picker_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerItemLayoutBinding bind(@NonNull View rootView) {
    // This explicit check gives a null root a NullPointerException whose message is just the
    // parameter name, instead of the missing-ID error the other bindings raise.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the item, so a root that is not a HypeTextView fails here with a
    // ClassCastException.
    HypeTextView pickerItem = (HypeTextView) rootView;

    // Both constructor arguments are the same cast reference.
    return new PickerItemLayoutBinding((HypeTextView) rootView, pickerItem);
  }
}
