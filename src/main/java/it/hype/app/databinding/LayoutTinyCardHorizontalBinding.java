/*
 * Binds a small horizontal card layout whose root is a CardView holding an arrow image, a top
 * image, a subtitle text and a title text. Both inflate overloads inflate the layout and pass the
 * root to bind. bind resolves the four children by id in turn, and the holder it returns keeps
 * them as final fields next to the root.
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

public final class LayoutTinyCardHorizontalBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final ImageView imageViewTop;

  @NonNull
  public final HypeTextView textViewSubtitle;

  @NonNull
  public final HypeTextView textViewTitle;

  private LayoutTinyCardHorizontalBinding(@NonNull CardView rootView,
      @NonNull ImageView arrowImageView, @NonNull ImageView imageViewTop,
      @NonNull HypeTextView textViewSubtitle, @NonNull HypeTextView textViewTitle) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.imageViewTop = imageViewTop;
    this.textViewSubtitle = textViewSubtitle;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTinyCardHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTinyCardHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the layout params from parent without attaching; addView
    // below attaches when asked and then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_tiny_card_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTinyCardHorizontalBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order arrow_image_view, image_view_top, text_view_subtitle,
    // text_view_title, and id is set before each, so a break leaves the first missing id in it.
    missingId: {
      id = R.id.arrow_image_view;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.image_view_top;
      ImageView imageViewTop = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTop == null) {
        break missingId;
      }

      id = R.id.text_view_subtitle;
      HypeTextView textViewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubtitle == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      HypeTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // A root that is not a CardView fails this cast with a ClassCastException.
      return new LayoutTinyCardHorizontalBinding((CardView) rootView, arrowImageView, imageViewTop,
          textViewSubtitle, textViewTitle);
    }
    // The failing id is converted to its resource name for the message, so a missing
    // text_view_title is reported by name rather than by its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
