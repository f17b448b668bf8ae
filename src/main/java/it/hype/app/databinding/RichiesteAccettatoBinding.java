/*
 * Binds the richieste_accettato layout, a ConstraintLayout root holding an image and a text view.
 * The root itself is also exposed as containerRequestResult, so that field and getRoot return the
 * same object. bind casts the root first and then looks up the two children.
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

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class RichiesteAccettatoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerRequestResult;

  @NonNull
  public final ImageView image;

  @NonNull
  public final HypeTextView text;

  private RichiesteAccettatoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerRequestResult, @NonNull ImageView image,
      @NonNull HypeTextView text) {
    this.rootView = rootView;
    this.containerRequestResult = containerRequestResult;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RichiesteAccettatoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RichiesteAccettatoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.richieste_accettato, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RichiesteAccettatoBinding bind(@NonNull View rootView) {
    ConstraintLayout containerRequestResult = (ConstraintLayout) rootView;

    int id;
    // Only image and text are looked up; the first one missing is named in the exception.
    missingId: {
      id = R.id.image;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text;
      HypeTextView text = (HypeTextView) rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new RichiesteAccettatoBinding((ConstraintLayout) rootView, containerRequestResult,
          image, text);
    }
    // Builds a readable package:type/name label for the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
