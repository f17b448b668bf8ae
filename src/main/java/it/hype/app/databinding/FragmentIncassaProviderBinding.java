/*
 * Gives typed access to the two children of the fragment_incassa_provider layout, an app bar and a
 * RecyclerView, beneath a ConstraintLayout root. inflate creates the layout and passes the root to
 * bind, which resolves both ids or throws, naming the first one absent.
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

public final class FragmentIncassaProviderBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind fills it by casting the root view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final RecyclerView recycler;

  private FragmentIncassaProviderBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeAppBar hypeappbar, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.hypeappbar = hypeappbar;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIncassaProviderBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent attached, for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIncassaProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so that the view bind gets is always the layout
    // root.
    View root = inflater.inflate(R.layout.fragment_incassa_provider, parent, false);
    // attachToParent true requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIncassaProviderBinding bind(@NonNull View rootView) {
    // Written before each lookup, so when a lookup fails, id holds the view that was not found.
    int id;
    missingId: {
      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Reached only when both views are found; the cast throws if the root is not a
      // ConstraintLayout.
      return new FragmentIncassaProviderBinding((ConstraintLayout) rootView, hypeappbar, recycler);
    }
    // Example: if recycler is not found, id equals R.id.recycler and the message ends with its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
