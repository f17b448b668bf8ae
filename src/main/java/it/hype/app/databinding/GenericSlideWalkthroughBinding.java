/*
 * Gives typed access to the generic_slide_walkthrough layout: title and description text views
 * plus two images inside a ScrollView root. inflate creates the tree and passes its root to bind.
 * bind looks up all four children by id and builds the instance only when each is found; otherwise
 * it throws with the missing view's resource name.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class GenericSlideWalkthroughBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final HypeTextView desc;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageFooter;

  @NonNull
  public final HypeTextView title;

  private GenericSlideWalkthroughBinding(@NonNull ScrollView rootView, @NonNull HypeTextView desc,
      @NonNull ImageView image, @NonNull ImageView imageFooter, @NonNull HypeTextView title) {
    this.rootView = rootView;
    this.desc = desc;
    this.image = image;
    this.imageFooter = imageFooter;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericSlideWalkthroughBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericSlideWalkthroughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the ScrollView root, not parent; attaching
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.generic_slide_walkthrough, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericSlideWalkthroughBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break jumps to the throw with id set to the failed lookup, and lookups stop at the first
    // miss. For example, if image_footer is absent, desc and image are found, the message names
    // image_footer, and title is never searched.
    missingId: {
      id = R.id.desc;
      HypeTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_footer;
      ImageView imageFooter = ViewBindings.findChildViewById(rootView, id);
      if (imageFooter == null) {
        break missingId;
      }

      id = R.id.title;
      HypeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ScrollView.
      return new GenericSlideWalkthroughBinding((ScrollView) rootView, desc, image, imageFooter,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
