/*
 * Binds the fragment_balance_accounts_pis layout, exposing its account list, an add-account text
 * and its app bar as typed final fields. Either inflate overload creates the layout and defers to
 * bind, which resolves the three required children in order and passes them to the private
 * constructor. If one is not found, bind throws a NullPointerException that names the missing id.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.components.views.HypeTextView;

public final class FragmentBalanceAccountsPisBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; it holds the view passed to bind, cast to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView pisAccountList;

  @NonNull
  public final HypeTextView pisAddNewAccount;

  @NonNull
  public final HypeAppBar pisListHypeappbar;

  private FragmentBalanceAccountsPisBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView pisAccountList, @NonNull HypeTextView pisAddNewAccount,
      @NonNull HypeAppBar pisListHypeappbar) {
    this.rootView = rootView;
    this.pisAccountList = pisAccountList;
    this.pisAddNewAccount = pisAddNewAccount;
    this.pisListHypeappbar = pisListHypeappbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBalanceAccountsPisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBalanceAccountsPisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attaching can be decided below; when attachToParent is
    // true the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_balance_accounts_pis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBalanceAccountsPisBinding bind(@NonNull View rootView) {
    // A missing view leaves the labeled block with its id still set.
    int id;
    // Three lookups in declaration order; the first null result, for example pis_add_new_account,
    // leaves id at that value and skips to the exception.
    missingId: {
      id = R.id.pis_account_list;
      RecyclerView pisAccountList = ViewBindings.findChildViewById(rootView, id);
      if (pisAccountList == null) {
        break missingId;
      }

      id = R.id.pis_add_new_account;
      HypeTextView pisAddNewAccount = ViewBindings.findChildViewById(rootView, id);
      if (pisAddNewAccount == null) {
        break missingId;
      }

      id = R.id.pis_list_hypeappbar;
      HypeAppBar pisListHypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (pisListHypeappbar == null) {
        break missingId;
      }

      // The cast expects a CoordinatorLayout at the layout root and throws ClassCastException
      // otherwise.
      return new FragmentBalanceAccountsPisBinding((CoordinatorLayout) rootView, pisAccountList,
          pisAddNewAccount, pisListHypeappbar);
    }
    // Reached only when a lookup came back null; the resource name of the id is put into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
