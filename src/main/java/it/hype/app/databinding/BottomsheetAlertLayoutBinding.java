/*
 * Wraps the bottomsheet_alert_layout layout, a CoordinatorLayout root containing a LinearLayout, a
 * button, two images, two text views and a RecyclerView. inflate builds the tree and defers to
 * bind, which searches those seven children in field order and uses the root itself as
 * bottomsheetAlertContainer. The holder exists only if every lookup succeeds; the first absent id
 * is reported by name.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

public final class BottomsheetAlertLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Found under the id bottomsheet_alert, and distinct from the root container.
   */
  @NonNull
  public final LinearLayout bottomsheetAlert;

  @NonNull
  public final HypeButton bottomsheetAlertButton;

  /**
   * Same object as rootView, because bind casts the root into this field instead of searching by
   * id.
   */
  @NonNull
  public final CoordinatorLayout bottomsheetAlertContainer;

  @NonNull
  public final ImageView bottomsheetAlertIcon;

  @NonNull
  public final ImageView bottomsheetAlertLogo;

  @NonNull
  public final HypeTextView bottomsheetAlertSubtitle;

  @NonNull
  public final HypeTextView bottomsheetAlertTitle;

  @NonNull
  public final RecyclerView bottomsheetAlertWhatsnew;

  private BottomsheetAlertLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomsheetAlert, @NonNull HypeButton bottomsheetAlertButton,
      @NonNull CoordinatorLayout bottomsheetAlertContainer, @NonNull ImageView bottomsheetAlertIcon,
      @NonNull ImageView bottomsheetAlertLogo, @NonNull HypeTextView bottomsheetAlertSubtitle,
      @NonNull HypeTextView bottomsheetAlertTitle,
      @NonNull RecyclerView bottomsheetAlertWhatsnew) {
    this.rootView = rootView;
    this.bottomsheetAlert = bottomsheetAlert;
    this.bottomsheetAlertButton = bottomsheetAlertButton;
    this.bottomsheetAlertContainer = bottomsheetAlertContainer;
    this.bottomsheetAlertIcon = bottomsheetAlertIcon;
    this.bottomsheetAlertLogo = bottomsheetAlertLogo;
    this.bottomsheetAlertSubtitle = bottomsheetAlertSubtitle;
    this.bottomsheetAlertTitle = bottomsheetAlertTitle;
    this.bottomsheetAlertWhatsnew = bottomsheetAlertWhatsnew;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetAlertLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetAlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent only supplies layout params; attaching happens explicitly
    // below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottomsheet_alert_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetAlertLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.bottomsheet_alert;
      LinearLayout bottomsheetAlert = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetAlert == null) {
        break missingId;
      }

      id = R.id.bottomsheet_alert_button;
      HypeButton bottomsheetAlertButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetAlertButton == null) {
        break missingId;
      }

      // This cast sits between lookups. If bottomsheet_alert and its button are both present, a
      // root that is not a CoordinatorLayout throws a ClassCastException before the icon is
      // searched. If either of those two is missing, the missing-view exception is thrown first.
      CoordinatorLayout bottomsheetAlertContainer = (CoordinatorLayout) rootView;

      id = R.id.bottomsheet_alert_icon;
      ImageView bottomsheetAlertIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetAlertIcon == null) {
        break missingId;
      }

      id = R.id.bottomsheet_alert_logo;
      ImageView bottomsheetAlertLogo = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetAlertLogo == null) {
        break missingId;
      }

      id = R.id.bottomsheet_alert_subtitle;
      HypeTextView bottomsheetAlertSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetAlertSubtitle == null) {
        break missingId;
      }

      id = R.id.bottomsheet_alert_title;
      HypeTextView bottomsheetAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetAlertTitle == null) {
        break missingId;
      }

      id = R.id.bottomsheet_alert_whatsnew;
      // Last lookup; getting past it means all seven children were found.
      RecyclerView bottomsheetAlertWhatsnew = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetAlertWhatsnew == null) {
        break missingId;
      }

      // Casting the root again cannot fail, since the container cast above already succeeded on
      // the same object.
      return new BottomsheetAlertLayoutBinding((CoordinatorLayout) rootView, bottomsheetAlert,
          bottomsheetAlertButton, bottomsheetAlertContainer, bottomsheetAlertIcon,
          bottomsheetAlertLogo, bottomsheetAlertSubtitle, bottomsheetAlertTitle,
          bottomsheetAlertWhatsnew);
    }
    // Example: if the title is missing, id was set to R.id.bottomsheet_alert_title just before the
    // break and the message names it. bottomsheet_alert_whatsnew is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
