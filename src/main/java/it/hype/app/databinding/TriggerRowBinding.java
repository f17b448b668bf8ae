/*
 * Binds the trigger_row layout, whose SwipeLayout root holds a button, an image, a text and a top
 * frame. bind looks up the four children by ID and reuses the root as the element field. The first
 * absent child, in the order button, image, text, top, is named in the thrown exception.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class TriggerRowBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ImageButton button;

  @NonNull
  public final SwipeLayout element;

  @NonNull
  public final ImageView image;

  @NonNull
  public final HypeTextView text;

  @NonNull
  public final FrameLayout top;

  private TriggerRowBinding(@NonNull SwipeLayout rootView, @NonNull ImageButton button,
      @NonNull SwipeLayout element, @NonNull ImageView image, @NonNull HypeTextView text,
      @NonNull FrameLayout top) {
    this.rootView = rootView;
    this.button = button;
    this.element = element;
    this.image = image;
    this.text = text;
    this.top = top;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TriggerRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TriggerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must not be null, because the view is added by hand after
    // inflation.
    View root = inflater.inflate(R.layout.trigger_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TriggerRowBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported.
    int id;
    // id is set before each lookup, so a break leaves it on the child that failed.
    missingId: {
      id = R.id.button;
      ImageButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // element is the root itself, not a lookup, so it never causes a break and leaves id
      // unchanged. If image is missing next, image is reported, not button.
      SwipeLayout element = (SwipeLayout) rootView;

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text;
      HypeTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.top;
      FrameLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // The root was already cast for element, so a wrong root type fails there with
      // ClassCastException, after the button lookup.
      return new TriggerRowBinding((SwipeLayout) rootView, button, element, image, text, top);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
