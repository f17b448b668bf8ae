/*
 * Gives typed access to the views of the fragment_list_movements layout so callers avoid repeated
 * id lookups. Both inflate methods inflate the layout and hand its root to bind. bind looks up
 * eleven children by id, stops at the first absent one, and otherwise passes them all to the
 * private constructor. Every reference is kept in a final field, so a binding never changes what
 * it points at.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.material.chip.Chip;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.components.views.HypeTextView;

public final class FragmentListMovementsBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it stays private and is reachable only through getRoot, while
   * each child view is a public final field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat chip;

  @NonNull
  public final Chip data;

  @NonNull
  public final HypeTextView emptyResultTv;

  @NonNull
  public final Chip entrate;

  @NonNull
  public final Chip futureMovements;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final FrameLayout progressPanel;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final SearchView searchBar;

  @NonNull
  public final Chip uscite;

  /**
   * Private, so instances come only from bind, and only after every child was found; the arguments
   * follow the same order as the fields.
   */
  private FragmentListMovementsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat chip, @NonNull Chip data, @NonNull HypeTextView emptyResultTv,
      @NonNull Chip entrate, @NonNull Chip futureMovements, @NonNull HypeAppBar hypeappbar,
      @NonNull RecyclerView list, @NonNull FrameLayout progressPanel,
      @NonNull CircularProgressView progressView, @NonNull SearchView searchBar,
      @NonNull Chip uscite) {
    this.rootView = rootView;
    this.chip = chip;
    this.data = data;
    this.emptyResultTv = emptyResultTv;
    this.entrate = entrate;
    this.futureMovements = futureMovements;
    this.hypeappbar = hypeappbar;
    this.list = list;
    this.progressPanel = progressPanel;
    this.progressView = progressView;
    this.searchBar = searchBar;
    this.uscite = uscite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static FragmentListMovementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListMovementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attach is forced to false: LayoutInflater then uses the parent only
    // to build the root's layout params, and it returns the inflated root rather than the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_list_movements, parent, false);
    // attachToParent set to true requires a non-null parent; with a null parent, addView is called
    // on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListMovementsBinding bind(@NonNull View rootView) {
    // The first missing child breaks out of the block; its id names it in the error.
    int id;
    missingId: {
      // The lookups run in this fixed order, so when several children are absent only the first is
      // reported; for example, with chip present but data and list absent, id holds R.id.data at
      // the break.
      id = R.id.chip;
      LinearLayoutCompat chip = ViewBindings.findChildViewById(rootView, id);
      if (chip == null) {
        break missingId;
      }

      id = R.id.data;
      Chip data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.empty_result_tv;
      HypeTextView emptyResultTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyResultTv == null) {
        break missingId;
      }

      id = R.id.entrate;
      Chip entrate = ViewBindings.findChildViewById(rootView, id);
      if (entrate == null) {
        break missingId;
      }

      id = R.id.future_movements;
      Chip futureMovements = ViewBindings.findChildViewById(rootView, id);
      if (futureMovements == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progress_panel;
      FrameLayout progressPanel = ViewBindings.findChildViewById(rootView, id);
      if (progressPanel == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.search_bar;
      SearchView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.uscite;
      Chip uscite = ViewBindings.findChildViewById(rootView, id);
      if (uscite == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentListMovementsBinding((ConstraintLayout) rootView, chip, data,
          emptyResultTv, entrate, futureMovements, hypeappbar, list, progressPanel, progressView,
          searchBar, uscite);
    }
    // id still holds the failed lookup's value; getResourceName turns it into the
    // package:type/entry form that the message shows.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is an exception rather than a null return, so callers never get a partly bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
