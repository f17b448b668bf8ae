/*
 * Binds the fragment_evrovex_address layout, giving callers typed fields for its text views,
 * buttons and image views. Both inflate overloads end in bind, which looks up seven children by id
 * in a fixed order and builds the binding only when all are present. If any is absent, bind throws
 * a NullPointerException naming the first absent id. The root must be a ConstraintLayout, since
 * bind casts it when calling the constructor.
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

import it.hype.app.R;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

/**
 * Holds the views of fragment_evrovex_address. Only bind creates instances, so every field is
 * non-null.
 */
public final class FragmentEvrovexAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeTextView bitcoinAddressString;

  @NonNull
  public final HypeButton btnCondividi;

  @NonNull
  public final HypeButton btnRichiedi;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView copia;

  @NonNull
  public final ImageView qrcodeImage;

  @NonNull
  public final HypeTextView titlePage;

  /**
   * Only stores views that bind has already checked; it does no lookup of its own.
   */
  private FragmentEvrovexAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeTextView bitcoinAddressString, @NonNull HypeButton btnCondividi,
      @NonNull HypeButton btnRichiedi, @NonNull ImageView close, @NonNull ImageView copia,
      @NonNull ImageView qrcodeImage, @NonNull HypeTextView titlePage) {
    this.rootView = rootView;
    this.bitcoinAddressString = bitcoinAddressString;
    this.btnCondividi = btnCondividi;
    this.btnRichiedi = btnRichiedi;
    this.close = close;
    this.copia = copia;
    this.qrcodeImage = qrcodeImage;
    this.titlePage = titlePage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a null parent with no attaching, so the caller must place getRoot into a
   * hierarchy.
   */
  @NonNull
  public static FragmentEvrovexAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is not forwarded to the inflater; the root is added with addView after
   * inflation, which requires parent to be non-null when the flag is true.
   */
  @NonNull
  public static FragmentEvrovexAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_evrovex_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so if bind throws, an attached root stays inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentEvrovexAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.bitcoin_address_string;
      // findChildViewById is generic, so the view is cast to HypeTextView at this assignment; a
      // different view type under this id throws ClassCastException instead of breaking out.
      HypeTextView bitcoinAddressString = ViewBindings.findChildViewById(rootView, id);
      if (bitcoinAddressString == null) {
        break missingId;
      }

      id = R.id.btn_condividi;
      HypeButton btnCondividi = ViewBindings.findChildViewById(rootView, id);
      if (btnCondividi == null) {
        break missingId;
      }

      id = R.id.btn_richiedi;
      HypeButton btnRichiedi = ViewBindings.findChildViewById(rootView, id);
      if (btnRichiedi == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.copia;
      ImageView copia = ViewBindings.findChildViewById(rootView, id);
      if (copia == null) {
        break missingId;
      }

      id = R.id.qrcode_image;
      ImageView qrcodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeImage == null) {
        break missingId;
      }

      id = R.id.title_page;
      HypeTextView titlePage = ViewBindings.findChildViewById(rootView, id);
      if (titlePage == null) {
        break missingId;
      }

      // All seven views were found; rootView is cast here, so a root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new FragmentEvrovexAddressBinding((ConstraintLayout) rootView, bitcoinAddressString,
          btnCondividi, btnRichiedi, close, copia, qrcodeImage, titlePage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
