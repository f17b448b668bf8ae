/*
 * Binds the profile_addresses_list_fragment layout, whose root is a CoordinatorLayout, to an app
 * bar and three HypeRow fields named for living, residential and shipping addresses. inflate
 * creates the tree and passes it to bind. bind finds all four children by id before the private
 * constructor runs, so a returned binding never has a null field.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeRow;

public final class ProfileAddressesListFragmentBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout, unlike the ConstraintLayout roots of the other bindings here, so
   * getRoot returns that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final HypeAppBar hypeAppBar;

  @NonNull
  public final HypeRow livingAddressRow;

  @NonNull
  public final HypeRow residentialAddressRow;

  @NonNull
  public final HypeRow shippingAddressRow;

  private ProfileAddressesListFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull HypeAppBar hypeAppBar, @NonNull HypeRow livingAddressRow,
      @NonNull HypeRow residentialAddressRow, @NonNull HypeRow shippingAddressRow) {
    this.rootView = rootView;
    this.hypeAppBar = hypeAppBar;
    this.livingAddressRow = livingAddressRow;
    this.residentialAddressRow = residentialAddressRow;
    this.shippingAddressRow = shippingAddressRow;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileAddressesListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileAddressesListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root itself, which bind then
    // casts to CoordinatorLayout.
    View root = inflater.inflate(R.layout.profile_addresses_list_fragment, parent, false);
    // A true flag needs a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileAddressesListFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and reports its id below.
    int id;
    // Lookups follow field order; e.g. if residentialAddressRow is absent, the app bar and living
    // row are found, and id is left at R.id.residentialAddressRow.
    missingId: {
      id = R.id.hypeAppBar;
      HypeAppBar hypeAppBar = ViewBindings.findChildViewById(rootView, id);
      if (hypeAppBar == null) {
        break missingId;
      }

      id = R.id.livingAddressRow;
      HypeRow livingAddressRow = ViewBindings.findChildViewById(rootView, id);
      if (livingAddressRow == null) {
        break missingId;
      }

      id = R.id.residentialAddressRow;
      HypeRow residentialAddressRow = ViewBindings.findChildViewById(rootView, id);
      if (residentialAddressRow == null) {
        break missingId;
      }

      id = R.id.shippingAddressRow;
      HypeRow shippingAddressRow = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressRow == null) {
        break missingId;
      }

      return new ProfileAddressesListFragmentBinding((CoordinatorLayout) rootView, hypeAppBar,
          livingAddressRow, residentialAddressRow, shippingAddressRow);
    }
    // Turns that id into its resource name, so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
