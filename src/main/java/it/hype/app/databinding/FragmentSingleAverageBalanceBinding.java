/*
 * Holds typed references to the views of the fragment_single_average_balance layout: a
 * RelativeLayout root, a NestedScrollView, a header and a footer text, and two cards, each with
 * four HypeRow entries under parallel ids. Callers either inflate the layout through one of the
 * inflate overloads or pass an already inflated root to bind. Both paths end in bind, which looks
 * up every required view by id and stops at the first one that is absent. The resulting object
 * keeps the root and all child references in final fields, so it reflects the view tree as it was
 * at bind time and must be rebuilt whenever the layout is inflated again.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeRow;
import it.hype.components.views.HypeTextView;

public final class FragmentSingleAverageBalanceBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to RelativeLayout, so a root of
   * any other type fails with ClassCastException before this field is ever set.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView giacenzaFirstCard;

  @NonNull
  public final HypeRow giacenzaFirtsDocumento;

  @NonNull
  public final HypeRow giacenzaFirtsGiacenzaMedia;

  @NonNull
  public final HypeRow giacenzaFirtsIban;

  @NonNull
  public final HypeRow giacenzaFirtsSaldoFine;

  @NonNull
  public final HypeTextView giacenzaFooter;

  @NonNull
  public final HypeTextView giacenzaInfoHeader;

  @NonNull
  public final NestedScrollView giacenzaScrollView;

  @NonNull
  public final CardView giacenzaSecondCard;

  @NonNull
  public final HypeRow giacenzaSecondDocumento;

  @NonNull
  public final HypeRow giacenzaSecondGiacenzaMedia;

  @NonNull
  public final HypeRow giacenzaSecondIban;

  @NonNull
  public final HypeRow giacenzaSecondSaldoFine;

  /**
   * Private, so instances come only from bind, and only after every one of these arguments has
   * been found non-null.
   */
  private FragmentSingleAverageBalanceBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView giacenzaFirstCard, @NonNull HypeRow giacenzaFirtsDocumento,
      @NonNull HypeRow giacenzaFirtsGiacenzaMedia, @NonNull HypeRow giacenzaFirtsIban,
      @NonNull HypeRow giacenzaFirtsSaldoFine, @NonNull HypeTextView giacenzaFooter,
      @NonNull HypeTextView giacenzaInfoHeader, @NonNull NestedScrollView giacenzaScrollView,
      @NonNull CardView giacenzaSecondCard, @NonNull HypeRow giacenzaSecondDocumento,
      @NonNull HypeRow giacenzaSecondGiacenzaMedia, @NonNull HypeRow giacenzaSecondIban,
      @NonNull HypeRow giacenzaSecondSaldoFine) {
    this.rootView = rootView;
    this.giacenzaFirstCard = giacenzaFirstCard;
    this.giacenzaFirtsDocumento = giacenzaFirtsDocumento;
    this.giacenzaFirtsGiacenzaMedia = giacenzaFirtsGiacenzaMedia;
    this.giacenzaFirtsIban = giacenzaFirtsIban;
    this.giacenzaFirtsSaldoFine = giacenzaFirtsSaldoFine;
    this.giacenzaFooter = giacenzaFooter;
    this.giacenzaInfoHeader = giacenzaInfoHeader;
    this.giacenzaScrollView = giacenzaScrollView;
    this.giacenzaSecondCard = giacenzaSecondCard;
    this.giacenzaSecondDocumento = giacenzaSecondDocumento;
    this.giacenzaSecondGiacenzaMedia = giacenzaSecondGiacenzaMedia;
    this.giacenzaSecondIban = giacenzaSecondIban;
    this.giacenzaSecondSaldoFine = giacenzaSecondSaldoFine;
  }

  /**
   * Hands back the exact view bind received, narrowed to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, so the root gets no layout params from a parent and is attached
   * nowhere.
   */
  @NonNull
  public static FragmentSingleAverageBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSingleAverageBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root's layout params are built for it.
    // Attaching always goes through the separate addView step below.
    View root = inflater.inflate(R.layout.fragment_single_average_balance, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when all thirteen required children are found. A missing view ends in
   * an exception rather than a partially filled binding.
   */
  @NonNull
  public static FragmentSingleAverageBalanceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before searching, so when a break leaves the block, id still names the
    // view that was not found. For example, if giacenza_footer is absent, the five earlier lookups
    // succeed and the thrown message reports the footer's resource name.
    missingId: {
      id = R.id.giacenza_first_card;
      CardView giacenzaFirstCard = ViewBindings.findChildViewById(rootView, id);
      if (giacenzaFirstCard == null) {
        break missingId;
      }

      id = R.id.giacenza_firts_documento;
      HypeRow giacenzaFirtsDocumento = ViewBindings.findChildViewById(rootView, id);
      if (giacenzaFirtsDocumento == null) {
        break missingId;
      }

      id = R.id.giacenza_firts_giacenza_media;
      HypeRow giacenzaFirtsGiacenzaMedia = ViewBindings.findChildViewById(rootView, id);
      if (giacenzaFirtsGiacenzaMedia == null) {
        break missingId;
      }

      id = R.id.giacenza_firts_iban;
      HypeRow giacenzaFirtsIban = ViewBindings.findChildViewById(rootView, id);
      if (giacenzaFirtsIban == null) {
        break missingId;
      }

      id = R.id.giacenza_firts_saldo_fine;
      HypeRow giacenzaFirtsSaldoFine = ViewBindings.findChildViewById(rootView, id);
      if (giacenzaFirtsSaldoFine == null) {
        break missingId;
      }

      id = R.id.giacenza_footer;
      HypeTextView giacenzaFooter = ViewBindings.findChildViewById(rootView, id);
      if (giacenzaFooter == null) {
        break missingId;
      }

      id = R.id.giacenza_info_header;
      HypeTextView giacenzaInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (giacenzaInfoHeader == null) {
        break missingId;
      }

      id = R.id.giacenza_scroll_view;
      NestedScrollView giacenzaScrollView = ViewBindings.findChildViewById(rootView, id);
      if (giacenzaScrollView == null) {
        break missingId;
      }

      id = R.id.giacenza_second_card;
      CardView giacenzaSecondCard = ViewBindings.findChildViewById(rootView, id);
      if (giacenzaSecondCard == null) {
        break missingId;
      }

      id = R.id.giacenza_second_documento;
      HypeRow giacenzaSecondDocumento = ViewBindings.findChildViewById(rootView, id);
      if (giacenzaSecondDocumento == null) {
        break missingId;
      }

      id = R.id.giacenza_second_giacenza_media;
      HypeRow giacenzaSecondGiacenzaMedia = ViewBindings.findChildViewById(rootView, id);
      if (giacenzaSecondGiacenzaMedia == null) {
        break missingId;
      }

      id = R.id.giacenza_second_iban;
      HypeRow giacenzaSecondIban = ViewBindings.findChildViewById(rootView, id);
      if (giacenzaSecondIban == null) {
        break missingId;
      }

      id = R.id.giacenza_second_saldo_fine;
      HypeRow giacenzaSecondSaldoFine = ViewBindings.findChildViewById(rootView, id);
      if (giacenzaSecondSaldoFine == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned non-null.
      return new FragmentSingleAverageBalanceBinding((RelativeLayout) rootView, giacenzaFirstCard,
          giacenzaFirtsDocumento, giacenzaFirtsGiacenzaMedia, giacenzaFirtsIban,
          giacenzaFirtsSaldoFine, giacenzaFooter, giacenzaInfoHeader, giacenzaScrollView,
          giacenzaSecondCard, giacenzaSecondDocumento, giacenzaSecondGiacenzaMedia,
          giacenzaSecondIban, giacenzaSecondSaldoFine);
    }
    // getResourceName turns the numeric id into its package:type/entry name for a readable
    // message. It throws Resources.NotFoundException if the id is unknown to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
