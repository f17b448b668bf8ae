/*
 * Binds the views of dls_hypebottombutton_50percent, which is inflated straight into a container
 * the caller supplies. It holds two HypeButtons, two CircularProgressViews, the amount and totale
 * texts, and the LinearLayouts around them. inflate attaches the content to the parent and then
 * binds the parent, so getRoot() returns that container. bind can also wrap a container into which
 * the layout was already inflated. Each id is resolved in a fixed order, and the first one absent
 * aborts with a NullPointerException naming it.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import it.hype.app.R;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

public final class DlsHypebottombutton50percentBinding implements ViewBinding {
  /**
   * A plain View, normally the parent container passed to inflate, so no cast to a layout class is
   * done on it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final HypeTextView amount;

  @NonNull
  public final HypeButton btnBlue;

  @NonNull
  public final HypeButton btnWhite;

  @NonNull
  public final LinearLayout contButton;

  @NonNull
  public final LinearLayout layoutAmount;

  @NonNull
  public final CircularProgressView loaderCenter;

  @NonNull
  public final CircularProgressView loaderRight;

  @NonNull
  public final HypeTextView totale;

  private DlsHypebottombutton50percentBinding(@NonNull View rootView,
      @NonNull HypeTextView amount, @NonNull HypeButton btnBlue, @NonNull HypeButton btnWhite,
      @NonNull LinearLayout contButton, @NonNull LinearLayout layoutAmount,
      @NonNull CircularProgressView loaderCenter, @NonNull CircularProgressView loaderRight,
      @NonNull HypeTextView totale) {
    this.rootView = rootView;
    this.amount = amount;
    this.btnBlue = btnBlue;
    this.btnWhite = btnWhite;
    this.contButton = contButton;
    this.layoutAmount = layoutAmount;
    this.loaderCenter = loaderCenter;
    this.loaderRight = loaderRight;
    this.totale = totale;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DlsHypebottombutton50percentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message parent, before any inflation touches the container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.dls_hypebottombutton_50percent, parent);
    // Binds the container, not an inflated root, so every lookup below runs across all of parent's
    // children, including ones that were there before.
    return bind(parent);
  }

  @NonNull
  public static DlsHypebottombutton50percentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The eight lookups run in field order. For example, if both btn_white and totale are absent,
    // the error names btn_white, because it is checked earlier.
    missingId: {
      id = R.id.amount;
      HypeTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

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

      id = R.id.layout_amount;
      LinearLayout layoutAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAmount == null) {
        break missingId;
      }

      id = R.id.loader_center;
      // Both loaders are required even though they are separate widgets: a layout variant without
      // either one makes bind throw.
      CircularProgressView loaderCenter = ViewBindings.findChildViewById(rootView, id);
      if (loaderCenter == null) {
        break missingId;
      }

      id = R.id.loader_right;
      CircularProgressView loaderRight = ViewBindings.findChildViewById(rootView, id);
      if (loaderRight == null) {
        break missingId;
      }

      id = R.id.totale;
      HypeTextView totale = ViewBindings.findChildViewById(rootView, id);
      if (totale == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. rootView is stored as given, with no type
      // check.
      return new DlsHypebottombutton50percentBinding(rootView, amount, btnBlue, btnWhite,
          contButton, layoutAmount, loaderCenter, loaderRight, totale);
    }
    // Builds the message from the resource name of the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
