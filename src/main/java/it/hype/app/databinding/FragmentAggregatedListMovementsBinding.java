/*
 * Binds the fragment_aggregated_list_movements layout's eleven child views to typed fields,
 * covering a search bar, a list, a bank selector, a detail card and a progress panel. Callers use
 * inflate, which builds the tree and defers to bind, or call bind directly on a tree that already
 * exists. bind resolves every id once, in the order the fields are declared, and builds the
 * instance only after all are found; the first one absent stops the lookups with a
 * NullPointerException naming it.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeRow;
import it.hype.app.components.mmh.BankAccountSelector;
import it.hype.components.views.HypeTextView;

public final class FragmentAggregatedListMovementsBinding implements ViewBinding {
  /**
   * Stored privately and returned through getRoot; it is a different object from banksInfo even
   * though both are ConstraintLayouts.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested inside the root, looked up by its own id rather than being the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout banksInfo;

  @NonNull
  public final CardView detailBankCard;

  @NonNull
  public final HypeRow detailRow;

  @NonNull
  public final HypeTextView emptyResultTv;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final RecyclerView list;

  /**
   * Bound as BankAccountSelector, so the view under list_of_item must be that class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BankAccountSelector listOfItem;

  @NonNull
  public final HorizontalScrollView listOfItemH;

  @NonNull
  public final FrameLayout progressPanel;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final SearchView searchBar;

  private FragmentAggregatedListMovementsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout banksInfo, @NonNull CardView detailBankCard,
      @NonNull HypeRow detailRow, @NonNull HypeTextView emptyResultTv,
      @NonNull HypeAppBar hypeappbar, @NonNull RecyclerView list,
      @NonNull BankAccountSelector listOfItem, @NonNull HorizontalScrollView listOfItemH,
      @NonNull FrameLayout progressPanel, @NonNull CircularProgressView progressView,
      @NonNull SearchView searchBar) {
    this.rootView = rootView;
    this.banksInfo = banksInfo;
    this.detailBankCard = detailBankCard;
    this.detailRow = detailRow;
    this.emptyResultTv = emptyResultTv;
    this.hypeappbar = hypeappbar;
    this.list = list;
    this.listOfItem = listOfItem;
    this.listOfItemH = listOfItemH;
    this.progressPanel = progressPanel;
    this.progressView = progressView;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAggregatedListMovementsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached root with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAggregatedListMovementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; attaching is done only by the addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_aggregated_list_movements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAggregatedListMovementsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Control reaches the code after this block only through a break, and every break follows a
    // null lookup with id already set to that view's id.
    missingId: {
      id = R.id.banks_info;
      ConstraintLayout banksInfo = ViewBindings.findChildViewById(rootView, id);
      if (banksInfo == null) {
        break missingId;
      }

      id = R.id.detailBank_card;
      // Field names come from ids in camelCase even when the id mixes styles, as detailBank_card
      // becomes detailBankCard.
      CardView detailBankCard = ViewBindings.findChildViewById(rootView, id);
      if (detailBankCard == null) {
        break missingId;
      }

      id = R.id.detailRow;
      HypeRow detailRow = ViewBindings.findChildViewById(rootView, id);
      if (detailRow == null) {
        break missingId;
      }

      id = R.id.empty_result_tv;
      HypeTextView emptyResultTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyResultTv == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.list;
      // Checked before search_bar, so a layout missing both list and search_bar reports list.
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.list_of_item;
      BankAccountSelector listOfItem = ViewBindings.findChildViewById(rootView, id);
      if (listOfItem == null) {
        break missingId;
      }

      id = R.id.list_of_item_h;
      HorizontalScrollView listOfItemH = ViewBindings.findChildViewById(rootView, id);
      if (listOfItemH == null) {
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

      // All eleven references are non-null by this point, matching the NonNull fields; the root
      // cast is the only step left that can still fail.
      return new FragmentAggregatedListMovementsBinding((ConstraintLayout) rootView, banksInfo,
          detailBankCard, detailRow, emptyResultTv, hypeappbar, list, listOfItem, listOfItemH,
          progressPanel, progressView, searchBar);
    }
    // Resolves the failing id to its "package:id/name" resource name; a missing progress_view
    // gives a message ending in id/progress_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
