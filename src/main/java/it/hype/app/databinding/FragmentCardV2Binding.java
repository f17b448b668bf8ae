/*
 * Gives typed, final references to the views of the fragment_card_v2 layout, all reachable from
 * one CoordinatorLayout root. Data flows one way. Either inflate method turns the layout resource
 * into a view tree. bind then looks up each required child by id in a fixed order, wraps the
 * remote_banner view in its own DlsAlertBannerBinding, and hands every result to the private
 * constructor, which only stores them. Nothing is shared or mutable after that, since each field
 * is final and set once. If a required child is absent, bind throws a NullPointerException naming
 * the first missing id instead of returning a partial binding.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.rd.PageIndicatorView;

import it.hype.app.R;
import it.hype.app.components.views.EnhancedSwitch;
import it.hype.app.mvp.card.HypeCardPager;
import it.hype.components.views.HypeTextView;

/**
 * Meets the ViewBinding contract. getRoot exposes the CoordinatorLayout at the top of the tree,
 * and each public final field points to one descendant found by id during bind. Instances come
 * only from bind or the inflate methods, because the constructor is private.
 */
public final class FragmentCardV2Binding implements ViewBinding {
  /**
   * bind casts the view it receives to CoordinatorLayout before storing it here, so the layout's
   * top element must be of that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CircularProgressView acquistiNegozioProgressView;

  @NonNull
  public final EnhancedSwitch acquistiNegozioSwitch;

  @NonNull
  public final CircularProgressView acquistiOnlineProgressView;

  @NonNull
  public final EnhancedSwitch acquistiOnlineSwitch;

  @NonNull
  public final HypeTextView actionCardActionText;

  @NonNull
  public final ImageView actionCardImage1;

  @NonNull
  public final ImageView actionCardImage2;

  @NonNull
  public final ConstraintLayout actionCardSection;

  @NonNull
  public final ImageButton addGpayButton;

  @NonNull
  public final FrameLayout addGpayPanel;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout attivaCartaFisicaSection;

  @NonNull
  public final HypeTextView attiveCardText;

  @NonNull
  public final LinearLayout bloccata;

  @NonNull
  public final HypeCardPager cardPager;

  @NonNull
  public final CircularProgressView cardProgressView;

  @NonNull
  public final EnhancedSwitch cardSwitch;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView flipBtn;

  @NonNull
  public final ConstraintLayout generalSwitchSection;

  @NonNull
  public final HypeTextView gpayActive;

  @NonNull
  public final CircularProgressView gpayProgressView;

  /**
   * hypeTextView14 through hypeTextView18, image1 to image4 and pageIndicatorView are looked up by
   * ids of the same spelling. Most other fields come from underscore ids, for example card_switch
   * for cardSwitch.
   */
  @NonNull
  public final HypeTextView hypeTextView14;

  @NonNull
  public final HypeTextView hypeTextView15;

  @NonNull
  public final HypeTextView hypeTextView16;

  @NonNull
  public final HypeTextView hypeTextView17;

  @NonNull
  public final HypeTextView hypeTextView18;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final HypeTextView inattiveCardText;

  @NonNull
  public final ImageView info;

  @NonNull
  public final HypeTextView infoCardText;

  @NonNull
  public final HypeTextView infoCardTextAction;

  @NonNull
  public final ConstraintLayout infoCardTextPanel;

  /**
   * Bound from R.id.info_card_tifle, so the field and that id must keep this exact spelling
   * together.
   */
  @NonNull
  public final HypeTextView infoCardTifle;

  @NonNull
  public final ImageView infoCardTitleInfoImage;

  @NonNull
  public final ConstraintLayout infoCardTitlePanel;

  @NonNull
  public final ImageView infoCardTitleSideImage;

  @NonNull
  public final PageIndicatorView pageIndicatorView;

  @NonNull
  public final LinearLayout panel;

  @NonNull
  public final CircularProgressView prelieviBancomatProgressView;

  @NonNull
  public final EnhancedSwitch prelieviBancomatSwitch;

  /**
   * Unlike the other fields, this is a nested DlsAlertBannerBinding rather than a view. bind
   * builds it from the view with id remote_banner.
   */
  @NonNull
  public final DlsAlertBannerBinding remoteBanner;

  @NonNull
  public final ConstraintLayout richiediCartaFisicaSection;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LinearLayout switchesLayout;

