/*
 * Binds the activity_help layout, whose root is a CoordinatorLayout, to typed view fields. bind
 * checks the included banner first and binds it through DlsAlertBannerBinding. It then takes the
 * container straight from the root and looks up the remaining descendants in a fixed order. The
 * first missing one stops it with a NullPointerException naming that id. The inflate overloads
 * only produce the root view and delegate to bind, so every instance comes from bind with all
 * fields non-null.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeRow;
import it.hype.components.views.HypeTextView;

public final class ActivityHelpBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Nested binding for an included banner layout; the banner's own views are reached through this
   * field, not looked up by this class.
   */
  @NonNull
  public final DlsAlertBannerBinding banner;

  /**
   * Refers to the same object as rootView; the root can be reached either through this field or
   * through getRoot.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final HypeTextView messageInfo;

  @NonNull
  public final HypeRow notificheLog;

  @NonNull
  public final RecyclerView otherActions;

  @NonNull
  public final HypeTextView ottieniDiPiuTitle;

  @NonNull
  public final HypeTextView privacy;

  @NonNull
  public final HypeTextView versione;

  private ActivityHelpBinding(@NonNull CoordinatorLayout rootView,
      @NonNull DlsAlertBannerBinding banner, @NonNull CoordinatorLayout container,
      @NonNull HypeAppBar hypeappbar, @NonNull HypeTextView messageInfo,
      @NonNull HypeRow notificheLog, @NonNull RecyclerView otherActions,
      @NonNull HypeTextView ottieniDiPiuTitle, @NonNull HypeTextView privacy,
      @NonNull HypeTextView versione) {
    this.rootView = rootView;
    this.banner = banner;
    this.container = container;
    this.hypeappbar = hypeappbar;
    this.messageInfo = messageInfo;
    this.notificheLog = notificheLog;
    this.otherActions = otherActions;
    this.ottieniDiPiuTitle = ottieniDiPiuTitle;
    this.privacy = privacy;
    this.versione = versione;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the layout root that bind casts;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.banner;
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      // Binding the banner this early means a view missing inside the included layout raises its
      // own exception before the later lookups run, and that exception names an id from the banner
      // layout.
      DlsAlertBannerBinding binding_banner = DlsAlertBannerBinding.bind(banner);

      // Not looked up, because ViewBindings.findChildViewById searches only the root's children
      // and their descendants and never matches the root itself, so the root serves as the
      // container.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.message_info;
      HypeTextView messageInfo = ViewBindings.findChildViewById(rootView, id);
      if (messageInfo == null) {
        break missingId;
      }

      id = R.id.notifiche_log;
      HypeRow notificheLog = ViewBindings.findChildViewById(rootView, id);
      if (notificheLog == null) {
        break missingId;
      }

      id = R.id.other_actions;
      RecyclerView otherActions = ViewBindings.findChildViewById(rootView, id);
      if (otherActions == null) {
        break missingId;
      }

      id = R.id.ottieni_di_piu_title;
      HypeTextView ottieniDiPiuTitle = ViewBindings.findChildViewById(rootView, id);
      if (ottieniDiPiuTitle == null) {
        break missingId;
      }

      id = R.id.privacy;
      HypeTextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.versione;
      HypeTextView versione = ViewBindings.findChildViewById(rootView, id);
      if (versione == null) {
        break missingId;
      }

      // The first and third arguments are the same root view; the cast fails with
      // ClassCastException if bind receives a root that is not a CoordinatorLayout.
      return new ActivityHelpBinding((CoordinatorLayout) rootView, binding_banner, container,
          hypeappbar, messageInfo, notificheLog, otherActions, ottieniDiPiuTitle, privacy,
          versione);
    }
    // id names the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
