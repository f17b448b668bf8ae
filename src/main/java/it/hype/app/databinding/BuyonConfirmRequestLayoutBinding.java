/*
 * Binds the buyon_confirm_request_layout, a FrameLayout root with three children: the
 * back_to_buyon button, the image_confirm image and the txt_cashback_amount text. inflate builds
 * the tree and passes it to bind, which finds the three views by id in that order. If any one is
 * missing, bind throws a NullPointerException naming it instead of returning an incomplete
 * binding.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class BuyonConfirmRequestLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button backToBuyon;

  @NonNull
  public final ImageView imageConfirm;

  @NonNull
  public final HypeTextView txtCashbackAmount;

  private BuyonConfirmRequestLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull Button backToBuyon, @NonNull ImageView imageConfirm,
      @NonNull HypeTextView txtCashbackAmount) {
    this.rootView = rootView;
    this.backToBuyon = backToBuyon;
    this.imageConfirm = imageConfirm;
    this.txtCashbackAmount = txtCashbackAmount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyonConfirmRequestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyonConfirmRequestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout params from parent while this
    // FrameLayout, not the parent, comes back. attachToParent true then needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.buyon_confirm_request_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyonConfirmRequestLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.back_to_buyon;
      Button backToBuyon = ViewBindings.findChildViewById(rootView, id);
      if (backToBuyon == null) {
        break missingId;
      }

      id = R.id.image_confirm;
      ImageView imageConfirm = ViewBindings.findChildViewById(rootView, id);
      if (imageConfirm == null) {
        break missingId;
      }

      id = R.id.txt_cashback_amount;
      HypeTextView txtCashbackAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtCashbackAmount == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast to FrameLayout throws
      // ClassCastException if the root is another type.
      return new BuyonConfirmRequestLayoutBinding((FrameLayout) rootView, backToBuyon, imageConfirm,
          txtCashbackAmount);
    }
    // Only a break reaches here. For example, a missing image_confirm leaves id at
    // R.id.image_confirm, and txt_cashback_amount is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
