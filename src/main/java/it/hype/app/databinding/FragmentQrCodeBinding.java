/*
 * Binds the fragment_qr_code layout to typed fields for a BarcodeView, a GetQrCameraView and an
 * info text view. inflate always ends in bind, which looks up the three children in order and
 * throws NullPointerException naming the first one missing. A returned instance therefore holds
 * all three views, and getRoot returns the ConstraintLayout root.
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

import com.zentavan.bobek.scanner.BarcodeView;

import it.hype.app.R;
import it.hype.app.components.views.GetQrCameraView;
import it.hype.components.views.HypeTextView;

public final class FragmentQrCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BarcodeView barcodeView;

  @NonNull
  public final GetQrCameraView cameraViewLa;

  @NonNull
  public final HypeTextView textqrInfo;

  /**
   * Private; only bind builds instances, after checking every view.
   */
  private FragmentQrCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarcodeView barcodeView, @NonNull GetQrCameraView cameraViewLa,
      @NonNull HypeTextView textqrInfo) {
    this.rootView = rootView;
    this.barcodeView = barcodeView;
    this.cameraViewLa = cameraViewLa;
    this.textqrInfo = textqrInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params during inflation; attaching happens afterwards
   * through addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static FragmentQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order of checks is barcodeView, camera_view_la, textqrInfo; when several are missing, only the
   * earliest is named.
   */
  @NonNull
  public static FragmentQrCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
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

      id = R.id.textqrInfo;
      HypeTextView textqrInfo = ViewBindings.findChildViewById(rootView, id);
      if (textqrInfo == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentQrCodeBinding((ConstraintLayout) rootView, barcodeView, cameraViewLa,
          textqrInfo);
    }
    // id holds the first failed lookup, because each step sets it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
