/*
 * Binds the fragment_bank_code layout, holding its app bar and its code list as typed final
 * fields. The inflate overloads create the layout and call bind, which looks up both required
 * children in order and constructs the binding only when both exist. Otherwise it throws a
 * NullPointerException naming the absent id.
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

public final class FragmentBankCodeBinding implements ViewBinding {
  /**
   * Root of the layout, exposed by getRoot; bind stores the passed view here after casting it to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeAppBar pisCodeHypeappbar;

  @NonNull
  public final RecyclerView pisCodeList;

  private FragmentBankCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeAppBar pisCodeHypeappbar, @NonNull RecyclerView pisCodeList) {
    this.rootView = rootView;
    this.pisCodeHypeappbar = pisCodeHypeappbar;
    this.pisCodeList = pisCodeList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBankCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation; parent only lends layout params, and the
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bank_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBankCodeBinding bind(@NonNull View rootView) {
    // A missing view leaves the labeled block with its id still set.
    int id;
    // The app bar is checked first, so if both views are absent, id holds R.id.pis_code_hypeappbar
    // when the block is left.
    missingId: {
      id = R.id.pis_code_hypeappbar;
      HypeAppBar pisCodeHypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (pisCodeHypeappbar == null) {
        break missingId;
      }

      id = R.id.pis_code_list;
      RecyclerView pisCodeList = ViewBindings.findChildViewById(rootView, id);
      if (pisCodeList == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout, failing with ClassCastException
      // otherwise.
      return new FragmentBankCodeBinding((ConstraintLayout) rootView, pisCodeHypeappbar,
          pisCodeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
