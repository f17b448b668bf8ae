/*
 * Binds the dettaglio_fragment layout, collecting nine required children under a ConstraintLayout
 * root, among them two RecyclerViews, an app bar and an included alert banner. Inflation always
 * routes through bind, which looks each child up in a fixed order and stops at the first one
 * missing. The banner is not stored as a raw view but passed on to DlsAlertBannerBinding.bind, so
 * this binding holds a nested binding for it. Callers reach the children through the public final
 * fields and the root through getRoot.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.components.views.HypeTextView;

public final class DettaglioFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeTextView amount;

  @NonNull
  public final RecyclerView chips;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final RecyclerView listRow;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final CoordinatorLayout mainPanel;

  @NonNull
  public final DlsAlertBannerBinding remoteBanner;

  @NonNull
  public final HypeTextView subtitle;

  @NonNull
  public final HypeTextView titleTop;

  private DettaglioFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeTextView amount, @NonNull RecyclerView chips, @NonNull HypeAppBar hypeappbar,
      @NonNull RecyclerView listRow, @NonNull ImageView logo, @NonNull CoordinatorLayout mainPanel,
      @NonNull DlsAlertBannerBinding remoteBanner, @NonNull HypeTextView subtitle,
      @NonNull HypeTextView titleTop) {
    this.rootView = rootView;
    this.amount = amount;
    this.chips = chips;
    this.hypeappbar = hypeappbar;
    this.listRow = listRow;
    this.logo = logo;
    this.mainPanel = mainPanel;
    this.remoteBanner = remoteBanner;
    this.subtitle = subtitle;
    this.titleTop = titleTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DettaglioFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DettaglioFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives layout parameters here, and adding it to the parent happens below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.dettaglio_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DettaglioFragmentBinding bind(@NonNull View rootView) {
    // A missing required child view leaves the block with its ID for the error message.
    int id;
    // Children are checked as amount, chips, hypeappbar, listRow, logo, main_panel, remote_banner,
    // subtitle, titleTop. If for example both logo and subtitle are absent, the message names
    // logo, because that lookup comes first.
    missingId: {
      id = R.id.amount;
      HypeTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.chips;
      RecyclerView chips = ViewBindings.findChildViewById(rootView, id);
      if (chips == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.listRow;
      RecyclerView listRow = ViewBindings.findChildViewById(rootView, id);
      if (listRow == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.main_panel;
      CoordinatorLayout mainPanel = ViewBindings.findChildViewById(rootView, id);
      if (mainPanel == null) {
        break missingId;
      }

      id = R.id.remote_banner;
      // The banner is first found as a plain View so that its absence is reported with this file's
      // message before it is handed to the nested binding.
      View remoteBanner = ViewBindings.findChildViewById(rootView, id);
      if (remoteBanner == null) {
        break missingId;
      }
      // The banner view becomes the root of its own binding; its fields are reached through
      // remoteBanner rather than through this class.
      DlsAlertBannerBinding binding_remoteBanner = DlsAlertBannerBinding.bind(remoteBanner);

      id = R.id.subtitle;
      HypeTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.titleTop;
      HypeTextView titleTop = ViewBindings.findChildViewById(rootView, id);
      if (titleTop == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only after every lookup has succeeded, so a
      // missing child is reported before a wrong root type.
      return new DettaglioFragmentBinding((ConstraintLayout) rootView, amount, chips, hypeappbar,
          listRow, logo, mainPanel, binding_remoteBanner, subtitle, titleTop);
    }
    // The message carries the resource name of the id held at the break, for example one ending in
    // id/titleTop when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
