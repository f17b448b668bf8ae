/*
 * Wraps the menu_header layout: a ConstraintLayout root with two RecyclerViews, conto and
 * secondary_action, and two HypeTextViews, conto1 and conto2. inflate builds the tree and hands it
 * to bind. bind looks up each child by id and returns a binding only when all four exist.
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

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class MenuHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView conto;

  @NonNull
  public final HypeTextView conto1;

  @NonNull
  public final HypeTextView conto2;

  @NonNull
  public final RecyclerView secondaryAction;

  /**
   * Private; bind calls it only once every lookup has returned a non-null view.
   */
  private MenuHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView conto,
      @NonNull HypeTextView conto1, @NonNull HypeTextView conto2,
      @NonNull RecyclerView secondaryAction) {
    this.rootView = rootView;
    this.conto = conto;
    this.conto1 = conto1;
    this.conto2 = conto2;
    this.secondaryAction = secondaryAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, since attachToRoot is false. addView below
    // attaches the view when asked, and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.menu_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuHeaderBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that when a break exits the labeled block it still holds the
    // failing id. For example, with conto2 missing, id equals R.id.conto2 and conto and conto1
    // were already found.
    int id;
    missingId: {
      id = R.id.conto;
      RecyclerView conto = (RecyclerView) rootView.findViewById(id);
      if (conto == null) {
        break missingId;
      }

      id = R.id.conto1;
      HypeTextView conto1 = (HypeTextView) rootView.findViewById(id);
      if (conto1 == null) {
        break missingId;
      }

      id = R.id.conto2;
      HypeTextView conto2 = (HypeTextView) rootView.findViewById(id);
      if (conto2 == null) {
        break missingId;
      }

      id = R.id.secondary_action;
      RecyclerView secondaryAction = (RecyclerView) rootView.findViewById(id);
      if (secondaryAction == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new MenuHeaderBinding((ConstraintLayout) rootView, conto, conto1, conto2,
          secondaryAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
