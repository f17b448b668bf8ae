/*
 * Gives typed access to the empty_state_layout view tree. inflate builds the tree from the layout
 * resource and passes the root to bind. bind finds four required children by ID in a fixed order
 * and wraps them with the root LinearLayout. If a child is missing, bind throws a
 * NullPointerException that names that child's resource. The constructor runs only after all four
 * lookups succeed, so every field of a returned binding is non-null.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class EmptyStateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emptyFooterImage;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final HypeTextView emptySubtitle;

  @NonNull
  public final HypeTextView emptyTitlePage;

  private EmptyStateLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView emptyFooterImage, @NonNull ImageView emptyImage,
      @NonNull HypeTextView emptySubtitle, @NonNull HypeTextView emptyTitlePage) {
    this.rootView = rootView;
    this.emptyFooterImage = emptyFooterImage;
    this.emptyImage = emptyImage;
    this.emptySubtitle = emptySubtitle;
    this.emptyTitlePage = emptyTitlePage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyStateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params and never attaches the view itself. If
    // attachToParent is true, the parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.empty_state_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyStateLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // id is set again before each lookup, so after a break it holds the ID that failed. For
      // example, if the footer image is found but empty_image is absent, the block ends at the
      // second check. The message then names empty_image, and the subtitle and title are never
      // looked up.
      id = R.id.empty_footerImage;
      ImageView emptyFooterImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyFooterImage == null) {
        break missingId;
      }

      id = R.id.empty_image;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.empty_subtitle;
      HypeTextView emptySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (emptySubtitle == null) {
        break missingId;
      }

      id = R.id.empty_titlePage;
      HypeTextView emptyTitlePage = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitlePage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups pass. A root of another type
      // that has every child fails here with ClassCastException rather than with a missing-ID
      // message.
      return new EmptyStateLayoutBinding((LinearLayout) rootView, emptyFooterImage, emptyImage,
          emptySubtitle, emptyTitlePage);
    }
    // getResourceName turns the integer ID that failed into its full resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
