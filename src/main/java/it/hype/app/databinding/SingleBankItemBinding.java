/*
 * Binds the single_bank_item card, whose CardView root is exposed both through getRoot and as the
 * singleBankCard field. Alongside it the binding holds a LinearLayout account list, a HypeRow and
 * three HypeTextViews found by id. All construction goes through bind, which resolves the children
 * in order and fails on the first one that is absent. The card itself needs no lookup, so it can
 * never be the cause of a missing-view error.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeRow;
import it.hype.components.views.HypeTextView;

public final class SingleBankItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout singleBankAccountList;

  /**
   * This is the same object as the root and has no lookup of its own.
   */
  @NonNull
  public final CardView singleBankCard;

  @NonNull
  public final HypeTextView singleBankDelete;

  @NonNull
  public final HypeRow singleBankInformation;

  @NonNull
  public final HypeTextView singleBankRenew;

  @NonNull
  public final HypeTextView singleBankState;

  private SingleBankItemBinding(@NonNull CardView rootView,
      @NonNull LinearLayout singleBankAccountList, @NonNull CardView singleBankCard,
      @NonNull HypeTextView singleBankDelete, @NonNull HypeRow singleBankInformation,
      @NonNull HypeTextView singleBankRenew, @NonNull HypeTextView singleBankState) {
    this.rootView = rootView;
    this.singleBankAccountList = singleBankAccountList;
    this.singleBankCard = singleBankCard;
    this.singleBankDelete = singleBankDelete;
    this.singleBankInformation = singleBankInformation;
    this.singleBankRenew = singleBankRenew;
    this.singleBankState = singleBankState;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleBankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleBankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. When attachToParent is true the root is added afterwards,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.single_bank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleBankItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.single_bank_account_list;
      LinearLayout singleBankAccountList = ViewBindings.findChildViewById(rootView, id);
      if (singleBankAccountList == null) {
        break missingId;
      }

      // The card is the root itself, so it is only cast, not searched for. id keeps the value
      // single_bank_account_list until the next lookup reassigns it, and every later break sets
      // its own id first.
      CardView singleBankCard = (CardView) rootView;

      id = R.id.single_bank_delete;
      HypeTextView singleBankDelete = ViewBindings.findChildViewById(rootView, id);
      if (singleBankDelete == null) {
        break missingId;
      }

      id = R.id.single_bank_information;
      HypeRow singleBankInformation = ViewBindings.findChildViewById(rootView, id);
      if (singleBankInformation == null) {
        break missingId;
      }

      id = R.id.single_bank_renew;
      HypeTextView singleBankRenew = ViewBindings.findChildViewById(rootView, id);
      if (singleBankRenew == null) {
        break missingId;
      }

      id = R.id.single_bank_state;
      HypeTextView singleBankState = ViewBindings.findChildViewById(rootView, id);
      if (singleBankState == null) {
        break missingId;
      }

      // In effect rootView is passed twice, once as the root and once as singleBankCard, and both
      // are cast to CardView.
      return new SingleBankItemBinding((CardView) rootView, singleBankAccountList, singleBankCard,
          singleBankDelete, singleBankInformation, singleBankRenew, singleBankState);
    }
    // This point is reached only through a break, with id naming the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
