/*
 * Maps one evrovex_dashboard_row view to typed fields for an image, two text views and a
 * LinearLayoutCompat. The inflate overloads inflate the row and pass it to bind. Unlike the other
 * fields, bind fills element from the root itself rather than by searching for it. The remaining
 * ids are looked up in order, and the first one absent ends bind with an exception that names it.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

/**
 * Binding for one evrovex_dashboard_row item. All fields are non-null once bind succeeds.
 */
public final class EvrovexDashboardRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView. It is public, while rootView stays private behind
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout element;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat3;

  @NonNull
  public final HypeTextView sottotitolo;

  @NonNull
  public final HypeTextView titolo;

  /**
   * sottotitolo and titolo share a type, so their order must match the call in bind.
   */
  private EvrovexDashboardRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout element, @NonNull ImageView image,
      @NonNull LinearLayoutCompat linearLayoutCompat3, @NonNull HypeTextView sottotitolo,
      @NonNull HypeTextView titolo) {
    this.rootView = rootView;
    this.element = element;
    this.image = image;
    this.linearLayoutCompat3 = linearLayoutCompat3;
    this.sottotitolo = sottotitolo;
    this.titolo = titolo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvrovexDashboardRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvrovexDashboardRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The row is attached below when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.evrovex_dashboard_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvrovexDashboardRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // element is the root cast to ConstraintLayout, not a lookup: findChildViewById searches
      // only the root's children and their descendants, so it would never return the root itself.
      // A root of another type throws ClassCastException here.
      ConstraintLayout element = (ConstraintLayout) rootView;

      // id is set before each lookup so the error path below can name whichever view was missing.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat3;
      LinearLayoutCompat linearLayoutCompat3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat3 == null) {
        break missingId;
      }

      id = R.id.sottotitolo;
      HypeTextView sottotitolo = ViewBindings.findChildViewById(rootView, id);
      if (sottotitolo == null) {
        break missingId;
      }

      id = R.id.titolo;
      HypeTextView titolo = ViewBindings.findChildViewById(rootView, id);
      if (titolo == null) {
        break missingId;
      }

      // rootView and element are the same view, cast twice to the same type.
      return new EvrovexDashboardRowBinding((ConstraintLayout) rootView, element, image,
          linearLayoutCompat3, sottotitolo, titolo);
    }
    // If, for example, the titolo lookup failed, the message ends in id/titolo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
