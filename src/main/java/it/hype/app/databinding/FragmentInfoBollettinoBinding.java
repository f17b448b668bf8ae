/*
 * Holds typed references to the views of the fragment_info_bollettino layout so callers need no
 * repeated id lookups. Either inflate overload builds the view tree and hands its root to bind.
 * bind finds each required child by id, wraps the remote banner subtree in its own
 * DlsAlertBannerBinding, and passes everything to the private constructor. A binding is produced
 * only when every required view exists; otherwise bind throws, naming the first missing id.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeRow;
import it.hype.components.views.HypeTextView;

public final class FragmentInfoBollettinoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HypeTextView body;

  @NonNull
  public final HypeRow facsimile;

  @NonNull
  public final HypeRow feeSection;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final FrameLayout loaderView;

  @NonNull
  public final CircularProgressView progressView;

  /**
   * Nested binding for the included banner, so its children are reached through
   * DlsAlertBannerBinding rather than through a raw View.
   */
  @NonNull
  public final DlsAlertBannerBinding remoteBanner;

  /**
   * slidePane is the same FrameLayout object as rootView, not a separate child, so changes made
   * through either reference affect one view.
   */
  @NonNull
  public final FrameLayout slidePane;

  private FragmentInfoBollettinoBinding(@NonNull FrameLayout rootView, @NonNull HypeTextView body,
      @NonNull HypeRow facsimile, @NonNull HypeRow feeSection, @NonNull HypeAppBar hypeappbar,
      @NonNull FrameLayout loaderView, @NonNull CircularProgressView progressView,
      @NonNull DlsAlertBannerBinding remoteBanner, @NonNull FrameLayout slidePane) {
    this.rootView = rootView;
    this.body = body;
    this.facsimile = facsimile;
    this.feeSection = feeSection;
    this.hypeappbar = hypeappbar;
    this.loaderView = loaderView;
    this.progressView = progressView;
    this.remoteBanner = remoteBanner;
    this.slidePane = slidePane;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoBollettinoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is never attached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoBollettinoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself rather than the
    // parent; a given parent still supplies layout params, and attaching happens explicitly below.
    View root = inflater.inflate(R.layout.fragment_info_bollettino, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoBollettinoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // id keeps the last id tried when a break happens, which is why the error reports the first
    // view, in this order, that was not found.
    missingId: {
      id = R.id.body;
      // findChildViewById searches the root's descendants for the id and yields null when it is
      // absent; a view of another class under this id would fail the implicit cast with
      // ClassCastException.
      HypeTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.facsimile;
      HypeRow facsimile = ViewBindings.findChildViewById(rootView, id);
      if (facsimile == null) {
        break missingId;
      }

      id = R.id.fee_section;
      HypeRow feeSection = ViewBindings.findChildViewById(rootView, id);
      if (feeSection == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.loader_view;
      FrameLayout loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.remote_banner;
      View remoteBanner = ViewBindings.findChildViewById(rootView, id);
      if (remoteBanner == null) {
        break missingId;
      }
      // The banner is bound only after its view is found, so DlsAlertBannerBinding.bind is never
      // handed null from this path.
      DlsAlertBannerBinding binding_remoteBanner = DlsAlertBannerBinding.bind(remoteBanner);

      // No lookup is needed because the pane is the root itself; this cast requires rootView to be
      // a FrameLayout, or a ClassCastException is thrown.
      FrameLayout slidePane = (FrameLayout) rootView;

      return new FragmentInfoBollettinoBinding((FrameLayout) rootView, body, facsimile, feeSection,
          hypeappbar, loaderView, progressView, binding_remoteBanner, slidePane);
    }
    // getResourceName turns the int id into its full resource name; for example, if progressView
    // is absent, id still holds R.id.progress_view and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
