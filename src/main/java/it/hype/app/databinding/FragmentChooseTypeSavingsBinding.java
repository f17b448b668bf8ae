/*
 * Binds layout fragment_choose_type_savings, which needs only an app bar and a RecyclerView under
 * a ConstraintLayout root. inflate creates the root and hands it to bind. bind builds the instance
 * only after both ids are found.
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

public final class FragmentChooseTypeSavingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeAppBar hypeAppBar;

  @NonNull
  public final RecyclerView types;

  private FragmentChooseTypeSavingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeAppBar hypeAppBar, @NonNull RecyclerView types) {
    this.rootView = rootView;
    this.hypeAppBar = hypeAppBar;
    this.types = types;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseTypeSavingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; nothing is added to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseTypeSavingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_choose_type_savings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseTypeSavingsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // hypeAppBar is checked first, so if both views are absent the error names hypeAppBar and
    // types is never searched for.
    missingId: {
      id = R.id.hypeAppBar;
      HypeAppBar hypeAppBar = ViewBindings.findChildViewById(rootView, id);
      if (hypeAppBar == null) {
        break missingId;
      }

      id = R.id.types;
      RecyclerView types = ViewBindings.findChildViewById(rootView, id);
      if (types == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root type fails the cast with
      // ClassCastException.
      return new FragmentChooseTypeSavingsBinding((ConstraintLayout) rootView, hypeAppBar, types);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
