/*
 * Binds the movement_detail_banner_row layout: a ConstraintLayout root that also serves as the
 * actionRow field, plus one included banner. bind finds the included view by id and hands it to
 * RemoteConfigBannerBinding.bind, keeping the result as the nested remoteBanner binding, so
 * callers reach the banner's own views through that field rather than through this class.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;

public final class MovementDetailBannerRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionRow;

  @NonNull
  public final RemoteConfigBannerBinding remoteBanner;

  private MovementDetailBannerRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionRow, @NonNull RemoteConfigBannerBinding remoteBanner) {
    this.rootView = rootView;
    this.actionRow = actionRow;
    this.remoteBanner = remoteBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MovementDetailBannerRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovementDetailBannerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done below so that the view handed
    // to bind is the layout root, not the parent.
    View root = inflater.inflate(R.layout.movement_detail_banner_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MovementDetailBannerRowBinding bind(@NonNull View rootView) {
    // The first missing child breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.remote_banner;
      View remoteBanner = ViewBindings.findChildViewById(rootView, id);
      if (remoteBanner == null) {
        break missingId;
      }
      // This nested bind runs only after remote_banner was found; anything it throws passes
      // straight to the caller and does not go through the missing-id path below.
      RemoteConfigBannerBinding binding_remoteBanner = RemoteConfigBannerBinding.bind(remoteBanner);

      // actionRow is the same object as rootView; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      ConstraintLayout actionRow = (ConstraintLayout) rootView;

      return new MovementDetailBannerRowBinding((ConstraintLayout) rootView, actionRow,
          binding_remoteBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