  @NonNull
  public final Toolbar toolbar2;

  @NonNull
  public final Toolbar toolbarActionbar;

  /**
   * Only stores its arguments and makes no checks of its own, so its non-null guarantees come from
   * bind, the only caller shown. Several neighbouring parameters share a type: the five numbered
   * HypeTextViews, the image views and the two Toolbars. A swapped pair in bind's call would still
   * compile but would put views in the wrong fields.
   */
  private FragmentCardV2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull CircularProgressView acquistiNegozioProgressView,
      @NonNull EnhancedSwitch acquistiNegozioSwitch,
      @NonNull CircularProgressView acquistiOnlineProgressView,
      @NonNull EnhancedSwitch acquistiOnlineSwitch, @NonNull HypeTextView actionCardActionText,
      @NonNull ImageView actionCardImage1, @NonNull ImageView actionCardImage2,
      @NonNull ConstraintLayout actionCardSection, @NonNull ImageButton addGpayButton,
      @NonNull FrameLayout addGpayPanel, @NonNull AppBarLayout appBar,
      @NonNull ConstraintLayout attivaCartaFisicaSection, @NonNull HypeTextView attiveCardText,
      @NonNull LinearLayout bloccata, @NonNull HypeCardPager cardPager,
      @NonNull CircularProgressView cardProgressView, @NonNull EnhancedSwitch cardSwitch,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ImageView flipBtn,
      @NonNull ConstraintLayout generalSwitchSection, @NonNull HypeTextView gpayActive,
      @NonNull CircularProgressView gpayProgressView, @NonNull HypeTextView hypeTextView14,
      @NonNull HypeTextView hypeTextView15, @NonNull HypeTextView hypeTextView16,
      @NonNull HypeTextView hypeTextView17, @NonNull HypeTextView hypeTextView18,
      @NonNull ImageView image1, @NonNull ImageView image2, @NonNull ImageView image3,
      @NonNull ImageView image4, @NonNull HypeTextView inattiveCardText, @NonNull ImageView info,
      @NonNull HypeTextView infoCardText, @NonNull HypeTextView infoCardTextAction,
      @NonNull ConstraintLayout infoCardTextPanel, @NonNull HypeTextView infoCardTifle,
      @NonNull ImageView infoCardTitleInfoImage, @NonNull ConstraintLayout infoCardTitlePanel,
      @NonNull ImageView infoCardTitleSideImage, @NonNull PageIndicatorView pageIndicatorView,
      @NonNull LinearLayout panel,
      @NonNull CircularProgressView prelieviBancomatProgressView,
      @NonNull EnhancedSwitch prelieviBancomatSwitch, @NonNull DlsAlertBannerBinding remoteBanner,
      @NonNull ConstraintLayout richiediCartaFisicaSection,
      @NonNull NestedScrollView scrollContainer, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull LinearLayout switchesLayout, @NonNull Toolbar toolbar2,
      @NonNull Toolbar toolbarActionbar) {
    this.rootView = rootView;
    this.acquistiNegozioProgressView = acquistiNegozioProgressView;
    this.acquistiNegozioSwitch = acquistiNegozioSwitch;
    this.acquistiOnlineProgressView = acquistiOnlineProgressView;
    this.acquistiOnlineSwitch = acquistiOnlineSwitch;
    this.actionCardActionText = actionCardActionText;
    this.actionCardImage1 = actionCardImage1;
    this.actionCardImage2 = actionCardImage2;
    this.actionCardSection = actionCardSection;
    this.addGpayButton = addGpayButton;
    this.addGpayPanel = addGpayPanel;
    this.appBar = appBar;
    this.attivaCartaFisicaSection = attivaCartaFisicaSection;
    this.attiveCardText = attiveCardText;
    this.bloccata = bloccata;
    this.cardPager = cardPager;
    this.cardProgressView = cardProgressView;
    this.cardSwitch = cardSwitch;
    this.collapsingToolbar = collapsingToolbar;
    this.flipBtn = flipBtn;
    this.generalSwitchSection = generalSwitchSection;
    this.gpayActive = gpayActive;
    this.gpayProgressView = gpayProgressView;
    this.hypeTextView14 = hypeTextView14;
    this.hypeTextView15 = hypeTextView15;
    this.hypeTextView16 = hypeTextView16;
    this.hypeTextView17 = hypeTextView17;
    this.hypeTextView18 = hypeTextView18;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.inattiveCardText = inattiveCardText;
    this.info = info;
    this.infoCardText = infoCardText;
    this.infoCardTextAction = infoCardTextAction;
    this.infoCardTextPanel = infoCardTextPanel;
    this.infoCardTifle = infoCardTifle;
    this.infoCardTitleInfoImage = infoCardTitleInfoImage;
    this.infoCardTitlePanel = infoCardTitlePanel;
    this.infoCardTitleSideImage = infoCardTitleSideImage;
    this.pageIndicatorView = pageIndicatorView;
    this.panel = panel;
    this.prelieviBancomatProgressView = prelieviBancomatProgressView;
    this.prelieviBancomatSwitch = prelieviBancomatSwitch;
    this.remoteBanner = remoteBanner;
    this.richiediCartaFisicaSection = richiediCartaFisicaSection;
    this.scrollContainer = scrollContainer;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.switchesLayout = switchesLayout;
    this.toolbar2 = toolbar2;
    this.toolbarActionbar = toolbarActionbar;
  }

  /**
   * Returns the object handed to bind, cast to CoordinatorLayout. A caller that inflated with
   * attachToParent false must add this view to a parent itself.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching. The root's layout
   * attributes are therefore not resolved against any container, and the caller decides where
   * getRoot() goes in the hierarchy.
   */
  @NonNull
  public static FragmentCardV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the true branch calls addView on
   * it.
   */
  @NonNull
  public static FragmentCardV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false even when attachToParent is true. A given parent only
    // supplies layout params for the root, and the addView below does the attaching. As a result,
    // inflate returns the layout's own root, which bind then casts; with true it would return the
    // parent instead.
    View root = inflater.inflate(R.layout.fragment_card_v2, parent, false);
    if (attachToParent) {
      // The root is added as the last child of parent before any lookup runs. If bind then throws,
      // the view is already attached.
      parent.addView(root);
    }
    // All lookup and validation happen in bind, so both inflate paths share its failure behaviour.
    return bind(root);
  }

  /**
   * Builds a binding from a tree that is already inflated. Each required child id is looked up
   * beneath rootView, one at a time, and the constructor runs only if all of them are found.
   * Calling it twice on the same tree gives two bindings that point to the same view objects.
   */
  @NonNull
  public static FragmentCardV2Binding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept, so the error can name it.
    int id;
    // missingId labels a plain block, not a loop. A break ends it and skips the return. The later
    // String of the same name causes no clash, because labels and local variables live in separate
    // namespaces.
    missingId: {
      // id is set before each lookup, so at any break it holds the id of the view that just came
      // back null. Moving a lookup away from its id line would make the error name the wrong view.
      id = R.id.acquisti_negozio_progress_view;
      // findChildViewById searches beneath rootView for the id and returns null when nothing
      // matches, which is the only case the if below handles.
      CircularProgressView acquistiNegozioProgressView = ViewBindings.findChildViewById(rootView, id);
      if (acquistiNegozioProgressView == null) {
        break missingId;
      }

      id = R.id.acquisti_negozio_switch;
      EnhancedSwitch acquistiNegozioSwitch = ViewBindings.findChildViewById(rootView, id);
      if (acquistiNegozioSwitch == null) {
        break missingId;
      }

      id = R.id.acquisti_online_progress_view;
      CircularProgressView acquistiOnlineProgressView = ViewBindings.findChildViewById(rootView, id);
      if (acquistiOnlineProgressView == null) {
        break missingId;
      }

      id = R.id.acquisti_online_switch;
      EnhancedSwitch acquistiOnlineSwitch = ViewBindings.findChildViewById(rootView, id);
      if (acquistiOnlineSwitch == null) {
        break missingId;
      }

      id = R.id.action_card_action_text;
      HypeTextView actionCardActionText = ViewBindings.findChildViewById(rootView, id);
      if (actionCardActionText == null) {
        break missingId;
      }

      id = R.id.action_card_image1;
      ImageView actionCardImage1 = ViewBindings.findChildViewById(rootView, id);
      if (actionCardImage1 == null) {
        break missingId;
      }

      id = R.id.action_card_image2;
      ImageView actionCardImage2 = ViewBindings.findChildViewById(rootView, id);
      if (actionCardImage2 == null) {
        break missingId;
      }

      id = R.id.action_card_section;
      ConstraintLayout actionCardSection = ViewBindings.findChildViewById(rootView, id);
      if (actionCardSection == null) {
        break missingId;
      }

      id = R.id.add_gpay_button;
      ImageButton addGpayButton = ViewBindings.findChildViewById(rootView, id);
      if (addGpayButton == null) {
        break missingId;
      }

      id = R.id.add_gpay_panel;
      FrameLayout addGpayPanel = ViewBindings.findChildViewById(rootView, id);
      if (addGpayPanel == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.attiva_carta_fisica_section;
      ConstraintLayout attivaCartaFisicaSection = ViewBindings.findChildViewById(rootView, id);
      if (attivaCartaFisicaSection == null) {
        break missingId;
      }

      id = R.id.attive_card_text;
      HypeTextView attiveCardText = ViewBindings.findChildViewById(rootView, id);
      if (attiveCardText == null) {
        break missingId;
      }

      id = R.id.bloccata;
      LinearLayout bloccata = ViewBindings.findChildViewById(rootView, id);
      if (bloccata == null) {
        break missingId;
      }

      id = R.id.card_pager;
      // The generic lookup result is assigned straight to HypeCardPager. A view with this id but
      // another class fails here with ClassCastException, not with the missing-view error, and the
      // same holds for every typed lookup in this method.
      HypeCardPager cardPager = ViewBindings.findChildViewById(rootView, id);
      if (cardPager == null) {
        break missingId;
      }

      id = R.id.card_progress_view;
      CircularProgressView cardProgressView = ViewBindings.findChildViewById(rootView, id);
      if (cardProgressView == null) {
        break missingId;
      }

      id = R.id.card_switch;
      EnhancedSwitch cardSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cardSwitch == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.flip_btn;
      ImageView flipBtn = ViewBindings.findChildViewById(rootView, id);
      if (flipBtn == null) {
        break missingId;
      }

      id = R.id.general_switch_section;
      ConstraintLayout generalSwitchSection = ViewBindings.findChildViewById(rootView, id);
      if (generalSwitchSection == null) {
        break missingId;
      }

      id = R.id.gpay_active;
      HypeTextView gpayActive = ViewBindings.findChildViewById(rootView, id);
      if (gpayActive == null) {
        break missingId;
      }

      id = R.id.gpay_progress_view;
      CircularProgressView gpayProgressView = ViewBindings.findChildViewById(rootView, id);
      if (gpayProgressView == null) {
        break missingId;
      }

      id = R.id.hypeTextView14;
      HypeTextView hypeTextView14 = ViewBindings.findChildViewById(rootView, id);
      if (hypeTextView14 == null) {
        break missingId;
      }

      id = R.id.hypeTextView15;
      HypeTextView hypeTextView15 = ViewBindings.findChildViewById(rootView, id);
      if (hypeTextView15 == null) {
        break missingId;
      }

      id = R.id.hypeTextView16;
      HypeTextView hypeTextView16 = ViewBindings.findChildViewById(rootView, id);
      if (hypeTextView16 == null) {
        break missingId;
      }

      id = R.id.hypeTextView17;
      HypeTextView hypeTextView17 = ViewBindings.findChildViewById(rootView, id);
      if (hypeTextView17 == null) {
        break missingId;
      }

      id = R.id.hypeTextView18;
      HypeTextView hypeTextView18 = ViewBindings.findChildViewById(rootView, id);
      if (hypeTextView18 == null) {
        break missingId;
      }

      // Lookups stop at the first miss, so when several views are absent only the earliest in this
      // order is reported. For example, with both image1 and toolbar2 gone, the message names
      // image1 and toolbar2 is never checked.
      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image4;
      ImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.inattive_card_text;
      HypeTextView inattiveCardText = ViewBindings.findChildViewById(rootView, id);
      if (inattiveCardText == null) {
        break missingId;
      }

      id = R.id.info;
      ImageView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.info_card_text;
      HypeTextView infoCardText = ViewBindings.findChildViewById(rootView, id);
      if (infoCardText == null) {
        break missingId;
      }

      id = R.id.info_card_text_action;
      HypeTextView infoCardTextAction = ViewBindings.findChildViewById(rootView, id);
      if (infoCardTextAction == null) {
        break missingId;
      }

      id = R.id.info_card_text_panel;
      ConstraintLayout infoCardTextPanel = ViewBindings.findChildViewById(rootView, id);
      if (infoCardTextPanel == null) {
        break missingId;
      }

      id = R.id.info_card_tifle;
      HypeTextView infoCardTifle = ViewBindings.findChildViewById(rootView, id);
      if (infoCardTifle == null) {
        break missingId;
      }

      id = R.id.info_card_title_info_image;
      ImageView infoCardTitleInfoImage = ViewBindings.findChildViewById(rootView, id);
      if (infoCardTitleInfoImage == null) {
        break missingId;
      }

      id = R.id.info_card_title_panel;
      ConstraintLayout infoCardTitlePanel = ViewBindings.findChildViewById(rootView, id);
      if (infoCardTitlePanel == null) {
        break missingId;
      }

      id = R.id.info_card_title_side_image;
      ImageView infoCardTitleSideImage = ViewBindings.findChildViewById(rootView, id);
      if (infoCardTitleSideImage == null) {
        break missingId;
      }

      id = R.id.pageIndicatorView;
      PageIndicatorView pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      id = R.id.panel;
      LinearLayout panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      id = R.id.prelievi_bancomat_progress_view;
      CircularProgressView prelieviBancomatProgressView = ViewBindings.findChildViewById(rootView, id);
      if (prelieviBancomatProgressView == null) {
        break missingId;
      }

      id = R.id.prelievi_bancomat_switch;
      EnhancedSwitch prelieviBancomatSwitch = ViewBindings.findChildViewById(rootView, id);
      if (prelieviBancomatSwitch == null) {
        break missingId;
      }

      id = R.id.remote_banner;
      // Fetched as a plain View, because the banner is bound as a whole by
      // DlsAlertBannerBinding.bind below rather than stored as one typed widget.
      View remoteBanner = ViewBindings.findChildViewById(rootView, id);
      if (remoteBanner == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never gets null. Exceptions thrown
      // inside it are not caught here and do not pass through the missingId error below.
      DlsAlertBannerBinding binding_remoteBanner = DlsAlertBannerBinding.bind(remoteBanner);

      id = R.id.richiedi_carta_fisica_section;
      ConstraintLayout richiediCartaFisicaSection = ViewBindings.findChildViewById(rootView, id);
      if (richiediCartaFisicaSection == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.switches_layout;
      LinearLayout switchesLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchesLayout == null) {
        break missingId;
      }

      id = R.id.toolbar2;
      Toolbar toolbar2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar2 == null) {
        break missingId;
      }

      // This is the last lookup. Only when it too is non-null does control reach the return below.
      id = R.id.toolbar_actionbar;
      Toolbar toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a CoordinatorLayout. Any other root type throws
      // ClassCastException here, after every child was found. Arguments must follow the
      // constructor's parameter order one for one, with binding_remoteBanner in the remoteBanner
      // slot.
      return new FragmentCardV2Binding((CoordinatorLayout) rootView, acquistiNegozioProgressView,
          acquistiNegozioSwitch, acquistiOnlineProgressView, acquistiOnlineSwitch,
          actionCardActionText, actionCardImage1, actionCardImage2, actionCardSection,
          addGpayButton, addGpayPanel, appBar, attivaCartaFisicaSection, attiveCardText, bloccata,
          cardPager, cardProgressView, cardSwitch, collapsingToolbar, flipBtn,
          generalSwitchSection, gpayActive, gpayProgressView, hypeTextView14, hypeTextView15,
          hypeTextView16, hypeTextView17, hypeTextView18, image1, image2, image3, image4,
          inattiveCardText, info, infoCardText, infoCardTextAction, infoCardTextPanel, infoCardTifle,
          infoCardTitleInfoImage, infoCardTitlePanel, infoCardTitleSideImage, pageIndicatorView,
          panel, prelieviBancomatProgressView, prelieviBancomatSwitch, binding_remoteBanner,
          richiediCartaFisicaSection, scrollContainer, swipeRefreshLayout, switchesLayout, toolbar2,
          toolbarActionbar);
    }
    // Reached only through a break. getResourceName gives the full name in package:type/entry
    // form, so a missing card_switch is reported with id/card_switch at its end rather than as a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so no caller ever holds a binding with an unset field.
    // NullPointerException is unchecked, so callers are not forced to catch it and a missing view
    // surfaces at the call to bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
