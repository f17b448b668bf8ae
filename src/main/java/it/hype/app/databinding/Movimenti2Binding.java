/*
 * Holds typed references to every view of the movimenti2 layout that has an ID: the app bar, three
 * filter chips with their scroll container, the search bar, the pull-to-refresh wrapper, the
 * sticky list, the PDF search row, a text panel and two progress indicators. Callers get an
 * instance in one of two ways. They inflate the layout through one of the inflate overloads, which
 * passes the new root to bind, or they hand an already inflated root straight to bind. bind
 * resolves each ID once, so every field is final and non-null for the life of the binding.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.material.chip.Chip;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeRow;
import it.hype.app.mvp.movements.movementlist.StickyRecyclerView;
import it.hype.components.views.HypeTextView;

/**
 * Instances come only from bind, because the constructor is private, and each instance wraps
 * exactly one inflated view tree.
 */
public final class Movimenti2Binding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; bind casts it to ConstraintLayout, so a root of
   * any other type ends in a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HorizontalScrollView chip;

  @NonNull
  public final Chip data;

  @NonNull
  public final Chip entrate;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final CircularProgressView littleProgressView;

  @NonNull
  public final FrameLayout littleProgressViewPanel;

  @NonNull
  public final FrameLayout loaderView;

  @NonNull
  public final HypeTextView nMovimentiFuturiPanel;

  @NonNull
  public final HypeRow pdfSearch;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final SwipeRefreshLayout refreshView;

  /**
   * The cast in bind succeeds only if the view declared at scrollableview is a StickyRecyclerView
   * or a subclass of it.
   */
  @NonNull
  public final StickyRecyclerView scrollableview;

  @NonNull
  public final SearchView searchBar;

  @NonNull
  public final Chip uscite;

  private Movimenti2Binding(@NonNull ConstraintLayout rootView, @NonNull HorizontalScrollView chip,
      @NonNull Chip data, @NonNull Chip entrate, @NonNull HypeAppBar hypeappbar,
      @NonNull CircularProgressView littleProgressView, @NonNull FrameLayout littleProgressViewPanel,
      @NonNull FrameLayout loaderView, @NonNull HypeTextView nMovimentiFuturiPanel,
      @NonNull HypeRow pdfSearch, @NonNull CircularProgressView progressView,
      @NonNull SwipeRefreshLayout refreshView, @NonNull StickyRecyclerView scrollableview,
      @NonNull SearchView searchBar, @NonNull Chip uscite) {
    this.rootView = rootView;
    this.chip = chip;
    this.data = data;
    this.entrate = entrate;
    this.hypeappbar = hypeappbar;
    this.littleProgressView = littleProgressView;
    this.littleProgressViewPanel = littleProgressViewPanel;
    this.loaderView = loaderView;
    this.nMovimentiFuturiPanel = nMovimentiFuturiPanel;
    this.pdfSearch = pdfSearch;
    this.progressView = progressView;
    this.refreshView = refreshView;
    this.scrollableview = scrollableview;
    this.searchBar = searchBar;
    this.uscite = uscite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Movimenti2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Movimenti2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the inflater build layout params from
    // parent while still returning the layout's own root; with true it would return parent, which
    // bind cannot use.
    View root = inflater.inflate(R.layout.movimenti2, parent, false);
    // Passing true with a null parent throws a NullPointerException at addView, so callers that
    // attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Movimenti2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chip;
      HorizontalScrollView chip = (HorizontalScrollView) rootView.findViewById(id);
      if (chip == null) {
        break missingId;
      }

      id = R.id.data;
      Chip data = (Chip) rootView.findViewById(id);
      if (data == null) {
        break missingId;
      }

      id = R.id.entrate;
      Chip entrate = (Chip) rootView.findViewById(id);
      if (entrate == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = (HypeAppBar) rootView.findViewById(id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.little_progress_view;
      CircularProgressView littleProgressView = (CircularProgressView) rootView.findViewById(id);
      if (littleProgressView == null) {
        break missingId;
      }

      id = R.id.little_progress_view_panel;
      FrameLayout littleProgressViewPanel = (FrameLayout) rootView.findViewById(id);
      if (littleProgressViewPanel == null) {
        break missingId;
      }

      id = R.id.loader_view;
      FrameLayout loaderView = (FrameLayout) rootView.findViewById(id);
      if (loaderView == null) {
        break missingId;
      }

      id = R.id.n_movimenti_futuri_panel;
      HypeTextView nMovimentiFuturiPanel = (HypeTextView) rootView.findViewById(id);
      if (nMovimentiFuturiPanel == null) {
        break missingId;
      }

      id = R.id.pdfSearch;
      HypeRow pdfSearch = (HypeRow) rootView.findViewById(id);
      if (pdfSearch == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CircularProgressView progressView = (CircularProgressView) rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.refreshView;
      SwipeRefreshLayout refreshView = (SwipeRefreshLayout) rootView.findViewById(id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.scrollableview;
      StickyRecyclerView scrollableview = (StickyRecyclerView) rootView.findViewById(id);
      if (scrollableview == null) {
        break missingId;
      }

      id = R.id.search_bar;
      SearchView searchBar = (SearchView) rootView.findViewById(id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.uscite;
      Chip uscite = (Chip) rootView.findViewById(id);
      if (uscite == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the root is cast last, so a missing child
      // is reported before a wrong root type.
      return new Movimenti2Binding((ConstraintLayout) rootView, chip, data, entrate, hypeappbar,
          littleProgressView, littleProgressViewPanel, loaderView, nMovimentiFuturiPanel, pdfSearch,
          progressView, refreshView, scrollableview, searchBar, uscite);
    }
    // Turns the numeric ID into its package:type/name form so that the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; a missing view always surfaces as this exception, which keeps the
    // @NonNull promise on every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
