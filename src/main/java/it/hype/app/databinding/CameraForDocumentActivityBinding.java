/*
 * Gives typed access to the camera_for_document_activity layout: a FrameLayout root, fifteen plain
 * child views (text views, buttons, image views, a CameraView, a GetDocumentCameraView, layouts
 * and a CircularProgressView), and two included toolbars exposed as their own binding objects.
 * Inflation and binding meet in bind, which resolves the seventeen child ids in a fixed order and
 * throws on the first one it cannot find. For each toolbar, bind first finds the included root
 * view by id and then builds the nested binding from that view. Each toolbar is therefore checked
 * at two levels: its own root id here, and its inner views by the nested bind call.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import io.fotoapparat.view.CameraView;

import it.hype.app.R;
import it.hype.app.components.views.GetDocumentCameraView;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

public final class CameraForDocumentActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HypeTextView bitcoinAddressString;

  @NonNull
  public final HypeButton button6;

  @NonNull
  public final HypeButton button7;

  @NonNull
  public final LinearLayout cameraNonAttiva;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final GetDocumentCameraView cameraViewLa;

  @NonNull
  public final ConstraintLayout imagePanel;

  @NonNull
  public final ImageView imgDocumento;

  @NonNull
  public final FrameLayout loaderView;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final HypeTextView subtitle;

  @NonNull
  public final ImageButton tapCamera;

  @NonNull
  public final HypeTextView textView11;

  @NonNull
  public final HypeTextView titlePage;

  @NonNull
  public final HypeTextView titlePage2;

  /**
   * A nested binding rather than a View: its own fields reach the inner views of the toolbar, and
   * its getRoot is the view found under toolbar_actionbar.
   */
  @NonNull
  public final ToolbarDefaultTrasparentDarkBinding toolbarActionbar;

  /**
   * Same arrangement as toolbarActionbar, but built from the view under toolbar_actionbar_2 with
   * the non-dark toolbar binding type.
   */
  @NonNull
  public final ToolbarDefaultTrasparentBinding toolbarActionbar2;

  /**
   * Private and reached only from bind, which passes a non-null value for every argument,
   * including both nested toolbar bindings.
   */
  private CameraForDocumentActivityBinding(@NonNull FrameLayout rootView,
      @NonNull HypeTextView bitcoinAddressString, @NonNull HypeButton button6,
      @NonNull HypeButton button7, @NonNull LinearLayout cameraNonAttiva,
      @NonNull CameraView cameraView, @NonNull GetDocumentCameraView cameraViewLa,
      @NonNull ConstraintLayout imagePanel, @NonNull ImageView imgDocumento,
      @NonNull FrameLayout loaderView, @NonNull CircularProgressView progressView,
      @NonNull HypeTextView subtitle, @NonNull ImageButton tapCamera,
      @NonNull HypeTextView textView11, @NonNull HypeTextView titlePage,
      @NonNull HypeTextView titlePage2,
      @NonNull ToolbarDefaultTrasparentDarkBinding toolbarActionbar,
      @NonNull ToolbarDefaultTrasparentBinding toolbarActionbar2) {
    this.rootView = rootView;
    this.bitcoinAddressString = bitcoinAddressString;
    this.button6 = button6;
    this.button7 = button7;
    this.cameraNonAttiva = cameraNonAttiva;
    this.cameraView = cameraView;
    this.cameraViewLa = cameraViewLa;
    this.imagePanel = imagePanel;
    this.imgDocumento = imgDocumento;
    this.loaderView = loaderView;
    this.progressView = progressView;
    this.subtitle = subtitle;
    this.tapCamera = tapCamera;
    this.textView11 = textView11;
    this.titlePage = titlePage;
    this.titlePage2 = titlePage2;
    this.toolbarActionbar = toolbarActionbar;
    this.toolbarActionbar2 = toolbarActionbar2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraForDocumentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root is inflated with no layout params supplied by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraForDocumentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the result is the FrameLayout root itself and not the
    // parent. The parent still serves to build the root's layout params.
    View root = inflater.inflate(R.layout.camera_for_document_activity, parent, false);
    // Attaching is done by hand after inflation; this needs a non-null parent, because addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraForDocumentActivityBinding bind(@NonNull View rootView) {
    // Ids are checked in order; the first missing one is reported.
    int id;
    // A null result from any lookup leaves this block by break, with id set to that lookup's id.
    // That id is then used after the block to build the error message.
    missingId: {
      id = R.id.bitcoin_address_string;
      HypeTextView bitcoinAddressString = ViewBindings.findChildViewById(rootView, id);
      if (bitcoinAddressString == null) {
        break missingId;
      }

      id = R.id.button6;
      HypeButton button6 = ViewBindings.findChildViewById(rootView, id);
      if (button6 == null) {
        break missingId;
      }

      id = R.id.button7;
      HypeButton button7 = ViewBindings.findChildViewById(rootView, id);
      if (button7 == null) {
        break missingId;
      }

      id = R.id.camera_non_attiva;
      LinearLayout cameraNonAttiva = ViewBindings.findChildViewById(rootView, id);
      if (cameraNonAttiva == null) {
        break missingId;
      }

      id = R.id.camera_view;
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.camera_view_la;
      GetDocumentCameraView cameraViewLa = ViewBindings.findChildViewById(rootView, id);
      if (cameraViewLa == null) {
        break missingId;
      }

      id = R.id.image_panel;
      ConstraintLayout imagePanel = ViewBindings.findChildViewById(rootView, id);
      if (imagePanel == null) {
        break missingId;
      }

      id = R.id.img_documento;
      ImageView imgDocumento = ViewBindings.findChildViewById(rootView, id);
      if (imgDocumento == null) {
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

      id = R.id.subtitle;
      HypeTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tap_camera;
      ImageButton tapCamera = ViewBindings.findChildViewById(rootView, id);
      if (tapCamera == null) {
        break missingId;
      }

      id = R.id.textView11;
      HypeTextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.title_page;
      HypeTextView titlePage = ViewBindings.findChildViewById(rootView, id);
      if (titlePage == null) {
        break missingId;
      }

      id = R.id.title_page_2;
      HypeTextView titlePage2 = ViewBindings.findChildViewById(rootView, id);
      if (titlePage2 == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      // Only the included root is looked up here, as a plain View. Its type is settled by the
      // nested binding's own bind.
      View toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }
      // Runs before toolbar_actionbar_2 is looked up, so any exception from this nested bind comes
      // before the second toolbar is checked.
      ToolbarDefaultTrasparentDarkBinding binding_toolbarActionbar = ToolbarDefaultTrasparentDarkBinding.bind(toolbarActionbar);

      id = R.id.toolbar_actionbar_2;
      // Same two-step lookup as the first toolbar. This is the last id checked, so any missing
      // plain view is reported before it.
      View toolbarActionbar2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar2 == null) {
        break missingId;
      }
      ToolbarDefaultTrasparentBinding binding_toolbarActionbar2 = ToolbarDefaultTrasparentBinding.bind(toolbarActionbar2);

      // The cast requires the root to be a FrameLayout; a root of another type throws
      // ClassCastException here, after all the lookups have passed.
      return new CameraForDocumentActivityBinding((FrameLayout) rootView, bitcoinAddressString,
          button6, button7, cameraNonAttiva, cameraView, cameraViewLa, imagePanel, imgDocumento,
          loaderView, progressView, subtitle, tapCamera, textView11, titlePage, titlePage2,
          binding_toolbarActionbar, binding_toolbarActionbar2);
    }
    // Resolves the id of the first failed lookup to its resource name for the message. For
    // example, if tap_camera is absent, every lookup after it is skipped and the name ends in
    // id/tap_camera.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
