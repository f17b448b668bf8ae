/*
 * Binds the inviti_fragment layout, a ConstraintLayout root with seven required children: a card,
 * a footer and its container, a title, a link, a list card badge and a RecyclerView. Both inflate
 * overloads inflate the layout and pass the root to bind. bind resolves each id in turn with
 * ViewBindings.findChildViewById, then either returns a binding with every field filled or throws
 * a NullPointerException naming the first id it could not find. Any instance that exists therefore
 * has all of its public view fields non-null.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeListCardBadge;
import it.hype.components.views.HypeTextView;

public final class InvitiFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final HypeTextView footer;

  @NonNull
  public final LinearLayoutCompat footerContainer;

  @NonNull
  public final HypeTextView hypeTitle2;

  @NonNull
  public final HypeTextView link;

  @NonNull
  public final HypeListCardBadge listCardBadge;

  @NonNull
  public final RecyclerView recyclerView;

  private InvitiFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card,
      @NonNull HypeTextView footer, @NonNull LinearLayoutCompat footerContainer,
      @NonNull HypeTextView hypeTitle2, @NonNull HypeTextView link,
      @NonNull HypeListCardBadge listCardBadge, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.card = card;
    this.footer = footer;
    this.footerContainer = footerContainer;
    this.hypeTitle2 = hypeTitle2;
    this.link = link;
    this.listCardBadge = listCardBadge;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvitiFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvitiFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so its layout params apply to the root; the actual attach happens
    // through addView below. Passing attachToParent true with a null parent throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.inviti_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvitiFragmentBinding bind(@NonNull View rootView) {
    // The id of a missing child view is kept so the exception can name it.
    int id;
    // Lookups run in field order: card, footer, footerContainer, hypeTitle2, link, listCardBadge,
    // recyclerView. The first null breaks out with id still set to that view's id. Only one
    // missing view is ever reported, even if several are absent; e.g. with both footer and link
    // missing, the message names footer.
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.footer;
      HypeTextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.footerContainer;
      LinearLayoutCompat footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.hypeTitle2;
      HypeTextView hypeTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (hypeTitle2 == null) {
        break missingId;
      }

      id = R.id.link;
      HypeTextView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.listCardBadge;
      HypeListCardBadge listCardBadge = ViewBindings.findChildViewById(rootView, id);
      if (listCardBadge == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root. Any other root type throws ClassCastException,
      // and this happens only after all seven lookups have succeeded.
      return new InvitiFragmentBinding((ConstraintLayout) rootView, card, footer, footerContainer,
          hypeTitle2, link, listCardBadge, recyclerView);
    }
    // getResourceName maps the id saved before the break to its resource name, which is then used
    // in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
