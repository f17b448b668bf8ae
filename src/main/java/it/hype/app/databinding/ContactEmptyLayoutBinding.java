/*
 * Gives typed, non-null access to the root and three children of contact_empty_layout. Both
 * inflate overloads end in bind, which can also be called on a view inflated elsewhere. bind looks
 * the children up one by one and either builds the binding through the private constructor or
 * throws a NullPointerException naming the first child it could not find.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class ContactEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeTextView body;

  @NonNull
  public final ImageView initialimageView;

  @NonNull
  public final HypeTextView titolo;

  private ContactEmptyLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull HypeTextView body,
      @NonNull ImageView initialimageView, @NonNull HypeTextView titolo) {
    this.rootView = rootView;
    this.body = body;
    this.initialimageView = initialimageView;
    this.titolo = titolo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, because with true it would return parent instead of the
    // layout root that bind expects. Attaching, when asked for, is done by hand below, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.contact_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactEmptyLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the shared throw; the block is left normally
    // only through the return.
    missingId: {
      id = R.id.body;
      HypeTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.initialimageView;
      ImageView initialimageView = ViewBindings.findChildViewById(rootView, id);
      if (initialimageView == null) {
        break missingId;
      }

      id = R.id.titolo;
      HypeTextView titolo = ViewBindings.findChildViewById(rootView, id);
      if (titolo == null) {
        break missingId;
      }

      return new ContactEmptyLayoutBinding((ConstraintLayout) rootView, body, initialimageView,
          titolo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
