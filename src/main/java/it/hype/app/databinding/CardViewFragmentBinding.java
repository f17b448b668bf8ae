/*
 * Wraps the card screen layout, whose root is a ConstraintLayout holding a credit card view, a
 * frame container and a circular progress view, in an object with one typed field per child.
 * inflate builds the view tree and passes its root to bind, and bind can also be called on a tree
 * inflated elsewhere. bind looks each child up by id and throws if any is absent, so an instance
 * exists only when all three views were found.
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

public final class CardViewFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CreditCardView card;

  @NonNull
  public final FrameLayout cardLoader;

  @NonNull
  public final CircularProgressView progressView;

  private CardViewFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull CreditCardView card,
      @NonNull FrameLayout cardLoader, @NonNull CircularProgressView progressView) {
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
  public static CardViewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so the parent only supplies layout params;
    // when attachToParent is true the root is added by hand, and the parent must then be non-null.
    View root = inflater.inflate(R.layout.card_view_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewFragmentBinding bind(@NonNull View rootView) {
    int id;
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

      return new CardViewFragmentBinding((ConstraintLayout) rootView, card, cardLoader,
          progressView);
    }
    // id still holds the first id whose lookup failed, because every break leaves the block right
    // after that id is set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
