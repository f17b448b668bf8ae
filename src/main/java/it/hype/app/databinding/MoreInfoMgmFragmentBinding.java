/*
 * Holds typed references to the views of the more_info_mgm_fragment layout: an app bar, two
 * RecyclerViews and three HypeTextView fields under a ConstraintLayout root. Callers get an
 * instance from inflate, which builds the layout and then calls bind, or from bind on a view tree
 * that already exists. bind looks up each of the six children by id in a fixed order and reaches
 * the private constructor only once all are found, so no field of a returned instance is null.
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

public final class MoreInfoMgmFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final RecyclerView recycler1;

  @NonNull
  public final RecyclerView recycler2;

  @NonNull
  public final HypeTextView text;

  @NonNull
  public final HypeTextView text2;

  @NonNull
  public final HypeTextView text3;

  private MoreInfoMgmFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeAppBar hypeappbar, @NonNull RecyclerView recycler1,
      @NonNull RecyclerView recycler2, @NonNull HypeTextView text, @NonNull HypeTextView text2,
      @NonNull HypeTextView text3) {
    this.rootView = rootView;
    this.hypeappbar = hypeappbar;
    this.recycler1 = recycler1;
    this.recycler2 = recycler2;
    this.text = text;
    this.text2 = text2;
    this.text3 = text3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreInfoMgmFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params for the root from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreInfoMgmFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params, but attaching is
    // left false so inflate returns the layout's own root rather than the parent; the root is then
    // added by hand when asked.
    View root = inflater.inflate(R.layout.more_info_mgm_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreInfoMgmFragmentBinding bind(@NonNull View rootView) {
    // The first missing child breaks out to the error below with its id.
    int id;
    // For example, if hypeappbar and recycler1 are found but recycler2 is not, id still holds
    // R.id.recycler2 at the break, so the message names recycler2 and the two views already found
    // are dropped.
    missingId: {
      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.recycler1;
      RecyclerView recycler1 = ViewBindings.findChildViewById(rootView, id);
      if (recycler1 == null) {
        break missingId;
      }

      id = R.id.recycler2;
      RecyclerView recycler2 = ViewBindings.findChildViewById(rootView, id);
      if (recycler2 == null) {
        break missingId;
      }

      id = R.id.text;
      HypeTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text2;
      HypeTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      HypeTextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new MoreInfoMgmFragmentBinding((ConstraintLayout) rootView, hypeappbar, recycler1,
          recycler2, text, text2, text3);
    }
    // getResourceName gives the full name, of the form package:id/text3, so the message points at
    // the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
