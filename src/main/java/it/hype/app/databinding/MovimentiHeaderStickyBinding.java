/*
 * Holds typed references to the views of the movimenti_header_sticky layout, so callers avoid
 * repeated findViewById lookups. Both inflate overloads end in bind. bind looks up six required
 * child views by ID in a fixed order and builds the instance through the private constructor.
 * After that, each field stays fixed for the life of the object.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class MovimentiHeaderStickyBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot. bind casts the passed view to
   * ConstraintLayout, so a layout with another root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeTextView amountText;

  @NonNull
  public final HypeTextView haispeso;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout stat;

  @NonNull
  public final HypeTextView titolo;

  private MovimentiHeaderStickyBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeTextView amountText, @NonNull HypeTextView haispeso,
      @NonNull ImageView imageView4, @NonNull LinearLayout linearLayout5,
      @NonNull LinearLayout stat, @NonNull HypeTextView titolo) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.haispeso = haispeso;
    this.imageView4 = imageView4;
    this.linearLayout5 = linearLayout5;
    this.stat = stat;
    this.titolo = titolo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a parent and is returned
   * detached.
   */
  @NonNull
  public static MovimentiHeaderStickyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovimentiHeaderStickyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so that attachment happens only through addView
    // below. Passing parent still lets it build layout params for the root. With attachToParent
    // true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.movimenti_header_sticky, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MovimentiHeaderStickyBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so any break out of the block reports the
    // first missing view. For example, if amount_text is found but haispeso is not, the exception
    // message carries the resource name of R.id.haispeso.
    int id;
    missingId: {
      id = R.id.amount_text;
      HypeTextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.haispeso;
      HypeTextView haispeso = ViewBindings.findChildViewById(rootView, id);
      if (haispeso == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.stat;
      LinearLayout stat = ViewBindings.findChildViewById(rootView, id);
      if (stat == null) {
        break missingId;
      }

      id = R.id.titolo;
      HypeTextView titolo = ViewBindings.findChildViewById(rootView, id);
      if (titolo == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views.
      return new MovimentiHeaderStickyBinding((ConstraintLayout) rootView, amountText, haispeso,
          imageView4, linearLayout5, stat, titolo);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
