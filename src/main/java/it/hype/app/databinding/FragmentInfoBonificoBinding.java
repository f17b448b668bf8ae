/*
 * Binds the fragment_info_bonifico layout to typed fields: a description text, an app bar, an
 * infos list and a nested alert banner binding. Its LinearLayout root also serves as slidePane.
 * Inflation feeds the root into bind, which checks for description, hypeappbar, infos and
 * remote_banner in that order before constructing the instance. The first absent view ends binding
 * with a NullPointerException that names it.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.components.views.HypeTextView;

public final class FragmentInfoBonificoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HypeTextView description;

  @NonNull
  public final HypeAppBar hypeappbar;

  /**
   * RecyclerView for the info entries; this binding only holds the reference and sets no adapter
   * or layout manager.
   */
  @NonNull
  public final RecyclerView infos;

  @NonNull
  public final DlsAlertBannerBinding remoteBanner;

  @NonNull
  public final LinearLayout slidePane;

  private FragmentInfoBonificoBinding(@NonNull LinearLayout rootView,
      @NonNull HypeTextView description, @NonNull HypeAppBar hypeappbar,
      @NonNull RecyclerView infos, @NonNull DlsAlertBannerBinding remoteBanner,
      @NonNull LinearLayout slidePane) {
    this.rootView = rootView;
    this.description = description;
    this.hypeappbar = hypeappbar;
    this.infos = infos;
    this.remoteBanner = remoteBanner;
    this.slidePane = slidePane;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoBonificoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: with no parent, the root is created detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoBonificoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from adding the view itself, so the return value is the layout
    // root that bind needs.
    View root = inflater.inflate(R.layout.fragment_info_bonifico, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoBonificoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // If infos is absent, id already holds R.id.infos when the break happens, so the message names
    // infos rather than a later view such as remote_banner.
    missingId: {
      id = R.id.description;
      HypeTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.infos;
      RecyclerView infos = ViewBindings.findChildViewById(rootView, id);
      if (infos == null) {
        break missingId;
      }

      id = R.id.remote_banner;
      View remoteBanner = ViewBindings.findChildViewById(rootView, id);
      if (remoteBanner == null) {
        break missingId;
      }
      // This wraps the view already found, so the banner's own children are reached through its
      // binding, not through this class.
      DlsAlertBannerBinding binding_remoteBanner = DlsAlertBannerBinding.bind(remoteBanner);

      // Same object as the root; the cast means bind accepts only a LinearLayout root.
      LinearLayout slidePane = (LinearLayout) rootView;

      return new FragmentInfoBonificoBinding((LinearLayout) rootView, description, hypeappbar,
          infos, binding_remoteBanner, slidePane);
    }
    // Reached only through a break, because a successful pass returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
