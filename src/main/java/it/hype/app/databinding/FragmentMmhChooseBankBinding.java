/*
 * Binds the fragment_mmh_choose_bank layout, whose root is a ConstraintLayout, to fields for an
 * app bar, a list, a search field and the card that holds it. inflate always delegates to bind,
 * which finds each child by id in turn. bind returns the holder or throws a NullPointerException
 * naming the first missing view, so a returned binding has all four fields set.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;

public final class FragmentMmhChooseBankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SearchView searchBar;

  /**
   * Found by its own id, separately from searchBar, so both the card and the SearchView inside it
   * must be present.
   */
  @NonNull
  public final CardView searchBarLayout;

  private FragmentMmhChooseBankBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeAppBar hypeappbar, @NonNull RecyclerView recycler, @NonNull SearchView searchBar,
      @NonNull CardView searchBarLayout) {
    this.rootView = rootView;
    this.hypeappbar = hypeappbar;
    this.recycler = recycler;
    this.searchBar = searchBar;
    this.searchBarLayout = searchBarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMmhChooseBankBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMmhChooseBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; it is attached below, and only when requested, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mmh_choose_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMmhChooseBankBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each lookup writes its id first, so a break leaves id on the view that was missing. If
    // hypeappbar and recycler are found but search_bar is not, the error names search_bar and
    // search_bar_layout is never checked.
    missingId: {
      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.search_bar;
      SearchView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_bar_layout;
      CardView searchBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchBarLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new FragmentMmhChooseBankBinding((ConstraintLayout) rootView, hypeappbar, recycler,
          searchBar, searchBarLayout);
    }
    // Runs only on the failure path; the numeric id becomes a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
