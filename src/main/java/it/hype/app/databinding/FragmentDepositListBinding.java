/*
 * Connects the fragment_deposit_list layout to typed references for its root ConstraintLayout and
 * eight children: a button, a ComposeView banner, three text views, an app bar, a list card and an
 * image. Both inflate overloads build the tree from that layout and hand it to bind. bind looks up
 * the children in a fixed order, and on the first id it cannot find it stops and throws a
 * NullPointerException that names it. An instance exists only after all eight lookups have passed,
 * so its public fields are never null.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeListFunctionalityCard;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

public final class FragmentDepositListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeButton btnProsegui;

  @NonNull
  public final ComposeView composeViewBanner;

  @NonNull
  public final HypeTextView footerPending;

  @NonNull
  public final HypeTextView headerAmount;

  @NonNull
  public final HypeTextView headerLabel;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final HypeListFunctionalityCard listFunctionality;

  @NonNull
  public final ImageView logo;

  /**
   * Private, so every instance comes from bind with checked references; fields are final and set
   * only here.
   */
  private FragmentDepositListBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeButton btnProsegui, @NonNull ComposeView composeViewBanner,
      @NonNull HypeTextView footerPending, @NonNull HypeTextView headerAmount,
      @NonNull HypeTextView headerLabel, @NonNull HypeAppBar hypeappbar,
      @NonNull HypeListFunctionalityCard listFunctionality, @NonNull ImageView logo) {
    this.rootView = rootView;
    this.btnProsegui = btnProsegui;
    this.composeViewBanner = composeViewBanner;
    this.footerPending = footerPending;
    this.headerAmount = headerAmount;
    this.headerLabel = headerLabel;
    this.hypeappbar = hypeappbar;
    this.listFunctionality = listFunctionality;
    this.logo = logo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDepositListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false leaves the root detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepositListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed to false so the returned View is the layout root, which bind needs;
    // a true flag then adds the root by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_deposit_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDepositListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_prosegui;
      // Each lookup searches below rootView, and a null result breaks out of the block at once, so
      // the later ids are not looked up.
      HypeButton btnProsegui = ViewBindings.findChildViewById(rootView, id);
      if (btnProsegui == null) {
        break missingId;
      }

      id = R.id.compose_view_banner;
      ComposeView composeViewBanner = ViewBindings.findChildViewById(rootView, id);
      if (composeViewBanner == null) {
        break missingId;
      }

      id = R.id.footer_pending;
      HypeTextView footerPending = ViewBindings.findChildViewById(rootView, id);
      if (footerPending == null) {
        break missingId;
      }

      id = R.id.header_amount;
      HypeTextView headerAmount = ViewBindings.findChildViewById(rootView, id);
      if (headerAmount == null) {
        break missingId;
      }

      id = R.id.header_label;
      HypeTextView headerLabel = ViewBindings.findChildViewById(rootView, id);
      if (headerLabel == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.listFunctionality;
      // If only listFunctionality is absent, the first six lookups pass, id is left at
      // R.id.listFunctionality, and logo is never looked up.
      HypeListFunctionalityCard listFunctionality = ViewBindings.findChildViewById(rootView, id);
      if (listFunctionality == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout; this check comes
      // only after all eight children were found.
      return new FragmentDepositListBinding((ConstraintLayout) rootView, btnProsegui,
          composeViewBanner, footerPending, headerAmount, headerLabel, hypeappbar,
          listFunctionality, logo);
    }
    // Only reached by a break, and getResourceName turns the saved id into a name of the form
    // package:id/logo for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
