/*
 * Binds the fragment_2_sca layout: a ConstraintLayout root with six required children, namely an
 * app bar, header and footer text views, a button, a CardView and an EpoxyRecyclerView. inflate
 * builds the tree and optionally attaches it to a parent, and bind resolves every child before the
 * private constructor stores them. An incomplete layout raises a NullPointerException naming the
 * first absent id, so no instance is ever partly bound.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

public final class Fragment2ScaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeButton button;

  @NonNull
  public final CardView cardRecycler;

  @NonNull
  public final HypeTextView footer;

  @NonNull
  public final HypeTextView header;

  @NonNull
  public final HypeAppBar hypeappbar;

  /**
   * Typed as EpoxyRecyclerView, so the view with this id must be of that class, or a subclass, or
   * binding fails with ClassCastException.
   */
  @NonNull
  public final EpoxyRecyclerView recycler;

  /**
   * Only bind calls this, with views it has already checked, so none of these fields is ever null.
   */
  private Fragment2ScaBinding(@NonNull ConstraintLayout rootView, @NonNull HypeButton button,
      @NonNull CardView cardRecycler, @NonNull HypeTextView footer, @NonNull HypeTextView header,
      @NonNull HypeAppBar hypeappbar, @NonNull EpoxyRecyclerView recycler) {
    this.rootView = rootView;
    this.button = button;
    this.cardRecycler = cardRecycler;
    this.footer = footer;
    this.header = header;
    this.hypeappbar = hypeappbar;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Fragment2ScaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false and adding the root afterwards gives it layout params from
   * parent in both cases; attachToParent with a null parent throws on addView.
   */
  @NonNull
  public static Fragment2ScaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_2_sca, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Fragment2ScaBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Lookups run in field order, which fixes the id reported: with both header and recycler
    // absent, the break after header fires first and id is R.id.header.
    missingId: {
      id = R.id.button;
      HypeButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.card_recycler;
      CardView cardRecycler = ViewBindings.findChildViewById(rootView, id);
      if (cardRecycler == null) {
        break missingId;
      }

      id = R.id.footer;
      HypeTextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.header;
      HypeTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.recycler;
      EpoxyRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Reached only if all six lookups returned views; a root that is not a ConstraintLayout
      // still throws here.
      return new Fragment2ScaBinding((ConstraintLayout) rootView, button, cardRecycler, footer,
          header, hypeappbar, recycler);
    }
    // getResourceName yields text of the form package:id/entry for the id left by the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
