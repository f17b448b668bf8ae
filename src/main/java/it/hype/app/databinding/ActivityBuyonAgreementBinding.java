/*
 * Keeps typed references to the views of the activity_buyon_agreement layout so callers skip
 * repeated lookups. Both inflate overloads build the view tree and pass it to bind, which finds
 * each required child by ID in a fixed order. bind calls the private constructor only after all
 * eight are found, so every field of a returned instance is set. The toolbar child is wrapped by
 * ToolbarDefaultTrasparentBinding.bind, and its views are reached through that nested object.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import it.hype.app.R;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

public final class ActivityBuyonAgreementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HypeButton btnAgree;

  @NonNull
  public final FrameLayout panelLoginButton;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final HypeTextView titlePage;

  /**
   * Holds the nested binding made from the view under R.id.toolbar_actionbar, not that view
   * itself.
   */
  @NonNull
  public final ToolbarDefaultTrasparentBinding toolbarActionbar;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final HypeTextView txtAgreement;

  @NonNull
  public final HypeTextView txtAgreementTwo;

  private ActivityBuyonAgreementBinding(@NonNull RelativeLayout rootView,
      @NonNull HypeButton btnAgree, @NonNull FrameLayout panelLoginButton,
      @NonNull CircularProgressView progressView, @NonNull HypeTextView titlePage,
      @NonNull ToolbarDefaultTrasparentBinding toolbarActionbar,
      @NonNull RelativeLayout toolbarLayout, @NonNull HypeTextView txtAgreement,
      @NonNull HypeTextView txtAgreementTwo) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.panelLoginButton = panelLoginButton;
    this.progressView = progressView;
    this.titlePage = titlePage;
    this.toolbarActionbar = toolbarActionbar;
    this.toolbarLayout = toolbarLayout;
    this.txtAgreement = txtAgreement;
    this.txtAgreementTwo = txtAgreementTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyonAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated detached and without parent layout params; the
    // caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyonAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root, while a non-null
    // parent still supplies its layout params; a true attachToParent needs a non-null parent or
    // the addView below throws.
    View root = inflater.inflate(R.layout.activity_buyon_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyonAgreementBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it holding the ID of the first missing view
    // in lookup order, which the code after this block reports.
    missingId: {
      id = R.id.btn_agree;
      HypeButton btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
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
      ToolbarDefaultTrasparentBinding binding_toolbarActionbar = ToolbarDefaultTrasparentBinding.bind(toolbarActionbar);

      id = R.id.toolbar_layout;
      RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.txt_agreement;
      HypeTextView txtAgreement = ViewBindings.findChildViewById(rootView, id);
      if (txtAgreement == null) {
        break missingId;
      }

      id = R.id.txt_agreement_two;
      HypeTextView txtAgreementTwo = ViewBindings.findChildViewById(rootView, id);
      if (txtAgreementTwo == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type fails here
      // with ClassCastException instead of the missing-view message.
      return new ActivityBuyonAgreementBinding((RelativeLayout) rootView, btnAgree,
          panelLoginButton, progressView, titlePage, binding_toolbarActionbar, toolbarLayout,
          txtAgreement, txtAgreementTwo);
    }
    // getResourceName turns the numeric ID into its full package:type/name form, so a missing
    // button gives a message ending in id/btn_agree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
