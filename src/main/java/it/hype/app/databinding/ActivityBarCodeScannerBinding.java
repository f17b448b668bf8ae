/*
 * Binds the barcode scanner screen: a cancel HypeButton, a back ImageView, a BarcodeView and a
 * GetQrCameraView inside a ConstraintLayout. inflate builds the layout and passes its root to
 * bind. bind resolves the four ids in order and either returns the holder or throws a
 * NullPointerException naming the first one not found.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentavan.bobek.scanner.BarcodeView;

import it.hype.app.R;
import it.hype.app.components.views.GetQrCameraView;
import it.hype.components.views.HypeButton;

public final class ActivityBarCodeScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeButton annullaButton;

  @NonNull
  public final ImageView back;

  @NonNull
  public final BarcodeView barcodeView;

  @NonNull
  public final GetQrCameraView cameraViewLa;

  private ActivityBarCodeScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeButton annullaButton, @NonNull ImageView back, @NonNull BarcodeView barcodeView,
      @NonNull GetQrCameraView cameraViewLa) {
    this.rootView = rootView;
    this.annullaButton = annullaButton;
    this.back = back;
    this.barcodeView = barcodeView;
    this.cameraViewLa = cameraViewLa;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBarCodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBarCodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only shapes the root's layout params. The root is attached afterwards, and
    // only on request, where a null parent would throw.
    View root = inflater.inflate(R.layout.activity_bar_code_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBarCodeScannerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      id = R.id.annulla_button;
      HypeButton annullaButton = ViewBindings.findChildViewById(rootView, id);
      if (annullaButton == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // Unlike the snake_case ids around it, this one is camelCase, matching R.id.barcodeView as
      // declared in the layout resources.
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

      // The cast needs a ConstraintLayout root; any other root type throws ClassCastException
      // before the holder is built.
      return new ActivityBarCodeScannerBinding((ConstraintLayout) rootView, annullaButton, back,
          barcodeView, cameraViewLa);
    }
    // getResourceName maps the saved id back to text; for example, a missing camera view gives a
    // message ending in id/camera_view_la.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
