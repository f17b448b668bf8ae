/*
 * Holds typed references to every required view of the activity_recap_insurance layout, whose root
 * is a FrameLayout. Callers either use one of the two inflate overloads, which both end in bind,
 * or call bind directly on a view tree they already have. bind looks up each view by id in a fixed
 * order. It throws a NullPointerException naming the first id it cannot find, and it builds the
 * instance only after all lookups succeed, so every public field of a returned binding is
 * non-null. The view under remote_banner is exposed as its own RemoteConfigBannerBinding rather
 * than as a raw view.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import it.hype.app.R;
import it.hype.app.components.views.hypetextfield.HypeOutputField;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

public final class ActivityRecapInsuranceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout body;

  @NonNull
  public final HypeButton btnProsegui;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout containerPopup;

  @NonNull
  public final HypeOutputField dispositivo;

  @NonNull
  public final HypeOutputField fascia;

  @NonNull
  public final HypeTextView fieldLabel;

  @NonNull
  public final HypeTextView footer;

  @NonNull
  public final HypeOutputField franchigia;

  @NonNull
  public final FrameLayout loaderView;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final HypeOutputField provider;

  /**
   * Binding for the included banner, built by RemoteConfigBannerBinding.bind from the view found
   * under remote_banner, so the banner's children are reached through this object rather than from
   * the outer root.
   */
  @NonNull
  public final RemoteConfigBannerBinding remoteBanner;

  @NonNull
  public final Toolbar toolbar2;

  @NonNull
  public final Toolbar toolbarWithoutTitle;

  /**
   * Only bind calls this, and only after every argument has passed its null check.
   */
  private ActivityRecapInsuranceBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout body,
      @NonNull HypeButton btnProsegui, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull FrameLayout containerPopup, @NonNull HypeOutputField dispositivo,
      @NonNull HypeOutputField fascia, @NonNull HypeTextView fieldLabel,
      @NonNull HypeTextView footer, @NonNull HypeOutputField franchigia,
      @NonNull FrameLayout loaderView, @NonNull CircularProgressView progressView,
      @NonNull HypeOutputField provider, @NonNull RemoteConfigBannerBinding remoteBanner,
      @NonNull Toolbar toolbar2, @NonNull Toolbar toolbarWithoutTitle) {
    this.rootView = rootView;
    this.body = body;
    this.btnProsegui = btnProsegui;
    this.collapsingToolbar = collapsingToolbar;
    this.containerPopup = containerPopup;
    this.dispositivo = dispositivo;
    this.fascia = fascia;
    this.fieldLabel = fieldLabel;
    this.footer = footer;
    this.franchigia = franchigia;
    this.loaderView = loaderView;
    this.progressView = progressView;
    this.provider = provider;
    this.remoteBanner = remoteBanner;
    this.toolbar2 = toolbar2;
    this.toolbarWithoutTitle = toolbarWithoutTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecapInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecapInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false, even when a parent is given. The parent still supplies
    // layout params for the root, and the inflater returns the layout's own root instead of the
    // parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_recap_insurance, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecapInsuranceBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when a lookup fails and control leaves the block, it holds
    // the id of the view that was missing.
    int id;
    // Any failed lookup breaks out to the error path below and skips the constructor call, so
    // reaching the return means all views were found.
    missingId: {
      id = R.id.body;
      // findViewById matches the root itself as well as its descendants. A view with this id but a
      // different class throws ClassCastException at this cast instead of the NullPointerException
      // below.
      LinearLayout body = (LinearLayout) rootView.findViewById(id);
      if (body == null) {
        break missingId;
      }

      id = R.id.btn_prosegui;
      HypeButton btnProsegui = (HypeButton) rootView.findViewById(id);
      if (btnProsegui == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.container_popup;
      FrameLayout containerPopup = (FrameLayout) rootView.findViewById(id);
      if (containerPopup == null) {
        break missingId;
      }

      id = R.id.dispositivo;
      HypeOutputField dispositivo = (HypeOutputField) rootView.findViewById(id);
      if (dispositivo == null) {
        break missingId;
      }

      id = R.id.fascia;
      HypeOutputField fascia = (HypeOutputField) rootView.findViewById(id);
      if (fascia == null) {
        break missingId;
      }

      id = R.id.field_label;
      HypeTextView fieldLabel = (HypeTextView) rootView.findViewById(id);
      if (fieldLabel == null) {
        break missingId;
      }

      id = R.id.footer;
      HypeTextView footer = (HypeTextView) rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.franchigia;
      HypeOutputField franchigia = (HypeOutputField) rootView.findViewById(id);
      if (franchigia == null) {
        break missingId;
      }

      id = R.id.loader_view;
      FrameLayout loaderView = (FrameLayout) rootView.findViewById(id);
      if (loaderView == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CircularProgressView progressView = (CircularProgressView) rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.provider;
      HypeOutputField provider = (HypeOutputField) rootView.findViewById(id);
      if (provider == null) {
        break missingId;
      }

      id = R.id.remote_banner;
      // Looked up as a plain View, because only its child views are typed, inside the nested
      // binding.
      View remoteBanner = rootView.findViewById(id);
      if (remoteBanner == null) {
        break missingId;
      }
      // Runs before toolbar2 and toolbar_without_title are checked, so any exception raised while
      // binding the banner surfaces first.
      RemoteConfigBannerBinding binding_remoteBanner = RemoteConfigBannerBinding.bind(remoteBanner);

      id = R.id.toolbar2;
      Toolbar toolbar2 = (Toolbar) rootView.findViewById(id);
      if (toolbar2 == null) {
        break missingId;
      }

      id = R.id.toolbar_without_title;
      Toolbar toolbarWithoutTitle = (Toolbar) rootView.findViewById(id);
      if (toolbarWithoutTitle == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded; a root that is not a FrameLayout
      // fails here with ClassCastException.
      return new ActivityRecapInsuranceBinding((FrameLayout) rootView, body, btnProsegui,
          collapsingToolbar, containerPopup, dispositivo, fascia, fieldLabel, footer, franchigia,
          loaderView, progressView, provider, binding_remoteBanner, toolbar2, toolbarWithoutTitle);
    }
    // Converts the id left from the failed lookup into its full resource name of the form
    // package:type/entry, so the message names the missing view rather than printing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
