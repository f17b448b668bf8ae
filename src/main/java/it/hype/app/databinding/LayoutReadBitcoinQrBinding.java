/*
 * Binds a QR-reading screen layout: a ConstraintLayout root holding a barcode view, a camera view,
 * an enable-photo container, a manual-entry button and an included toolbar. Callers either inflate
 * the layout through one of the two inflate overloads or hand an already inflated root to bind,
 * and both paths end in bind. bind resolves each child by id and builds the immutable holder. The
 * toolbar is stored as its own nested binding rather than as a raw view, so its children are
 * resolved as part of the same bind call.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentavan.bobek.scanner.BarcodeView;

import it.hype.app.R;
import it.hype.app.components.views.GetQrCameraView;
import it.hype.components.views.HypeButton;

public final class LayoutReadBitcoinQrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BarcodeView barcodeView;

  @NonNull
  public final GetQrCameraView cameraViewLa;

  @NonNull
  public final LinearLayout enablePhoto;

  @NonNull
  public final HypeButton insertManually;

  /**
   * Holds the nested binding created from the included toolbar view, not the view itself; the view
   * is reachable through that binding's getRoot.
   */
  @NonNull
  public final ToolbarDefaultTrasparentDarkBinding toolbarActionbar;

  private LayoutReadBitcoinQrBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarcodeView barcodeView, @NonNull GetQrCameraView cameraViewLa,
      @NonNull LinearLayout enablePhoto, @NonNull HypeButton insertManually,
      @NonNull ToolbarDefaultTrasparentDarkBinding toolbarActionbar) {
    this.rootView = rootView;
    this.barcodeView = barcodeView;
    this.cameraViewLa = cameraViewLa;
    this.enablePhoto = enablePhoto;
    this.insertManually = insertManually;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReadBitcoinQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReadBitcoinQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater use the parent's layout params while
    // leaving attachment to the next step, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_read_bitcoin_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReadBitcoinQrBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so a break out of this labeled block leaves id naming
    // the first missing view, in the order barcodeView, camera_view_la, enable_photo,
    // insert_manually, toolbar_actionbar.
    missingId: {
      id = R.id.barcodeView;
      BarcodeView barcodeView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeView == null) {
        break missingId;
      }

      id = R.id.camera_view_la;
      GetQrCameraView cameraViewLa = ViewBindings.findChildViewById(rootView, id);
      if (cameraViewLa == null) {
        break missingId;
      }

      id = R.id.enable_photo;
      LinearLayout enablePhoto = ViewBindings.findChildViewById(rootView, id);
      if (enablePhoto == null) {
        break missingId;
      }

      id = R.id.insert_manually;
      HypeButton insertManually = ViewBindings.findChildViewById(rootView, id);
      if (insertManually == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      View toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }
      // The toolbar's own bind resolves the included layout's children and throws on its own
      // missing ids before this binding is built.
      ToolbarDefaultTrasparentDarkBinding binding_toolbarActionbar = ToolbarDefaultTrasparentDarkBinding.bind(toolbarActionbar);

      // The cast requires the root to be a ConstraintLayout; any other root type fails here with a
      // ClassCastException.
      return new LayoutReadBitcoinQrBinding((ConstraintLayout) rootView, barcodeView, cameraViewLa,
          enablePhoto, insertManually, binding_toolbarActionbar);
    }
    // Reached only through a break; the resource name of the failing id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
