/*
 * Holds direct references to the views of the fragment_card_v3 layout, so callers can reach them
 * without doing their own lookups. The constructor is private, so instances come only from bind.
 * bind is either called on an existing view tree or reached through one of the two inflate
 * overloads. It resolves every required child by resource ID in a fixed order and stops at the
 * first one that is absent, throwing a NullPointerException that names it. Otherwise it passes all
 * the references, plus a nested binding for waiting_card_section, to the constructor. Every field
 * is final and assigned once.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.rd.PageIndicatorView;

import it.hype.app.R;
import it.hype.app.components.dls.HypeRow;
import it.hype.app.components.views.EnhancedSwitch;
import it.hype.app.ui.nuovostartcard.CardNuovoStartPager;
import it.hype.components.views.HypeTextView;

/**
 * Implements ViewBinding by exposing the root CoordinatorLayout through getRoot and each
 * identified child as a public final field. Every field filled through bind points at a view found
 * under the same root, so all of them belong to one view tree.
 */
public final class FragmentCardV3Binding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it receives to CoordinatorLayout, so a layout with
   * a different root type fails with a ClassCastException instead of with the missing-ID message.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Resolved from R.id.acquisti_negozio_progress_view. Like every view field here it is public and
   * final, so callers can change the view's state but can't point the field at another view.
   */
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
  public final ImageButton addGpayButton;

  @NonNull
  public final FrameLayout addGpayPanel;

  @NonNull
  public final HypeTextView altreCarte;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout attivaCartaFisicaSection;

  @NonNull
  public final LinearLayoutCompat attivaCartaSectionContainer;

  @NonNull
  public final HypeTextView attiveCardText;

  @NonNull
  public final LinearLayoutCompat bloccata;

  @NonNull
  public final CardNuovoStartPager cardPager;

  @NonNull
  public final CircularProgressView cardProgressView;

  @NonNull
  public final EnhancedSwitch cardSwitch;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView eye;

  @NonNull
  public final ImageView flipBtn;

  @NonNull
  public final ConstraintLayout generalSwitchSection;

  @NonNull
  public final HypeTextView gpayActive;

  @NonNull
  public final CircularProgressView gpayProgressView;

  /**
   * bind looks up exactly these four hypeTextView IDs: 14, 15, 16 and 18. Each field name copies
   * its resource ID, so renaming an ID in the layout needs the matching change in both the field
   * and its lookup.
   */
  @NonNull
  public final HypeTextView hypeTextView14;

  @NonNull
  public final HypeTextView hypeTextView15;

  @NonNull
  public final HypeTextView hypeTextView16;

  @NonNull
  public final HypeTextView hypeTextView18;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final HypeTextView inattiveCardText;

  @NonNull
  public final ImageView info;

  @NonNull
  public final HypeTextView infoCardRenewal;

  @NonNull
  public final HypeTextView mailBlocked;

  @NonNull
  public final HypeTextView middleTextInfoCard;

  @NonNull
  public final ImageView moreInfo;

  @NonNull
  public final LinearLayoutCompat otherCardsSection;

  /**
   * Only the RecyclerView itself is bound. Nothing here sets an adapter or layout manager, so the
   * code using this binding must attach them before any items can appear.
   */
  @NonNull
  public final RecyclerView otherCardsSectionList;

  @NonNull
  public final PageIndicatorView pageIndicatorView;

  @NonNull
  public final LinearLayoutCompat panel;

  @NonNull
  public final CircularProgressView prelieviBancomatProgressView;

  @NonNull
  public final EnhancedSwitch prelieviBancomatSwitch;

  @NonNull
  public final ConstraintLayout richiediCartaFisicaSection;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final HypeRow showPinRow;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LinearLayoutCompat switchesLayout;

  /**
   * Both Toolbar fields are resolved separately, by toolbar2 and toolbar_actionbar, so the layout
   * must contain both or bind fails.
   */
  @NonNull
  public final Toolbar toolbar2;

  @NonNull
  public final Toolbar toolbarActionbar;

  /**
   * Unlike the other fields, this holds a nested binding rather than a view. bind finds the
   * waiting_card_section view and wraps it with LayoutWaitingCardBinding.bind, so callers reach
   * the included views through this object.
   */
  @NonNull
  public final LayoutWaitingCardBinding waitingCardSection;

  /**
   * Private, so only bind creates instances, and bind calls it only after every lookup has
   * returned non-null. Parameter order matches the lookup order in bind. Many parameters share a
   * type (several HypeTextView, ImageView and EnhancedSwitch), so swapping two arguments would
   * compile silently; keep the call in bind aligned with this list.
   */
  private FragmentCardV3Binding(@NonNull CoordinatorLayout rootView,
      @NonNull CircularProgressView acquistiNegozioProgressView,
      @NonNull EnhancedSwitch acquistiNegozioSwitch,
      @NonNull CircularProgressView acquistiOnlineProgressView,
      @NonNull EnhancedSwitch acquistiOnlineSwitch, @NonNull HypeTextView actionCardActionText,
      @NonNull ImageView actionCardImage1, @NonNull ImageView actionCardImage2,
      @NonNull ImageButton addGpayButton, @NonNull FrameLayout addGpayPanel,
      @NonNull HypeTextView altreCarte, @NonNull AppBarLayout appBar,
      @NonNull ConstraintLayout attivaCartaFisicaSection,
      @NonNull LinearLayoutCompat attivaCartaSectionContainer,
      @NonNull HypeTextView attiveCardText, @NonNull LinearLayoutCompat bloccata,
      @NonNull CardNuovoStartPager cardPager, @NonNull CircularProgressView cardProgressView,
      @NonNull EnhancedSwitch cardSwitch, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ImageView eye, @NonNull ImageView flipBtn,
      @NonNull ConstraintLayout generalSwitchSection, @NonNull HypeTextView gpayActive,
      @NonNull CircularProgressView gpayProgressView, @NonNull HypeTextView hypeTextView14,
      @NonNull HypeTextView hypeTextView15, @NonNull HypeTextView hypeTextView16,
      @NonNull HypeTextView hypeTextView18, @NonNull ImageView image3, @NonNull ImageView image4,
      @NonNull HypeTextView inattiveCardText, @NonNull ImageView info,
      @NonNull HypeTextView infoCardRenewal, @NonNull HypeTextView mailBlocked,
      @NonNull HypeTextView middleTextInfoCard, @NonNull ImageView moreInfo,
      @NonNull LinearLayoutCompat otherCardsSection, @NonNull RecyclerView otherCardsSectionList,
      @NonNull PageIndicatorView pageIndicatorView, @NonNull LinearLayoutCompat panel,
      @NonNull CircularProgressView prelieviBancomatProgressView,
      @NonNull EnhancedSwitch prelieviBancomatSwitch,
      @NonNull ConstraintLayout richiediCartaFisicaSection,
      @NonNull NestedScrollView scrollContainer, @NonNull HypeRow showPinRow,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull LinearLayoutCompat switchesLayout,
      @NonNull Toolbar toolbar2, @NonNull Toolbar toolbarActionbar,
      @NonNull LayoutWaitingCardBinding waitingCardSection) {
    // Plain assignments with no null checks. The non-null guarantee comes from bind's lookups, not
    // from this constructor.
    this.rootView = rootView;
    this.acquistiNegozioProgressView = acquistiNegozioProgressView;
    this.acquistiNegozioSwitch = acquistiNegozioSwitch;
    this.acquistiOnlineProgressView = acquistiOnlineProgressView;
    this.acquistiOnlineSwitch = acquistiOnlineSwitch;
    this.actionCardActionText = actionCardActionText;
    this.actionCardImage1 = actionCardImage1;
    this.actionCardImage2 = actionCardImage2;
    this.addGpayButton = addGpayButton;
    this.addGpayPanel = addGpayPanel;
    this.altreCarte = altreCarte;
    this.appBar = appBar;
    this.attivaCartaFisicaSection = attivaCartaFisicaSection;
    this.attivaCartaSectionContainer = attivaCartaSectionContainer;
    this.attiveCardText = attiveCardText;
    this.bloccata = bloccata;
    this.cardPager = cardPager;
    this.cardProgressView = cardProgressView;
    this.cardSwitch = cardSwitch;
    this.collapsingToolbar = collapsingToolbar;
    this.eye = eye;
    this.flipBtn = flipBtn;
    this.generalSwitchSection = generalSwitchSection;
    this.gpayActive = gpayActive;
    this.gpayProgressView = gpayProgressView;
    this.hypeTextView14 = hypeTextView14;
    this.hypeTextView15 = hypeTextView15;
    this.hypeTextView16 = hypeTextView16;
    this.hypeTextView18 = hypeTextView18;
    this.image3 = image3;
    this.image4 = image4;
    this.inattiveCardText = inattiveCardText;
    this.info = info;
    this.infoCardRenewal = infoCardRenewal;
    this.mailBlocked = mailBlocked;
    this.middleTextInfoCard = middleTextInfoCard;
    this.moreInfo = moreInfo;
    this.otherCardsSection = otherCardsSection;
    this.otherCardsSectionList = otherCardsSectionList;
    this.pageIndicatorView = pageIndicatorView;
    this.panel = panel;
    this.prelieviBancomatProgressView = prelieviBancomatProgressView;
    this.prelieviBancomatSwitch = prelieviBancomatSwitch;
    this.richiediCartaFisicaSection = richiediCartaFisicaSection;
    this.scrollContainer = scrollContainer;
    this.showPinRow = showPinRow;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.switchesLayout = switchesLayout;
    this.toolbar2 = toolbar2;
    this.toolbarActionbar = toolbarActionbar;
    this.waitingCardSection = waitingCardSection;
  }

  /**
   * Narrows ViewBinding's View return type to CoordinatorLayout, so callers can use
   * coordinator-specific methods without a cast. It returns the very object passed to bind.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false. The view is inflated detached, and the root's layout
   * attributes aren't resolved against any container, so the caller must add the view somewhere
   * itself.
   */
  @NonNull
  public static FragmentCardV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching. Inflating with true returns the
    // parent instead of the new layout root, and bind needs the layout root. Passing parent still
    // lets the root's layout parameters be built for that container.
    View root = inflater.inflate(R.layout.fragment_card_v3, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it. The
    // view is added before bind runs, so if bind then throws, the view stays attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree matches this layout, not only one from inflate; for example, a
   * view that was already inflated elsewhere. The result wraps that same view and does not inflate
   * anything itself.
   */
  @NonNull
  public static FragmentCardV3Binding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported.
    int id;
    // The labeled block is the only way to reach the error path. A successful pass returns from
    // inside it, so leaving the block by break always means id holds the ID whose lookup returned
    // null.
    missingId: {
      // id is set before each lookup, not after, so that when break fires it still names the view
      // that failed.
      id = R.id.acquisti_negozio_progress_view;
      // findChildViewById is generic, so the cast to the declared type happens at this assignment.
      // A view with the right ID but a different class throws ClassCastException here rather than
      // taking the missing-ID path.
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

      id = R.id.altre_carte;
      HypeTextView altreCarte = ViewBindings.findChildViewById(rootView, id);
      if (altreCarte == null) {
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

      id = R.id.attiva_carta_section_container;
      LinearLayoutCompat attivaCartaSectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (attivaCartaSectionContainer == null) {
        break missingId;
      }

      id = R.id.attive_card_text;
      HypeTextView attiveCardText = ViewBindings.findChildViewById(rootView, id);
      if (attiveCardText == null) {
        break missingId;
      }

      id = R.id.bloccata;
      LinearLayoutCompat bloccata = ViewBindings.findChildViewById(rootView, id);
      if (bloccata == null) {
        break missingId;
      }

      id = R.id.card_pager;
      CardNuovoStartPager cardPager = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.eye;
      ImageView eye = ViewBindings.findChildViewById(rootView, id);
      if (eye == null) {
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

      // Order only decides which error is reported when several views are missing: the earliest in
      // this sequence is named. For example, with both eye and image3 absent, the message cites
      // eye, because eye is checked first and breaks out before image3 is tried.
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

      id = R.id.hypeTextView18;
      HypeTextView hypeTextView18 = ViewBindings.findChildViewById(rootView, id);
      if (hypeTextView18 == null) {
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

      id = R.id.info_card_renewal;
      HypeTextView infoCardRenewal = ViewBindings.findChildViewById(rootView, id);
      if (infoCardRenewal == null) {
        break missingId;
      }

      id = R.id.mailBlocked;
      HypeTextView mailBlocked = ViewBindings.findChildViewById(rootView, id);
      if (mailBlocked == null) {
        break missingId;
      }

      id = R.id.middle_text_info_card;
      HypeTextView middleTextInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (middleTextInfoCard == null) {
        break missingId;
      }

      id = R.id.more_info;
      ImageView moreInfo = ViewBindings.findChildViewById(rootView, id);
      if (moreInfo == null) {
        break missingId;
      }

      id = R.id.other_cards_section;
      LinearLayoutCompat otherCardsSection = ViewBindings.findChildViewById(rootView, id);
      if (otherCardsSection == null) {
        break missingId;
      }

      id = R.id.other_cards_section_list;
      RecyclerView otherCardsSectionList = ViewBindings.findChildViewById(rootView, id);
      if (otherCardsSectionList == null) {
        break missingId;
      }

      // pageIndicatorView and mailBlocked use camelCase resource IDs, unlike the snake_case IDs
      // around them. The field names copy the IDs, so a rename in the layout must be repeated
      // here.
      id = R.id.pageIndicatorView;
      PageIndicatorView pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      id = R.id.panel;
      LinearLayoutCompat panel = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.show_pin_row;
      HypeRow showPinRow = ViewBindings.findChildViewById(rootView, id);
      if (showPinRow == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.switches_layout;
      LinearLayoutCompat switchesLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchesLayout == null) {
        break missingId;
      }

      id = R.id.toolbar2;
      Toolbar toolbar2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar2 == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      Toolbar toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }

      // Looked up as a plain View because the field stores a binding, not the view. This null
      // check catches a missing waiting_card_section before the nested bind is tried.
      id = R.id.waiting_card_section;
      View waitingCardSection = ViewBindings.findChildViewById(rootView, id);
      if (waitingCardSection == null) {
        break missingId;
      }
      // Hands the included view to its own binding class. Any checks on its children happen there,
      // after all of this layout's own lookups have passed.
      LayoutWaitingCardBinding binding_waitingCardSection = LayoutWaitingCardBinding.bind(waitingCardSection);

      // The root is cast only at this point, after every lookup has succeeded, so a root of the
      // wrong type shows up as a ClassCastException only when all children were found.
      return new FragmentCardV3Binding((CoordinatorLayout) rootView, acquistiNegozioProgressView,
          acquistiNegozioSwitch, acquistiOnlineProgressView, acquistiOnlineSwitch,
          actionCardActionText, actionCardImage1, actionCardImage2, addGpayButton, addGpayPanel,
          altreCarte, appBar, attivaCartaFisicaSection, attivaCartaSectionContainer,
          attiveCardText, bloccata, cardPager, cardProgressView, cardSwitch, collapsingToolbar,
          eye, flipBtn, generalSwitchSection, gpayActive, gpayProgressView, hypeTextView14,
          hypeTextView15, hypeTextView16, hypeTextView18, image3, image4, inattiveCardText, info,
          infoCardRenewal, mailBlocked, middleTextInfoCard, moreInfo, otherCardsSection,
          otherCardsSectionList, pageIndicatorView, panel, prelieviBancomatProgressView,
          prelieviBancomatSwitch, richiediCartaFisicaSection, scrollContainer, showPinRow,
          swipeRefreshLayout, switchesLayout, toolbar2, toolbarActionbar, binding_waitingCardSection);
    }
    // getResourceName turns the numeric ID into its full name in package:type/entry form; a
    // missing flip_btn, for example, yields a name ending in id/flip_btn. This local reuses the
    // label's name, which Java allows because labels live in a separate namespace from variables.
    String missingId = rootView.getResources().getResourceName(id);
    // bind fails by throwing instead of returning null, so callers of bind or inflate never get a
    // half-filled binding. The message carries the resource name but not the expected view type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
