/*
 * Gives typed access to the three required children of the nuovo start card layout: a
 * CreditCardView, a FrameLayout loader container and a CircularProgressView, under a
 * ConstraintLayout root. Both inflate overloads end in bind. bind checks the children one by one
 * in the order card, card_loader, progress_view and stops at the first missing one with a
 * NullPointerException that carries its resource name.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import it.hype.app.R;
import it.hype.creditcardview.CreditCardView;

public final class CardViewFragmentNuovoStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CreditCardView card;

  @NonNull
  public final FrameLayout cardLoader;

  @NonNull
  public final CircularProgressView progressView;

  private CardViewFragmentNuovoStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull CreditCardView card, @NonNull FrameLayout cardLoader,
      @NonNull CircularProgressView progressView) {
    this.rootView = rootView;
    this.card = card;
    this.cardLoader = cardLoader;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewFragmentNuovoStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with false returns the root detached and without layout params taken
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewFragmentNuovoStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_view_fragment_nuovo_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewFragmentNuovoStartBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for every failed lookup; the return inside it runs only
    // when all three lookups succeed.
    missingId: {
      id = R.id.card;
      CreditCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.card_loader;
      FrameLayout cardLoader = ViewBindings.findChildViewById(rootView, id);
      if (cardLoader == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new CardViewFragmentNuovoStartBinding((ConstraintLayout) rootView, card, cardLoader,
          progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
