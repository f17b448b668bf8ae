/*
 * Binds the dashboard_radar_section_card layout, whose root is a CardView, to typed fields for its
 * two arrow images and two text views. inflate builds the tree and passes it to bind.
 * DashboardRadarSectionBinding also calls bind directly on each included card. bind checks each
 * child in turn and throws a NullPointerException naming the first ID it cannot find.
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

public final class DashboardRadarSectionCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageViewArrow;

  @NonNull
  public final ImageView imageViewArrowDx;

  @NonNull
  public final HypeTextView textViewBalance;

  @NonNull
  public final HypeTextView textViewTitle;

  private DashboardRadarSectionCardBinding(@NonNull CardView rootView,
      @NonNull CardView cardView, @NonNull ImageView imageViewArrow,
      @NonNull ImageView imageViewArrowDx, @NonNull HypeTextView textViewBalance,
      @NonNull HypeTextView textViewTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageViewArrow = imageViewArrow;
    this.imageViewArrowDx = imageViewArrowDx;
    this.textViewBalance = textViewBalance;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardRadarSectionCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardRadarSectionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater and adding the view afterwards keeps the returned root as the
    // card itself while still applying parent's layout params. A null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.dashboard_radar_section_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardRadarSectionCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cardView is the root itself, not a child lookup, so cardView and rootView refer to the
      // same object. The cast throws ClassCastException if the root is not a CardView.
      CardView cardView = (CardView) rootView;

      // The lookup searches only below rootView. When an ID is missing, id still holds it, so the
      // code after the block can report it.
      id = R.id.image_view_arrow;
      ImageView imageViewArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewArrow == null) {
        break missingId;
      }

      id = R.id.image_view_arrow_dx;
      ImageView imageViewArrowDx = ViewBindings.findChildViewById(rootView, id);
      if (imageViewArrowDx == null) {
        break missingId;
      }

      id = R.id.text_view_balance;
      HypeTextView textViewBalance = ViewBindings.findChildViewById(rootView, id);
      if (textViewBalance == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      HypeTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new DashboardRadarSectionCardBinding((CardView) rootView, cardView, imageViewArrow,
          imageViewArrowDx, textViewBalance, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
