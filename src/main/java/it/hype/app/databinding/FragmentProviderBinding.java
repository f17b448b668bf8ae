/*
 * Holds typed references into the fragment_provider layout: a container frame, the app bar, a
 * recycler list, and main. bind checks the three children that need a lookup in order and throws
 * naming the first absent one. main is not searched for at all, because it is the root view itself
 * cast to ConstraintLayout, so it and getRoot() always return the same object.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;

public final class FragmentProviderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final HypeAppBar hypeappbar;

  /**
   * Same instance as rootView, because bind passes the one cast root for both parameters.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recycler;

  private FragmentProviderBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container,
      @NonNull HypeAppBar hypeappbar, @NonNull ConstraintLayout main,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.container = container;
    this.hypeappbar = hypeappbar;
    this.main = main;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params and never attaches; with attachToParent
    // true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProviderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The container and hypeappbar checks run first, and the recycler check runs last.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      // Cannot be missing, so no break is possible here. The cast throws ClassCastException for a
      // non-ConstraintLayout root before the recycler is ever looked up.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      return new FragmentProviderBinding((ConstraintLayout) rootView, container, hypeappbar, main,
          recycler);
    }
    // id still holds the failing lookup, because main never changes it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
