/*
 * Binds the dashboard_wolf_hint layout, a CardView holding a hint image, a close image, a title
 * and a description, to typed fields. The inflate overloads create the tree and pass it to bind.
 * bind resolves each child by ID and builds the binding only if all four are present; otherwise it
 * throws a NullPointerException naming the first missing ID.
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

public final class DashboardWolfHintBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final ImageView imageViewHint;

  @NonNull
  public final HypeTextView textViewDescription;

  @NonNull
  public final HypeTextView textViewTitle;

  private DashboardWolfHintBinding(@NonNull CardView rootView, @NonNull ImageView imageViewClose,
      @NonNull ImageView imageViewHint, @NonNull HypeTextView textViewDescription,
      @NonNull HypeTextView textViewTitle) {
    this.rootView = rootView;
    this.imageViewClose = imageViewClose;
    this.imageViewHint = imageViewHint;
    this.textViewDescription = textViewDescription;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardWolfHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardWolfHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to inflate and calling addView afterwards returns the card rather than parent,
    // while still using parent's layout params. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dashboard_wolf_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardWolfHintBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go in this order: close image, hint image, description, title. id is set before
      // each, so a break reports the earliest absent view in that order.
      id = R.id.image_view_close;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.image_view_hint;
      ImageView imageViewHint = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHint == null) {
        break missingId;
      }

      id = R.id.text_view_description;
      HypeTextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      HypeTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root element is not a CardView.
      return new DashboardWolfHintBinding((CardView) rootView, imageViewClose, imageViewHint,
          textViewDescription, textViewTitle);
    }
    // getResourceName converts the integer ID to its full resource name, so the message shows a
    // readable identifier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
