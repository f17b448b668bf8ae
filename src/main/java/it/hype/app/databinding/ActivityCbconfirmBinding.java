/*
 * Gives typed access to the views of the activity_cbconfirm layout, whose root is a
 * ConstraintLayout. A caller gets an instance from inflate, which builds the tree and calls bind,
 * or from bind on an existing tree. bind checks nine children one after another and calls the
 * private constructor only when all are present. The toolbar child is turned into a nested
 * ToolbarDefaultTrasparentBinding before the last lookup, so a missing tot_res is reported only
 * after the toolbar has already been bound.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import it.hype.app.R;
import it.hype.app.components.views.hypetextfield.HypeOutputField;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

public final class ActivityCbconfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeTextView amount;

  @NonNull
  public final HypeButton confirmButton;

  @NonNull
  public final HypeOutputField daRestituire;

  @NonNull
  public final HypeTextView iban;

  @NonNull
  public final FrameLayout panelLoginButton;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final HypeOutputField rataMonth;

  /**
   * Nested binding built from the R.id.toolbar_actionbar view; callers go through it to reach the
   * toolbar's own children.
   */
  @NonNull
  public final ToolbarDefaultTrasparentBinding toolbarActionbar;

  @NonNull
  public final HypeOutputField totRes;

  private ActivityCbconfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeTextView amount, @NonNull HypeButton confirmButton,
      @NonNull HypeOutputField daRestituire, @NonNull HypeTextView iban,
      @NonNull FrameLayout panelLoginButton, @NonNull CircularProgressView progressView,
      @NonNull HypeOutputField rataMonth, @NonNull ToolbarDefaultTrasparentBinding toolbarActionbar,
      @NonNull HypeOutputField totRes) {
    this.rootView = rootView;
    this.amount = amount;
    this.confirmButton = confirmButton;
    this.daRestituire = daRestituire;
    this.iban = iban;
    this.panelLoginButton = panelLoginButton;
    this.progressView = progressView;
    this.rataMonth = rataMonth;
    this.toolbarActionbar = toolbarActionbar;
    this.totRes = totRes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCbconfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the inflated root stays detached and is laid out without
    // parent-supplied params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCbconfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed to false so the call returns the layout root rather than the
    // parent; attaching is done just below and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_cbconfirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCbconfirmBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: every failed check breaks out with id holding that view's ID, so lookup
    // order decides which missing view is named, e.g. amount before confirm_button if both are
    // absent.
    missingId: {
      id = R.id.amount;
      HypeTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      HypeButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.da_restituire;
      HypeOutputField daRestituire = ViewBindings.findChildViewById(rootView, id);
      if (daRestituire == null) {
        break missingId;
      }

      id = R.id.iban;
      HypeTextView iban = ViewBindings.findChildViewById(rootView, id);
      if (iban == null) {
        break missingId;
      }

      id = R.id.panel_login_button;
      FrameLayout panelLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (panelLoginButton == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.rata_month;
      HypeOutputField rataMonth = ViewBindings.findChildViewById(rootView, id);
      if (rataMonth == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      // Looked up as a plain View because the next line wraps it in its own binding instead of
      // storing the widget.
      View toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }
      ToolbarDefaultTrasparentBinding binding_toolbarActionbar = ToolbarDefaultTrasparentBinding.bind(toolbarActionbar);

      id = R.id.tot_res;
      HypeOutputField totRes = ViewBindings.findChildViewById(rootView, id);
      if (totRes == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast requires the inflated root to be a
      // ConstraintLayout.
      return new ActivityCbconfirmBinding((ConstraintLayout) rootView, amount, confirmButton,
          daRestituire, iban, panelLoginButton, progressView, rataMonth, binding_toolbarActionbar,
          totRes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
