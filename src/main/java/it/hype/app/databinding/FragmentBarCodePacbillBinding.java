/*
 * Gives code typed access to the five child views of the fragment_bar_code_pacbill layout, so it
 * needs no repeated id lookups. Callers get an instance from inflate, which builds the layout and
 * passes its root to bind. They can also call bind directly on a root that is already inflated.
 * bind either returns a binding with every field set or throws, so no field is ever null.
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
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.views.GetQrCameraView;
import it.hype.components.views.HypeButton;

public final class FragmentBarCodePacbillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BarcodeView barcodeView;

  @NonNull
  public final GetQrCameraView cameraViewLa;

  @NonNull
  public final LinearLayout enablePhoto;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final HypeButton insertManually;

  private FragmentBarCodePacbillBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarcodeView barcodeView, @NonNull GetQrCameraView cameraViewLa,
      @NonNull LinearLayout enablePhoto, @NonNull HypeAppBar hypeappbar,
      @NonNull HypeButton insertManually) {
    this.rootView = rootView;
    this.barcodeView = barcodeView;
    this.cameraViewLa = cameraViewLa;
    this.enablePhoto = enablePhoto;
    this.hypeappbar = hypeappbar;
    this.insertManually = insertManually;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBarCodePacbillBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBarCodePacbillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching happens in the next step; with attachToParent true the parent must therefore be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_bar_code_pacbill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBarCodePacbillBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block; the last looked-up id is reported.
    int id;
    missingId: {
      id = R.id.barcodeView;
      // The generic lookup takes its type from the assignment, so a view with this id but another
      // class fails with ClassCastException rather than returning null.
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

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.insert_manually;
      HypeButton insertManually = ViewBindings.findChildViewById(rootView, id);
      if (insertManually == null) {
        break missingId;
      }

      return new FragmentBarCodePacbillBinding((ConstraintLayout) rootView, barcodeView,
          cameraViewLa, enablePhoto, hypeappbar, insertManually);
    }
    // Reached only through a break. For example, if barcodeView is found but camera_view_la is
    // not, id holds R.id.camera_view_la and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
