/*
 * Binds layout_product_row, a ConstraintLayout root with sixteen named children: text views, two
 * ImageViews, an input field, a nested ConstraintLayout, a ProgressBar, two HypeRows and a
 * LinearLayout. inflate builds the tree and relies on bind, which checks every child by id in a
 * fixed order. It passes them to the seventeen-argument private constructor only when all are
 * present. Each field is final and set once, so a binding never changes which views it points to.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeRow;
import it.hype.app.components.views.hypetextfield.HypeInputField;
import it.hype.components.views.HypeTextView;

public final class LayoutProductRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeTextView amount;

  @NonNull
  public final HypeTextView bankDetail;

  /**
   * Is the root cast to ConstraintLayout, so it and rootView are one object. inserisciDocumento is
   * a separate child ConstraintLayout found by id.
   */
  @NonNull
  public final ConstraintLayout constraintlayout;

  @NonNull
  public final HypeInputField iban;

  @NonNull
  public final ImageView info;

  @NonNull
  public final ImageView infoIban;

  @NonNull
  public final ConstraintLayout inserisciDocumento;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final HypeRow row;

  @NonNull
  public final HypeRow rowUpload;

  @NonNull
  public final HypeTextView scegliFile;

  @NonNull
  public final HypeTextView secondaryBody;

  @NonNull
  public final HypeTextView subtitleIntestazione;

  @NonNull
  public final HypeTextView title;

  @NonNull
  public final HypeTextView titleIntestazione;

  @NonNull
  public final LinearLayout tradingSection;

  /**
   * Arguments are matched by position, so the call in bind must list them in this same order. Many
   * share the type HypeTextView, and swapping two of those would still compile while binding the
   * wrong views.
   */
  private LayoutProductRowBinding(@NonNull ConstraintLayout rootView, @NonNull HypeTextView amount,
      @NonNull HypeTextView bankDetail, @NonNull ConstraintLayout constraintlayout,
      @NonNull HypeInputField iban, @NonNull ImageView info, @NonNull ImageView infoIban,
      @NonNull ConstraintLayout inserisciDocumento, @NonNull ProgressBar progressBar,
      @NonNull HypeRow row, @NonNull HypeRow rowUpload, @NonNull HypeTextView scegliFile,
      @NonNull HypeTextView secondaryBody, @NonNull HypeTextView subtitleIntestazione,
      @NonNull HypeTextView title, @NonNull HypeTextView titleIntestazione,
      @NonNull LinearLayout tradingSection) {
    this.rootView = rootView;
    this.amount = amount;
    this.bankDetail = bankDetail;
    this.constraintlayout = constraintlayout;
    this.iban = iban;
    this.info = info;
    this.infoIban = infoIban;
    this.inserisciDocumento = inserisciDocumento;
    this.progressBar = progressBar;
    this.row = row;
    this.rowUpload = rowUpload;
    this.scegliFile = scegliFile;
    this.secondaryBody = secondaryBody;
    this.subtitleIntestazione = subtitleIntestazione;
    this.title = title;
    this.titleIntestazione = titleIntestazione;
    this.tradingSection = tradingSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only reads parent for layout params and never attaches. The branch below
    // performs the single attach and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_product_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductRowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id records the lookup in progress, so a break reports the first absent view in the order
    // below. If both amount and title are missing, the message names amount, since the block is
    // left at the first check.
    missingId: {
      id = R.id.amount;
      HypeTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.bank_detail;
      HypeTextView bankDetail = ViewBindings.findChildViewById(rootView, id);
      if (bankDetail == null) {
        break missingId;
      }

      // The root is cast only after amount and bank_detail are found. With a wrong root type and a
      // missing amount, the missing-view exception is thrown rather than ClassCastException.
      ConstraintLayout constraintlayout = (ConstraintLayout) rootView;

      id = R.id.iban;
      HypeInputField iban = ViewBindings.findChildViewById(rootView, id);
      if (iban == null) {
        break missingId;
      }

      id = R.id.info;
      ImageView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      // The ids use the exact spellings from the layout, mixing camelCase such as infoIban with
      // snake_case such as bank_detail, and each must match its XML id to be found.
      id = R.id.infoIban;
      ImageView infoIban = ViewBindings.findChildViewById(rootView, id);
      if (infoIban == null) {
        break missingId;
      }

      id = R.id.inserisciDocumento;
      ConstraintLayout inserisciDocumento = ViewBindings.findChildViewById(rootView, id);
      if (inserisciDocumento == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.row;
      HypeRow row = ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }

      id = R.id.rowUpload;
      HypeRow rowUpload = ViewBindings.findChildViewById(rootView, id);
      if (rowUpload == null) {
        break missingId;
      }

      id = R.id.scegliFile;
      HypeTextView scegliFile = ViewBindings.findChildViewById(rootView, id);
      if (scegliFile == null) {
        break missingId;
      }

      id = R.id.secondaryBody;
      HypeTextView secondaryBody = ViewBindings.findChildViewById(rootView, id);
      if (secondaryBody == null) {
        break missingId;
      }

      id = R.id.subtitleIntestazione;
      HypeTextView subtitleIntestazione = ViewBindings.findChildViewById(rootView, id);
      if (subtitleIntestazione == null) {
        break missingId;
      }

      id = R.id.title;
      HypeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleIntestazione;
      HypeTextView titleIntestazione = ViewBindings.findChildViewById(rootView, id);
      if (titleIntestazione == null) {
        break missingId;
      }

      id = R.id.tradingSection;
      LinearLayout tradingSection = ViewBindings.findChildViewById(rootView, id);
      if (tradingSection == null) {
        break missingId;
      }

      // rootView is cast again here, so the first and fourth arguments are the same object.
      return new LayoutProductRowBinding((ConstraintLayout) rootView, amount, bankDetail,
          constraintlayout, iban, info, infoIban, inserisciDocumento, progressBar, row, rowUpload,
          scegliFile, secondaryBody, subtitleIntestazione, title, titleIntestazione, tradingSection);
    }
    // getResourceName gives the package:id/entry form of whichever id caused the break, and it is
    // added to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
