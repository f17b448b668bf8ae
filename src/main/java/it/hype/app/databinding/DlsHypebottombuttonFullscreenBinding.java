/*
 * Binds the three views of the dls_hypebottombutton_fullscreen layout: two HypeButtons and a
 * LinearLayout. As in the plain bottom-button binding, inflate attaches the layout directly into
 * the caller's parent and binds that parent, so the root is the caller's container. bind fails
 * fast with a NullPointerException naming the first of btn_blue, btn_white and contButton, in that
 * order, that it cannot find.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.components.views.HypeButton;

public final class DlsHypebottombuttonFullscreenBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final HypeButton btnBlue;

  @NonNull
  public final HypeButton btnWhite;

  @NonNull
  public final LinearLayout contButton;

  private DlsHypebottombuttonFullscreenBinding(@NonNull View rootView, @NonNull HypeButton btnBlue,
      @NonNull HypeButton btnWhite, @NonNull LinearLayout contButton) {
    this.rootView = rootView;
    this.btnBlue = btnBlue;
    this.btnWhite = btnWhite;
    this.contButton = contButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DlsHypebottombuttonFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front, since the inflated views are attached to it and then
    // looked up inside it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.dls_hypebottombutton_fullscreen, parent);
    return bind(parent);
  }

  @NonNull
  public static DlsHypebottombuttonFullscreenBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the exception.
    int id;
    // If btn_blue is present but btn_white is not, the break happens with id equal to
    // R.id.btn_white, and the constructor is never reached.
    missingId: {
      id = R.id.btn_blue;
      HypeButton btnBlue = ViewBindings.findChildViewById(rootView, id);
      if (btnBlue == null) {
        break missingId;
      }

      id = R.id.btn_white;
      HypeButton btnWhite = ViewBindings.findChildViewById(rootView, id);
      if (btnWhite == null) {
        break missingId;
      }

      id = R.id.contButton;
      LinearLayout contButton = ViewBindings.findChildViewById(rootView, id);
      if (contButton == null) {
        break missingId;
      }

      return new DlsHypebottombuttonFullscreenBinding(rootView, btnBlue, btnWhite, contButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
