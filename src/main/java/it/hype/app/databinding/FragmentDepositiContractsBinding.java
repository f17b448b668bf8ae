/*
 * Binds the fragment_depositi_contracts layout to typed references: it inflates the layout or
 * accepts an already inflated root, looks up ten child views by id, and keeps them in public final
 * fields next to the root. Calls flow from inflate(inflater) to inflate(inflater, parent,
 * attachToParent) to bind(root), which is the only caller of the private constructor, so every
 * instance holds a non-null reference for each view. If any required id is absent under the root,
 * bind throws instead of returning a partial binding.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeBottomButton;
import it.hype.components.views.HypeTextView;

public final class FragmentDepositiContractsBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; typed as ConstraintLayout because bind casts the
   * inflated root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeBottomButton btnProsegui;

  @NonNull
  public final FrameLayout btnProseguiContainer;

  @NonNull
  public final RecyclerView checkboxesList;

  @NonNull
  public final FrameLayout containerLogo;

  @NonNull
  public final RecyclerView docsList;

  @NonNull
  public final HypeTextView dowloadSubtitle;

  @NonNull
  public final HypeTextView dowloadTitle;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final HypeTextView signSubtitle;

  @NonNull
  public final HypeTextView signTitle;

  private FragmentDepositiContractsBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeBottomButton btnProsegui, @NonNull FrameLayout btnProseguiContainer,
      @NonNull RecyclerView checkboxesList, @NonNull FrameLayout containerLogo,
      @NonNull RecyclerView docsList, @NonNull HypeTextView dowloadSubtitle,
      @NonNull HypeTextView dowloadTitle, @NonNull HypeAppBar hypeappbar,
      @NonNull HypeTextView signSubtitle, @NonNull HypeTextView signTitle) {
    this.rootView = rootView;
    this.btnProsegui = btnProsegui;
    this.btnProseguiContainer = btnProseguiContainer;
    this.checkboxesList = checkboxesList;
    this.containerLogo = containerLogo;
    this.docsList = docsList;
    this.dowloadSubtitle = dowloadSubtitle;
    this.dowloadTitle = dowloadTitle;
    this.hypeappbar = hypeappbar;
    this.signSubtitle = signSubtitle;
    this.signTitle = signTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container until one is supplied later.
   */
  @NonNull
  public static FragmentDepositiContractsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepositiContractsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a non-null parent still supplies layout params,
    // and attaching is done by hand below. Passing attachToParent true with a null parent fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_depositi_contracts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDepositiContractsBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and set before each lookup, so after any break it
    // still names the first view that was not found, in the order checked here.
    int id;
    missingId: {
      id = R.id.btn_prosegui;
      HypeBottomButton btnProsegui = ViewBindings.findChildViewById(rootView, id);
      if (btnProsegui == null) {
        break missingId;
      }

      id = R.id.btn_prosegui_container;
      FrameLayout btnProseguiContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnProseguiContainer == null) {
        break missingId;
      }

      id = R.id.checkboxes_list;
      RecyclerView checkboxesList = ViewBindings.findChildViewById(rootView, id);
      if (checkboxesList == null) {
        break missingId;
      }

      id = R.id.container_logo;
      FrameLayout containerLogo = ViewBindings.findChildViewById(rootView, id);
      if (containerLogo == null) {
        break missingId;
      }

      id = R.id.docs_list;
      RecyclerView docsList = ViewBindings.findChildViewById(rootView, id);
      if (docsList == null) {
        break missingId;
      }

      id = R.id.dowload_subtitle;
      HypeTextView dowloadSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (dowloadSubtitle == null) {
        break missingId;
      }

      id = R.id.dowload_title;
      HypeTextView dowloadTitle = ViewBindings.findChildViewById(rootView, id);
      if (dowloadTitle == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.sign_subtitle;
      HypeTextView signSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (signSubtitle == null) {
        break missingId;
      }

      id = R.id.sign_title;
      HypeTextView signTitle = ViewBindings.findChildViewById(rootView, id);
      if (signTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if the
      // layout's root element is not a ConstraintLayout.
      return new FragmentDepositiContractsBinding((ConstraintLayout) rootView, btnProsegui,
          btnProseguiContainer, checkboxesList, containerLogo, docsList, dowloadSubtitle,
          dowloadTitle, hypeappbar, signSubtitle, signTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing sign_title
    // yields a message ending in a name of the form package:id/sign_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
