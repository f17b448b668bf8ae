/*
 * Binds the fragment_fixed_expenses layout: a HypeRow detailBank inside or beside the CardView
 * detailBankCard, a HypeAppBar and the RecyclerView movementsList. inflate builds the tree and
 * passes it to bind, which returns an instance only after finding all four children by ID.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeRow;

public final class FragmentFixedExpensesBinding implements ViewBinding {
  /**
   * Private root, reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeRow detailBank;

  @NonNull
  public final CardView detailBankCard;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final RecyclerView movementsList;

  private FragmentFixedExpensesBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeRow detailBank, @NonNull CardView detailBankCard,
      @NonNull HypeAppBar hypeappbar, @NonNull RecyclerView movementsList) {
    this.rootView = rootView;
    this.detailBank = detailBank;
    this.detailBankCard = detailBankCard;
    this.hypeappbar = hypeappbar;
    this.movementsList = movementsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFixedExpensesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFixedExpensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; with attachToParent true, addView below adds
    // the root, so a null parent cannot be used then.
    View root = inflater.inflate(R.layout.fragment_fixed_expenses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFixedExpensesBinding bind(@NonNull View rootView) {
    // id keeps the first view that could not be found, for the error below.
    int id;
    // Order is detailBank, detailBankCard, hypeappbar, movements_list. With both detailBankCard
    // and movements_list absent, the message names only detailBankCard.
    missingId: {
      id = R.id.detailBank;
      HypeRow detailBank = ViewBindings.findChildViewById(rootView, id);
      if (detailBank == null) {
        break missingId;
      }

      id = R.id.detailBankCard;
      CardView detailBankCard = ViewBindings.findChildViewById(rootView, id);
      if (detailBankCard == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.movements_list;
      RecyclerView movementsList = ViewBindings.findChildViewById(rootView, id);
      if (movementsList == null) {
        break missingId;
      }

      // All four children are non-null at this point; the cast requires the inflated root to be a
      // ConstraintLayout.
      return new FragmentFixedExpensesBinding((ConstraintLayout) rootView, detailBank,
          detailBankCard, hypeappbar, movementsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
