/*
 * Binds layout_dropdown, a ConstraintLayout root with an ImageView and two HypeTextViews, a label
 * and a text. The root is exposed twice, by getRoot and by the tipologia field. The inflate
 * overloads inflate the layout and hand its root to bind. bind finds the three children by id and
 * throws a NullPointerException naming the first missing one.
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

public final class LayoutDropdownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final HypeTextView label;

  @NonNull
  public final HypeTextView text;

  @NonNull
  public final ConstraintLayout tipologia;

  private LayoutDropdownBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull HypeTextView label, @NonNull HypeTextView text,
      @NonNull ConstraintLayout tipologia) {
    this.rootView = rootView;
    this.image = image;
    this.label = label;
    this.text = text;
    this.tipologia = tipologia;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is a separate addView step, which throws
    // when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDropdownBinding bind(@NonNull View rootView) {
    // The id of a missing child view is kept so the exception can name it.
    int id;
    // Lookups run as image, label, text. id is set before each one so that the break leaves the
    // failing id for the message below.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.label;
      HypeTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.text;
      HypeTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // tipologia is the root itself, obtained by cast rather than lookup, so it can never be the
      // missing view. A non-ConstraintLayout root throws ClassCastException here.
      ConstraintLayout tipologia = (ConstraintLayout) rootView;

      // rootView and tipologia refer to one object, so a change through either one affects the
      // same layout.
      return new LayoutDropdownBinding((ConstraintLayout) rootView, image, label, text, tipologia);
    }
    // Only reachable through a break. The saved id is converted to its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
