/*
 * Binds the views of the fragment_action_pay_shop layout to typed fields. Callers go through one
 * of the inflate overloads, which builds the view tree and passes its root to bind. bind looks up
 * each required child by id in a fixed order, wraps the included toolbar in its own binding, and
 * only then calls the private constructor. The first child that is not found stops the lookups and
 * raises a NullPointerException that names its id.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAmountEditText;
import it.hype.app.components.dls.HypeBottomButton;
import it.hype.app.components.views.hypetextfield.HypeOutputField;
import it.hype.components.views.HypeTextView;

public final class FragmentActionPayShopBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final HypeAmountEditText amount;

  @NonNull
  public final HypeBottomButton btnProsegui;

  @NonNull
  public final HypeOutputField shopName;

  @NonNull
  public final HypeTextView titlePage;

  /**
   * Holds a nested binding rather than a bare view, so the toolbar's inner views are reached
   * through this object's own fields.
   */
  @NonNull
  public final ToolbarDefaultTrasparentBinding toolbarActionbar;

  private FragmentActionPayShopBinding(@NonNull CoordinatorLayout rootView,
      @NonNull HypeAmountEditText amount, @NonNull HypeBottomButton btnProsegui,
      @NonNull HypeOutputField shopName, @NonNull HypeTextView titlePage,
      @NonNull ToolbarDefaultTrasparentBinding toolbarActionbar) {
    this.rootView = rootView;
    this.amount = amount;
    this.btnProsegui = btnProsegui;
    this.shopName = shopName;
    this.titlePage = titlePage;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActionPayShopBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent is allowed here because attachToParent is false, so the addView branch below
    // is never taken.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActionPayShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent, when given, supply layout parameters while
    // the attach happens in the next step; if attachToParent is true, parent must not be null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_action_pay_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActionPayShopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before its lookup, so a break leaves id holding exactly the view that
    // was missing; if amount is found but btn_prosegui is not, the error names btn_prosegui and
    // the remaining ids are never checked.
    missingId: {
      id = R.id.amount;
      HypeAmountEditText amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.btn_prosegui;
      HypeBottomButton btnProsegui = ViewBindings.findChildViewById(rootView, id);
      if (btnProsegui == null) {
        break missingId;
      }

      id = R.id.shop_name;
      HypeOutputField shopName = ViewBindings.findChildViewById(rootView, id);
      if (shopName == null) {
        break missingId;
      }

      id = R.id.title_page;
      HypeTextView titlePage = ViewBindings.findChildViewById(rootView, id);
      if (titlePage == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      View toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }
      // The toolbar's own bind runs here and can throw for views missing inside the included
      // layout, before this binding exists.
      ToolbarDefaultTrasparentBinding binding_toolbarActionbar = ToolbarDefaultTrasparentBinding.bind(toolbarActionbar);

      return new FragmentActionPayShopBinding((CoordinatorLayout) rootView, amount, btnProsegui,
          shopName, titlePage, binding_toolbarActionbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
