/*
 * Wraps the fragment_lista_periodici layout in an object with one typed field per view the code
 * needs. inflate creates the views and passes the root to bind. bind finds four children by id in
 * order, throws naming the first one it cannot find, and otherwise builds the binding. All
 * references are final, so they stay fixed once the binding exists.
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

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeBottomButton;
import it.hype.app.components.dls.HypeEmptyStateView;
import it.hype.app.components.dls.HypeListFunctionalityCard;

public final class FragmentListaPeriodiciBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeBottomButton btnProsegui;

  @NonNull
  public final HypeEmptyStateView emptystate;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final HypeListFunctionalityCard listFunctionality;

  /**
   * Private, so only bind can create a binding, and only with all four children present.
   */
  private FragmentListaPeriodiciBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeBottomButton btnProsegui, @NonNull HypeEmptyStateView emptystate,
      @NonNull HypeAppBar hypeappbar, @NonNull HypeListFunctionalityCard listFunctionality) {
    this.rootView = rootView;
    this.btnProsegui = btnProsegui;
    this.emptystate = emptystate;
    this.hypeappbar = hypeappbar;
    this.listFunctionality = listFunctionality;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static FragmentListaPeriodiciBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListaPeriodiciBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is always the layout root that bind expects;
    // any parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_lista_periodici, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListaPeriodiciBinding bind(@NonNull View rootView) {
    // The first missing child breaks out of the block; its id names it in the error.
    int id;
    missingId: {
      // The order of these four lookups decides which id the error names; if both btn_prosegui and
      // emptystate are absent, only btn_prosegui is reported.
      id = R.id.btn_prosegui;
      HypeBottomButton btnProsegui = ViewBindings.findChildViewById(rootView, id);
      if (btnProsegui == null) {
        break missingId;
      }

      id = R.id.emptystate;
      HypeEmptyStateView emptystate = ViewBindings.findChildViewById(rootView, id);
      if (emptystate == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.listFunctionality;
      HypeListFunctionalityCard listFunctionality = ViewBindings.findChildViewById(rootView, id);
      if (listFunctionality == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentListaPeriodiciBinding((ConstraintLayout) rootView, btnProsegui, emptystate,
          hypeappbar, listFunctionality);
    }
    // id holds the failed lookup, and getResourceName gives its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
