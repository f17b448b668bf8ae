/*
 * Gives typed access to the app bar, the list container and the two rows of the
 * fragment_type_operation layout. inflate builds the tree and defers to bind, which resolves the
 * four required children in a fixed order. bind constructs the binding only when all four are
 * present; otherwise it throws, naming the missing id.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeRow;

public final class FragmentTypeOperationBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeAppBar hypeappbar;

  /**
   * Typed as LinearLayoutCompat here. If the view with this id is of another type, bind fails with
   * a ClassCastException when the generic lookup result is assigned.
   */
  @NonNull
  public final LinearLayoutCompat list;

  @NonNull
  public final HypeRow preleva;

  @NonNull
  public final HypeRow versa;

  private FragmentTypeOperationBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeAppBar hypeappbar, @NonNull LinearLayoutCompat list,
      @NonNull HypeRow preleva, @NonNull HypeRow versa) {
    this.rootView = rootView;
    this.hypeappbar = hypeappbar;
    this.list = list;
    this.preleva = preleva;
    this.versa = versa;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTypeOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTypeOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_type_operation, parent, false);
    // The inflate call above never attaches, so this addView is the only place the root joins the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTypeOperationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.list;
      LinearLayoutCompat list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.preleva;
      HypeRow preleva = ViewBindings.findChildViewById(rootView, id);
      if (preleva == null) {
        break missingId;
      }

      id = R.id.versa;
      HypeRow versa = ViewBindings.findChildViewById(rootView, id);
      if (versa == null) {
        break missingId;
      }

      // The cast succeeds only when the bound root is a ConstraintLayout; any other root type
      // fails here with a ClassCastException.
      return new FragmentTypeOperationBinding((ConstraintLayout) rootView, hypeappbar, list,
          preleva, versa);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
