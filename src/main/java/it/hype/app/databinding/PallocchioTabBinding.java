/*
 * Gives typed access to the image and title inside the pallocchio_tab layout, whose root is a card
 * view. Both inflate overloads inflate the layout detached, optionally add it to a parent, and
 * then pass the root to bind. bind finds each child by id and fails with the missing id if either
 * is absent.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class PallocchioTabBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final HypeTextView title;

  private PallocchioTabBinding(@NonNull CardView rootView, @NonNull ImageView image,
      @NonNull HypeTextView title) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PallocchioTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PallocchioTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pallocchio_tab, parent, false);
    if (attachToParent) {
      // A non-null parent is needed whenever attachToParent is true. The one-argument overload
      // passes null with false, so it returns a view with no parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PallocchioTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      HypeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast runs only after both children are found. A root that is not a CardView fails here
      // with a ClassCastException rather than the missing-id error.
      return new PallocchioTabBinding((CardView) rootView, image, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
