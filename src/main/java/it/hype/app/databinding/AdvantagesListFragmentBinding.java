/*
 * Binds the advantages_list_fragment layout, whose root is a NestedScrollView, to typed fields for
 * its RecyclerView, HypeRow and HypeTextView. inflate builds the view tree and hands its root to
 * bind, which requires all three ids and throws a NullPointerException naming the first one
 * missing.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeRow;
import it.hype.components.views.HypeTextView;

public final class AdvantagesListFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView advantages;

  @NonNull
  public final HypeRow plan;

  @NonNull
  public final HypeTextView planSubtitle;

  private AdvantagesListFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView advantages, @NonNull HypeRow plan,
      @NonNull HypeTextView planSubtitle) {
    this.rootView = rootView;
    this.advantages = advantages;
    this.plan = plan;
    this.planSubtitle = planSubtitle;
  }

  /**
   * Returns the root typed as NestedScrollView rather than plain View.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvantagesListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static AdvantagesListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.advantages_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvantagesListFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups stop at the first miss: if advantages resolves but plan does not, id holds R.id.plan
    // at the break and planSubtitle is never searched.
    missingId: {
      id = R.id.advantages;
      RecyclerView advantages = ViewBindings.findChildViewById(rootView, id);
      if (advantages == null) {
        break missingId;
      }

      id = R.id.plan;
      HypeRow plan = ViewBindings.findChildViewById(rootView, id);
      if (plan == null) {
        break missingId;
      }

      id = R.id.planSubtitle;
      HypeTextView planSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (planSubtitle == null) {
        break missingId;
      }

      // Only reached when all three views exist; the cast throws ClassCastException if the root is
      // not a NestedScrollView.
      return new AdvantagesListFragmentBinding((NestedScrollView) rootView, advantages, plan,
          planSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
