/*
 * Binds the advantages_upgrade_list_fragment layout, a ConstraintLayout root holding one required
 * RecyclerView. With only one view to find, bind throws right where the lookup fails instead of
 * using a labeled block.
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

public final class AdvantagesUpgradeListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView advantages;

  private AdvantagesUpgradeListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView advantages) {
    this.rootView = rootView;
    this.advantages = advantages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvantagesUpgradeListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static AdvantagesUpgradeListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.advantages_upgrade_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvantagesUpgradeListFragmentBinding bind(@NonNull View rootView) {

    // The lookup searches below the root, so only a descendant with this id satisfies it.
    int id = R.id.advantages;
    RecyclerView advantages = ViewBindings.findChildViewById(rootView, id);
    if (advantages == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root is not a ConstraintLayout.
    return new AdvantagesUpgradeListFragmentBinding((ConstraintLayout) rootView, advantages);
  }
}
