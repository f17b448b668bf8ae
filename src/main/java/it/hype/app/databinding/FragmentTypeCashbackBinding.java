/*
 * Binds the fragment_type_cashback layout, which has only a HypeAppBar and an EpoxyRecyclerView.
 * Both inflate methods funnel into bind, which checks hypeappbar before list. bind throws naming
 * the first missing id, and otherwise returns a binding whose two public fields are non-null.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;

public final class FragmentTypeCashbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeAppBar hypeappbar;

  /**
   * Declared as EpoxyRecyclerView, so a plain RecyclerView under the list id would fail the cast
   * in bind.
   */
  @NonNull
  public final EpoxyRecyclerView list;

  private FragmentTypeCashbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeAppBar hypeappbar, @NonNull EpoxyRecyclerView list) {
    this.rootView = rootView;
    this.hypeappbar = hypeappbar;
    this.list = list;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTypeCashbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTypeCashbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off here and done by hand below, so bind always receives the inflated root
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_type_cashback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTypeCashbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.list;
      EpoxyRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both children are found.
      return new FragmentTypeCashbackBinding((ConstraintLayout) rootView, hypeappbar, list);
    }
    // Example: if hypeappbar is missing, list is never checked and the message names hypeappbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
