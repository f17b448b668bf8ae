/*
 * Binds the fragment_investiment_transaction layout to its app bar, two RecyclerViews and a title
 * view. inflate turns the layout into a view tree and hands it to bind. bind resolves the four
 * views by id and then passes them, with the ConstraintLayout root, to the private constructor.
 * Every field is final and non-null, so a caller holding an instance can use listOngoing and
 * listCompleted without checks.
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
import it.hype.app.components.dls.HypeTitle;

public final class FragmentInvestimentTransactionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final RecyclerView listCompleted;

  @NonNull
  public final HypeTitle listCompletedTitle;

  @NonNull
  public final RecyclerView listOngoing;

  private FragmentInvestimentTransactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeAppBar hypeappbar, @NonNull RecyclerView listCompleted,
      @NonNull HypeTitle listCompletedTitle, @NonNull RecyclerView listOngoing) {
    this.rootView = rootView;
    this.hypeappbar = hypeappbar;
    this.listCompleted = listCompleted;
    this.listCompletedTitle = listCompletedTitle;
    this.listOngoing = listOngoing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvestimentTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvestimentTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated layout rather than parent, so bind works on the layout
    // itself; addView attaches it only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_investiment_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvestimentTransactionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the error.
    int id;
    missingId: {
      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      // The ids for the lists are used exactly as spelled in the layout; a mismatch on either side
      // makes this lookup return null and bind stop here.
      id = R.id.listCompleted;
      RecyclerView listCompleted = ViewBindings.findChildViewById(rootView, id);
      if (listCompleted == null) {
        break missingId;
      }

      id = R.id.listCompletedTitle;
      HypeTitle listCompletedTitle = ViewBindings.findChildViewById(rootView, id);
      if (listCompletedTitle == null) {
        break missingId;
      }

      id = R.id.listOngoing;
      RecyclerView listOngoing = ViewBindings.findChildViewById(rootView, id);
      if (listOngoing == null) {
        break missingId;
      }

      // Field order in the constructor matches the lookup order above; the cast requires the
      // layout root to be a ConstraintLayout.
      return new FragmentInvestimentTransactionBinding((ConstraintLayout) rootView, hypeappbar,
          listCompleted, listCompletedTitle, listOngoing);
    }
    // id still holds the constant of the failed lookup, so the message names that view, for
    // example the one ending in id/listOngoing when only that one is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
