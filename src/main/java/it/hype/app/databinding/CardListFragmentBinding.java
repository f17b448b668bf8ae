/*
 * Gives typed access to the card_list_fragment layout: a ConstraintLayout root holding a
 * HypeTextView, a RecyclerView, a HypeAppBar and a nested ConstraintLayout. Inflating through
 * either overload ends in bind, and an existing root can also be passed to bind directly. bind
 * looks up the four children by id in order and aborts with a NullPointerException at the first
 * one missing, so every public field is set once the constructor runs.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.components.views.HypeTextView;

public final class CardListFragmentBinding implements ViewBinding {
  /**
   * Root view for getRoot. Unlike salvate, it is not found by id but cast from the view given to
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeTextView aggiungi;

  @NonNull
  public final RecyclerView cardList;

  @NonNull
  public final HypeAppBar hypeappbar;

  /**
   * A child ConstraintLayout found under the root by id; it is distinct from rootView even though
   * both have the same type.
   */
  @NonNull
  public final ConstraintLayout salvate;

  private CardListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeTextView aggiungi, @NonNull RecyclerView cardList,
      @NonNull HypeAppBar hypeappbar, @NonNull ConstraintLayout salvate) {
    this.rootView = rootView;
    this.aggiungi = aggiungi;
    this.cardList = cardList;
    this.hypeappbar = hypeappbar;
    this.salvate = salvate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value at the fragment root rather than the parent. The
    // parent, when present, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.card_list_fragment, parent, false);
    // Relies on parent being non-null whenever attachToParent is true, because addView is called
    // on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardListFragmentBinding bind(@NonNull View rootView) {
    // Ids are checked in order; the first missing one is reported.
    int id;
    // A lookup that returns null breaks out with id still set to it. Only a complete pass over all
    // four reaches the constructor call.
    missingId: {
      id = R.id.aggiungi;
      HypeTextView aggiungi = ViewBindings.findChildViewById(rootView, id);
      if (aggiungi == null) {
        break missingId;
      }

      id = R.id.card_list;
      RecyclerView cardList = ViewBindings.findChildViewById(rootView, id);
      if (cardList == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.salvate;
      ConstraintLayout salvate = ViewBindings.findChildViewById(rootView, id);
      if (salvate == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new CardListFragmentBinding((ConstraintLayout) rootView, aggiungi, cardList,
          hypeappbar, salvate);
    }
    // The failed id becomes a full resource name for the message. For example, if card_list is
    // absent, hypeappbar and salvate are never looked up and the name ends in id/card_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
