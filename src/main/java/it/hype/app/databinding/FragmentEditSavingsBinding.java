/*
 * Binds the fragment_edit_savings layout to seven direct view references plus one nested binding
 * for the view with id divider. bind checks the ids in a fixed order, wraps the divider view with
 * NewSimpleDividerBinding.bind, and only after the last check builds the instance with the root
 * cast to ConstraintLayout. Any missing id ends in a NullPointerException naming the first one
 * that failed.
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

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeRow;
import it.hype.app.components.views.hypetextfield.HypeOutputField;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

public final class FragmentEditSavingsBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a ConstraintLayout; the cast in bind is what guarantees that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout block;

  @NonNull
  public final HypeButton button;

  /**
   * Holds the NewSimpleDividerBinding built from the divider view, not the view itself.
   */
  @NonNull
  public final NewSimpleDividerBinding divider;

  @NonNull
  public final HypeRow editSavings;

  @NonNull
  public final HypeTextView footer;

  @NonNull
  public final HypeAppBar hypeAppBar;

  @NonNull
  public final HypeRow pausedSwitch;

  @NonNull
  public final HypeOutputField savingsName;

  private FragmentEditSavingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout block, @NonNull HypeButton button,
      @NonNull NewSimpleDividerBinding divider, @NonNull HypeRow editSavings,
      @NonNull HypeTextView footer, @NonNull HypeAppBar hypeAppBar,
      @NonNull HypeRow pausedSwitch, @NonNull HypeOutputField savingsName) {
    this.rootView = rootView;
    this.block = block;
    this.button = button;
    this.divider = divider;
    this.editSavings = editSavings;
    this.footer = footer;
    this.hypeAppBar = hypeAppBar;
    this.pausedSwitch = pausedSwitch;
    this.savingsName = savingsName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditSavingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditSavingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; when attachToParent is true, the root is added with
    // addView, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_edit_savings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditSavingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.block;
      LinearLayout block = ViewBindings.findChildViewById(rootView, id);
      if (block == null) {
        break missingId;
      }

      id = R.id.button;
      HypeButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.divider;
      // Looked up as a plain View because only the nested binding is stored; no cast to a specific
      // class happens here.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // Called as soon as the divider is found, before the lookups that follow, so it runs even
      // when a later id such as savings_name is missing and bind then throws.
      NewSimpleDividerBinding dividerBinding = NewSimpleDividerBinding.bind(divider);

      id = R.id.edit_savings;
      HypeRow editSavings = ViewBindings.findChildViewById(rootView, id);
      if (editSavings == null) {
        break missingId;
      }

      id = R.id.footer;
      HypeTextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.hypeAppBar;
      HypeAppBar hypeAppBar = ViewBindings.findChildViewById(rootView, id);
      if (hypeAppBar == null) {
        break missingId;
      }

      id = R.id.paused_switch;
      HypeRow pausedSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pausedSwitch == null) {
        break missingId;
      }

      id = R.id.savings_name;
      HypeOutputField savingsName = ViewBindings.findChildViewById(rootView, id);
      if (savingsName == null) {
        break missingId;
      }

      // dividerBinding, not the raw divider view, is what the constructor receives.
      return new FragmentEditSavingsBinding((ConstraintLayout) rootView, block, button,
          dividerBinding, editSavings, footer, hypeAppBar, pausedSwitch, savingsName);
    }
    // The first failing id in the order above is reported; for example, block is reported before
    // button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
