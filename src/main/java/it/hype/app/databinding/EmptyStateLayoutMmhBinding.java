/*
 * Gives typed access to the empty_state_layout_mmh view tree. inflate builds it and hands the root
 * to bind. bind checks four required children in this order: footer image, image, subtitle, title
 * page. The root LinearLayout is exposed twice, by getRoot() and by background, and both are the
 * same object. If a child is absent, bind throws a NullPointerException that names the first one
 * not found; otherwise every field is non-null.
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

public final class EmptyStateLayoutMmhBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * background is rootView under a second name, so any change made through one shows through the
   * other.
   */
  @NonNull
  public final LinearLayout background;

  @NonNull
  public final ImageView emptyFooterImage;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final HypeTextView emptySubtitle;

  @NonNull
  public final HypeTextView emptyTitlePage;

  private EmptyStateLayoutMmhBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout background, @NonNull ImageView emptyFooterImage,
      @NonNull ImageView emptyImage, @NonNull HypeTextView emptySubtitle,
      @NonNull HypeTextView emptyTitlePage) {
    this.rootView = rootView;
    this.background = background;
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
  public static EmptyStateLayoutMmhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyStateLayoutMmhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to addView, which throws
    // NullPointerException if attachToParent is true and the parent is null.
    View root = inflater.inflate(R.layout.empty_state_layout_mmh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyStateLayoutMmhBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any child is checked.
      LinearLayout background = (LinearLayout) rootView;

      // If both empty_subtitle and empty_titlePage are absent, id equals R.id.empty_subtitle when
      // the block is left, so only the subtitle is reported.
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

      return new EmptyStateLayoutMmhBinding((LinearLayout) rootView, background, emptyFooterImage,
          emptyImage, emptySubtitle, emptyTitlePage);
    }
    // Converts the failing integer ID into its resource name, so the message shows a readable
    // identifier instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
