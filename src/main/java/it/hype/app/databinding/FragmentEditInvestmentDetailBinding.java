/*
 * Binds the fragment_edit_investment_detail layout, rooted in a CoordinatorLayout, to seven child
 * views: a delete button, an app bar, a name output field, three HypeRow rows and a
 * LinearLayoutCompat container. The two inflate overloads and bind form one chain ending in the
 * private constructor, so a binding exists only when all seven ids resolve under the root. The
 * fields are public and final, set once in the constructor and never reassigned.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeRow;
import it.hype.app.components.views.hypetextfield.HypeOutputField;
import it.hype.components.views.HypeButton;

public final class FragmentEditInvestmentDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final HypeButton editInvestmentDelete;

  @NonNull
  public final HypeAppBar editInvestmentHypeappbar;

  @NonNull
  public final HypeOutputField editInvestmentName;

  @NonNull
  public final HypeRow editInvestmentPeriodicActivation;

  @NonNull
  public final HypeRow editInvestmentPeriodicAmount;

  @NonNull
  public final LinearLayoutCompat editInvestmentPeriodicDataContainer;

  @NonNull
  public final HypeRow editInvestmentPeriodicState;

  private FragmentEditInvestmentDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull HypeButton editInvestmentDelete, @NonNull HypeAppBar editInvestmentHypeappbar,
      @NonNull HypeOutputField editInvestmentName,
      @NonNull HypeRow editInvestmentPeriodicActivation,
      @NonNull HypeRow editInvestmentPeriodicAmount,
      @NonNull LinearLayoutCompat editInvestmentPeriodicDataContainer,
      @NonNull HypeRow editInvestmentPeriodicState) {
    this.rootView = rootView;
    this.editInvestmentDelete = editInvestmentDelete;
    this.editInvestmentHypeappbar = editInvestmentHypeappbar;
    this.editInvestmentName = editInvestmentName;
    this.editInvestmentPeriodicActivation = editInvestmentPeriodicActivation;
    this.editInvestmentPeriodicAmount = editInvestmentPeriodicAmount;
    this.editInvestmentPeriodicDataContainer = editInvestmentPeriodicDataContainer;
    this.editInvestmentPeriodicState = editInvestmentPeriodicState;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditInvestmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditInvestmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching, while a non-null parent still provides
    // layout params; attachment happens only through addView below, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_edit_investment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditInvestmentDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; it is read only after a break, when it names the
    // view that was missing.
    int id;
    missingId: {
      id = R.id.edit_investment_delete;
      HypeButton editInvestmentDelete = ViewBindings.findChildViewById(rootView, id);
      if (editInvestmentDelete == null) {
        break missingId;
      }

      id = R.id.edit_investment_hypeappbar;
      HypeAppBar editInvestmentHypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (editInvestmentHypeappbar == null) {
        break missingId;
      }

      id = R.id.edit_investment_name;
      HypeOutputField editInvestmentName = ViewBindings.findChildViewById(rootView, id);
      if (editInvestmentName == null) {
        break missingId;
      }

      id = R.id.edit_investment_periodic_activation;
      HypeRow editInvestmentPeriodicActivation = ViewBindings.findChildViewById(rootView, id);
      if (editInvestmentPeriodicActivation == null) {
        break missingId;
      }

      id = R.id.edit_investment_periodic_amount;
      HypeRow editInvestmentPeriodicAmount = ViewBindings.findChildViewById(rootView, id);
      if (editInvestmentPeriodicAmount == null) {
        break missingId;
      }

      id = R.id.edit_investment_periodic_data_container;
      // The lookup's type comes from the assignment target, so a view with this id that is not a
      // LinearLayoutCompat causes a ClassCastException rather than the missing-id error.
      LinearLayoutCompat editInvestmentPeriodicDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (editInvestmentPeriodicDataContainer == null) {
        break missingId;
      }

      id = R.id.edit_investment_periodic_state;
      HypeRow editInvestmentPeriodicState = ViewBindings.findChildViewById(rootView, id);
      if (editInvestmentPeriodicState == null) {
        break missingId;
      }

      // Only reached when every lookup above returned a view; the CoordinatorLayout cast requires
      // the layout's root element to be that class.
      return new FragmentEditInvestmentDetailBinding((CoordinatorLayout) rootView,
          editInvestmentDelete, editInvestmentHypeappbar, editInvestmentName,
          editInvestmentPeriodicActivation, editInvestmentPeriodicAmount,
          editInvestmentPeriodicDataContainer, editInvestmentPeriodicState);
    }
    // If edit_investment_periodic_amount is missing, id still holds that value here, and the
    // exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
