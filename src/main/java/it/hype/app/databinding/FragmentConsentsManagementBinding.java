/*
 * Binds the views of the consents-management layout to typed fields, so callers reach the app bar,
 * tab layout, view pager, button container and link button without repeated lookups. Callers use
 * inflate to create the layout and its binding together, or bind when the view tree already
 * exists. Both routes end in bind, which resolves each required id in turn and builds the binding
 * only if every lookup succeeds. A missing id ends the lookups at that point and raises a
 * NullPointerException naming that id, so a finished binding holds no null view.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.components.views.HypeButton;

/**
 * Holds one final reference per required view plus the root, all set once by the private
 * constructor, which only bind() calls after its null checks.
 */
public final class FragmentConsentsManagementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout consentsManagementButtonContainer;

  /**
   * Same object as the root view: bind() fills it from rootView instead of looking up an id, so
   * anything done to it is done to getRoot() too.
   */
  @NonNull
  public final ConstraintLayout consentsManagementMainDataContainer;

  @NonNull
  public final TabLayout consentsManagementTablayout;

  @NonNull
  public final ViewPager2 consentsManagementViewpager;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final HypeButton loanSpcHypeLinkAccount;

  private FragmentConsentsManagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout consentsManagementButtonContainer,
      @NonNull ConstraintLayout consentsManagementMainDataContainer,
      @NonNull TabLayout consentsManagementTablayout,
      @NonNull ViewPager2 consentsManagementViewpager, @NonNull HypeAppBar hypeappbar,
      @NonNull HypeButton loanSpcHypeLinkAccount) {
    this.rootView = rootView;
    this.consentsManagementButtonContainer = consentsManagementButtonContainer;
    this.consentsManagementMainDataContainer = consentsManagementMainDataContainer;
    this.consentsManagementTablayout = consentsManagementTablayout;
    this.consentsManagementViewpager = consentsManagementViewpager;
    this.hypeappbar = hypeappbar;
    this.loanSpcHypeLinkAccount = loanSpcHypeLinkAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsentsManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsentsManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it, while false makes the
    // returned view the layout's own root rather than the parent; attaching is then done by hand,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_consents_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsentsManagementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception below.
    int id;
    missingId: {
      id = R.id.consents_management_button_container;
      LinearLayout consentsManagementButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (consentsManagementButtonContainer == null) {
        break missingId;
      }

      // No lookup here: the root itself fills this field, so if the layout root is not a
      // ConstraintLayout this cast throws ClassCastException instead of the missing-view error.
      ConstraintLayout consentsManagementMainDataContainer = (ConstraintLayout) rootView;

      id = R.id.consents_management_tablayout;
      TabLayout consentsManagementTablayout = ViewBindings.findChildViewById(rootView, id);
      if (consentsManagementTablayout == null) {
        break missingId;
      }

      id = R.id.consents_management_viewpager;
      ViewPager2 consentsManagementViewpager = ViewBindings.findChildViewById(rootView, id);
      if (consentsManagementViewpager == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.loan_spc_hype_link_account;
      HypeButton loanSpcHypeLinkAccount = ViewBindings.findChildViewById(rootView, id);
      if (loanSpcHypeLinkAccount == null) {
        break missingId;
      }

      // Reached only when all five id lookups found a view.
      return new FragmentConsentsManagementBinding((ConstraintLayout) rootView,
          consentsManagementButtonContainer, consentsManagementMainDataContainer,
          consentsManagementTablayout, consentsManagementViewpager, hypeappbar,
          loanSpcHypeLinkAccount);
    }
    // Reached only through a break, with id still holding the lookup that failed; if the view
    // pager is absent, for example, the message carries the resource name of
    // consents_management_viewpager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
