/*
 * Gives typed access to btn_blue, btn_white and contButton in the
 * dls_hypebottombutton_fullscreen_write layout. Field for field, it matches the fullscreen
 * binding, and only the inflated layout resource differs. inflate places the layout's views inside
 * the caller's parent and binds that parent. bind throws, naming the first missing id, unless all
 * three views are found.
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

public final class DlsHypebottombuttonFullscreenWriteBinding implements ViewBinding {
  /**
   * Always the view handed to bind. When reached through inflate, this is the caller's parent, not
   * a view created here.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final HypeButton btnBlue;

  @NonNull
  public final HypeButton btnWhite;

  @NonNull
  public final LinearLayout contButton;

  private DlsHypebottombuttonFullscreenWriteBinding(@NonNull View rootView,
      @NonNull HypeButton btnBlue, @NonNull HypeButton btnWhite, @NonNull LinearLayout contButton) {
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
  public static DlsHypebottombuttonFullscreenWriteBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent. The inflated root it returns is not
    // kept.
    inflater.inflate(R.layout.dls_hypebottombutton_fullscreen_write, parent);
    return bind(parent);
  }

  @NonNull
  public static DlsHypebottombuttonFullscreenWriteBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run btn_blue, btn_white, contButton. The first one that returns null decides which
    // id the exception below reports.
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

      return new DlsHypebottombuttonFullscreenWriteBinding(rootView, btnBlue, btnWhite, contButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
