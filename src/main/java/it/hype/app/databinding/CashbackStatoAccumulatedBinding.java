/*
 * Maps the accumulated cashback layout onto ten typed fields: five HypeTextViews, two HypeRows, a
 * LinearLayout, an ImageView and a nested binding for an included banner. inflate creates the tree
 * and forwards its root to bind, which resolves the children in declaration order. For the banner,
 * bind wraps the included root in its own RemoteConfigBannerBinding. Any absent child stops
 * binding with a NullPointerException naming that child's id, so no field is null on a returned
 * instance.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeRow;
import it.hype.components.views.HypeTextView;

public final class CashbackStatoAccumulatedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout accumulated;

  @NonNull
  public final HypeTextView accumulatedAmount;

  @NonNull
  public final HypeTextView accumulatedPeriod;

  @NonNull
  public final HypeTextView accumulatedTitle;

  @NonNull
  public final HypeTextView accumulatedTransactions;

  @NonNull
  public final HypeRow card;

  @NonNull
  public final HypeTextView footer;

  @NonNull
  public final HypeRow iban;

  @NonNull
  public final ImageView lucchetto;

  /**
   * Unlike the other fields this is a nested binding object built from the view found under
   * remote_banner, so the banner's children are reached through it.
   */
  @NonNull
  public final RemoteConfigBannerBinding remoteBanner;

  private CashbackStatoAccumulatedBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout accumulated, @NonNull HypeTextView accumulatedAmount,
      @NonNull HypeTextView accumulatedPeriod, @NonNull HypeTextView accumulatedTitle,
      @NonNull HypeTextView accumulatedTransactions, @NonNull HypeRow card,
      @NonNull HypeTextView footer, @NonNull HypeRow iban, @NonNull ImageView lucchetto,
      @NonNull RemoteConfigBannerBinding remoteBanner) {
    this.rootView = rootView;
    this.accumulated = accumulated;
    this.accumulatedAmount = accumulatedAmount;
    this.accumulatedPeriod = accumulatedPeriod;
    this.accumulatedTitle = accumulatedTitle;
    this.accumulatedTransactions = accumulatedTransactions;
    this.card = card;
    this.footer = footer;
    this.iban = iban;
    this.lucchetto = lucchetto;
    this.remoteBanner = remoteBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashbackStatoAccumulatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashbackStatoAccumulatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only; attaching, if asked for, happens in the next step, and
    // then the parent must not be null.
    View root = inflater.inflate(R.layout.cashback_stato_accumulated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashbackStatoAccumulatedBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break reports exactly the child that was missing;
    // for example, if footer is absent, the first six lookups succeed and the error names the
    // footer id.
    missingId: {
      id = R.id.accumulated;
      LinearLayout accumulated = ViewBindings.findChildViewById(rootView, id);
      if (accumulated == null) {
        break missingId;
      }

      id = R.id.accumulatedAmount;
      HypeTextView accumulatedAmount = ViewBindings.findChildViewById(rootView, id);
      if (accumulatedAmount == null) {
        break missingId;
      }

      id = R.id.accumulatedPeriod;
      HypeTextView accumulatedPeriod = ViewBindings.findChildViewById(rootView, id);
      if (accumulatedPeriod == null) {
        break missingId;
      }

      id = R.id.accumulatedTitle;
      HypeTextView accumulatedTitle = ViewBindings.findChildViewById(rootView, id);
      if (accumulatedTitle == null) {
        break missingId;
      }

      id = R.id.accumulatedTransactions;
      HypeTextView accumulatedTransactions = ViewBindings.findChildViewById(rootView, id);
      if (accumulatedTransactions == null) {
        break missingId;
      }

      id = R.id.card;
      HypeRow card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.footer;
      HypeTextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.iban;
      HypeRow iban = ViewBindings.findChildViewById(rootView, id);
      if (iban == null) {
        break missingId;
      }

      id = R.id.lucchetto;
      ImageView lucchetto = ViewBindings.findChildViewById(rootView, id);
      if (lucchetto == null) {
        break missingId;
      }

      id = R.id.remote_banner;
      // The banner is fetched as a plain View because it is the root of an included layout; only
      // its presence is checked here.
      View remoteBanner = ViewBindings.findChildViewById(rootView, id);
      if (remoteBanner == null) {
        break missingId;
      }
      // Binding the banner's own children is delegated to RemoteConfigBannerBinding.bind, which
      // runs only after the banner view itself was found.
      RemoteConfigBannerBinding binding_remoteBanner = RemoteConfigBannerBinding.bind(remoteBanner);

      // The root must be a ConstraintLayout for this cast to succeed.
      return new CashbackStatoAccumulatedBinding((ConstraintLayout) rootView, accumulated,
          accumulatedAmount, accumulatedPeriod, accumulatedTitle, accumulatedTransactions, card,
          footer, iban, lucchetto, binding_remoteBanner);
    }
    // Converts the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
