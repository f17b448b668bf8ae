/*
 * Holds typed references to the views of the fragment_dashboard_stat layout, so callers can reach
 * them without repeated id lookups. The inflate overloads build the view tree from that layout and
 * pass its root to bind. bind looks up each required child by id in a fixed order and, if every
 * one is present, hands them all to the private constructor. The first id not found ends the
 * lookup with a NullPointerException naming it. Two children, alert_banners_block and
 * pallocchio_fisso, are stored as their own binding objects rather than as raw views. All fields
 * are final and are set only by the constructor.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import it.hype.app.R;
import it.hype.app.components.BubbleChart;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeEmptyStateView;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

/**
 * Implements ViewBinding, so generic code can reach the layout root through getRoot without
 * knowing this class's field set.
 */
public final class FragmentDashboardStatBinding implements ViewBinding {
  /**
   * The top-level view handed to bind; it is private, so callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding built from the alert_banners_block child during bind, rather than the raw
   * view itself.
   */
  @NonNull
  public final DashboardAlertBannerSectionBinding alertBannersBlock;

  @NonNull
  public final HypeTextView amountTitle;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View backgroundPallocchioFisso;

  @NonNull
  public final HypeButton btnRinnova;

  @NonNull
  public final CardView cardEntrate;

  @NonNull
  public final CardView cardUscite;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final RecyclerView detailBank;

  @NonNull
  public final CardView detailBankCard;

  @NonNull
  public final LinearLayoutCompat details;

  @NonNull
  public final HypeEmptyStateView emptyStateOverview;

  @NonNull
  public final LinearLayoutCompat emptystate;

  @NonNull
  public final HypeTextView entrate;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final ImageView imageEmptyState;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat2;

  @NonNull
  public final DiscreteScrollView list;

  @NonNull
  public final CircularProgressView localProgressView;

  @NonNull
  public final HypeTextView mese;

  @NonNull
  public final RecyclerView movements;

  @NonNull
  public final BubbleChart pallocchi;

  @NonNull
  public final FrameLayout pallocchiBar;

  /**
   * A nested binding made by PallocchioTabBinding.bind from the pallocchio_fisso child, following
   * the same pattern as alertBannersBlock.
   */
  @NonNull
  public final PallocchioTabBinding pallocchioFisso;

  @NonNull
  public final HypeTextView patrimonio;

  @NonNull
  public final FrameLayout progressPanel;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final HypeTextView subtitleEmptyState;

  @NonNull
  public final RecyclerView tipsList;

  @NonNull
  public final HypeTextView tipsTitle;

  @NonNull
  public final HypeTextView titleEmptyState;

  @NonNull
  public final ConstraintLayout top;

  @NonNull
  public final HypeTextView updateData;

  @NonNull
  public final HypeTextView uscite;

  /**
   * Also a plain View, bound by the id view8 with no narrower type.
   */
  @NonNull
  public final View view8;

  /**
   * Private, so instances come only from bind, which has already rejected every null lookup; the
   * NonNull annotations therefore hold for every instance built.
   */
  private FragmentDashboardStatBinding(@NonNull ConstraintLayout rootView,
      @NonNull DashboardAlertBannerSectionBinding alertBannersBlock,
      @NonNull HypeTextView amountTitle, @NonNull View backgroundPallocchioFisso,
      @NonNull HypeButton btnRinnova, @NonNull CardView cardEntrate, @NonNull CardView cardUscite,
      @NonNull CoordinatorLayout coordinator, @NonNull RecyclerView detailBank,
      @NonNull CardView detailBankCard, @NonNull LinearLayoutCompat details,
      @NonNull HypeEmptyStateView emptyStateOverview, @NonNull LinearLayoutCompat emptystate,
      @NonNull HypeTextView entrate, @NonNull HypeAppBar hypeappbar, @NonNull ImageView imageEmptyState,
      @NonNull LinearLayoutCompat linearLayoutCompat2, @NonNull DiscreteScrollView list,
      @NonNull CircularProgressView localProgressView, @NonNull HypeTextView mese,
      @NonNull RecyclerView movements, @NonNull BubbleChart pallocchi,
      @NonNull FrameLayout pallocchiBar, @NonNull PallocchioTabBinding pallocchioFisso,
      @NonNull HypeTextView patrimonio, @NonNull FrameLayout progressPanel,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull NestedScrollView scroll,
      @NonNull HypeTextView subtitleEmptyState, @NonNull RecyclerView tipsList,
      @NonNull HypeTextView tipsTitle, @NonNull HypeTextView titleEmptyState,
      @NonNull ConstraintLayout top, @NonNull HypeTextView updateData, @NonNull HypeTextView uscite,
      @NonNull View view8) {
    // The argument order must match the constructor call at the end of bind. Many parameters share
    // a type, such as the HypeTextView and RecyclerView ones, so swapping two of them would still
    // compile and would bind the wrong views.
    this.rootView = rootView;
    this.alertBannersBlock = alertBannersBlock;
    this.amountTitle = amountTitle;
    this.backgroundPallocchioFisso = backgroundPallocchioFisso;
    this.btnRinnova = btnRinnova;
    this.cardEntrate = cardEntrate;
    this.cardUscite = cardUscite;
    this.coordinator = coordinator;
    this.detailBank = detailBank;
    this.detailBankCard = detailBankCard;
    this.details = details;
    this.emptyStateOverview = emptyStateOverview;
    this.emptystate = emptystate;
    this.entrate = entrate;
    this.hypeappbar = hypeappbar;
    this.imageEmptyState = imageEmptyState;
    this.linearLayoutCompat2 = linearLayoutCompat2;
    this.list = list;
    this.localProgressView = localProgressView;
    this.mese = mese;
    this.movements = movements;
    this.pallocchi = pallocchi;
    this.pallocchiBar = pallocchiBar;
    this.pallocchioFisso = pallocchioFisso;
    this.patrimonio = patrimonio;
    this.progressPanel = progressPanel;
    this.refreshLayout = refreshLayout;
    this.scroll = scroll;
    this.subtitleEmptyState = subtitleEmptyState;
    this.tipsList = tipsList;
    this.tipsTitle = tipsTitle;
    this.titleEmptyState = titleEmptyState;
    this.top = top;
    this.updateData = updateData;
    this.uscite = uscite;
    this.view8 = view8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view bind received, already typed as ConstraintLayout. When inflate
    // attached it, this is the child that was added to parent.
    return rootView;
  }

  @NonNull
  public static FragmentDashboardStatBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to resolve the root's XML layout
    // parameters against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout root rather than
    // parent. parent, when given, still supplies the layout parameters for that root.
    View root = inflater.inflate(R.layout.fragment_dashboard_stat, parent, false);
    // Attaching is done by hand after inflation. parent must be non-null whenever attachToParent
    // is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  /**
   * bind can also be used on a view inflated elsewhere. rootView must be a ConstraintLayout whose
   * descendants include every id looked up below, or the missing-id path or the final cast throws.
   */
  @NonNull
  public static FragmentDashboardStatBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names it in the exception below.
    int id;
    missingId: {
      // The lookups run in this order, so if several ids are absent the exception names the
      // earliest one. For example, with both mese and uscite missing, it reports mese.
      id = R.id.alert_banners_block;
      View alertBannersBlock = ViewBindings.findChildViewById(rootView, id);
      if (alertBannersBlock == null) {
        break missingId;
      }
      // The found view goes straight to the nested binding's bind. The resulting object, not the
      // view, is what reaches the constructor.
      DashboardAlertBannerSectionBinding binding_alertBannersBlock = DashboardAlertBannerSectionBinding.bind(alertBannersBlock);

      id = R.id.amountTitle;
      // findChildViewById takes its return type from the variable. A view with this id that is not
      // a HypeTextView therefore fails with a ClassCastException here, not with a null.
      HypeTextView amountTitle = ViewBindings.findChildViewById(rootView, id);
      if (amountTitle == null) {
        break missingId;
      }

      id = R.id.background_pallocchio_fisso;
      View backgroundPallocchioFisso = ViewBindings.findChildViewById(rootView, id);
      if (backgroundPallocchioFisso == null) {
        break missingId;
      }

      id = R.id.btn_rinnova;
      HypeButton btnRinnova = ViewBindings.findChildViewById(rootView, id);
      if (btnRinnova == null) {
        break missingId;
      }

      id = R.id.card_entrate;
      CardView cardEntrate = ViewBindings.findChildViewById(rootView, id);
      if (cardEntrate == null) {
        break missingId;
      }

      id = R.id.card_uscite;
      CardView cardUscite = ViewBindings.findChildViewById(rootView, id);
      if (cardUscite == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.detailBank;
      RecyclerView detailBank = ViewBindings.findChildViewById(rootView, id);
      if (detailBank == null) {
        break missingId;
      }

      id = R.id.detailBank_card;
      CardView detailBankCard = ViewBindings.findChildViewById(rootView, id);
      if (detailBankCard == null) {
        break missingId;
      }

      id = R.id.details;
      LinearLayoutCompat details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.empty_state_overview;
      HypeEmptyStateView emptyStateOverview = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateOverview == null) {
        break missingId;
      }

      id = R.id.emptystate;
      LinearLayoutCompat emptystate = ViewBindings.findChildViewById(rootView, id);
      if (emptystate == null) {
        break missingId;
      }

      id = R.id.entrate;
      HypeTextView entrate = ViewBindings.findChildViewById(rootView, id);
      if (entrate == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.imageEmptyState;
      ImageView imageEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (imageEmptyState == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat2;
      LinearLayoutCompat linearLayoutCompat2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat2 == null) {
        break missingId;
      }

      id = R.id.list;
      DiscreteScrollView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.local_progress_view;
      CircularProgressView localProgressView = ViewBindings.findChildViewById(rootView, id);
      if (localProgressView == null) {
        break missingId;
      }

      id = R.id.mese;
      HypeTextView mese = ViewBindings.findChildViewById(rootView, id);
      if (mese == null) {
        break missingId;
      }

      id = R.id.movements;
      RecyclerView movements = ViewBindings.findChildViewById(rootView, id);
      if (movements == null) {
        break missingId;
      }

      id = R.id.pallocchi;
      BubbleChart pallocchi = ViewBindings.findChildViewById(rootView, id);
      if (pallocchi == null) {
        break missingId;
      }

      id = R.id.pallocchi_bar;
      FrameLayout pallocchiBar = ViewBindings.findChildViewById(rootView, id);
      if (pallocchiBar == null) {
        break missingId;
      }

      id = R.id.pallocchio_fisso;
      // Found as a plain View and then converted to PallocchioTabBinding just below, before the
      // remaining lookups continue.
      View pallocchioFisso = ViewBindings.findChildViewById(rootView, id);
      if (pallocchioFisso == null) {
        break missingId;
      }
      PallocchioTabBinding binding_pallocchioFisso = PallocchioTabBinding.bind(pallocchioFisso);

      id = R.id.patrimonio;
      HypeTextView patrimonio = ViewBindings.findChildViewById(rootView, id);
      if (patrimonio == null) {
        break missingId;
      }

      id = R.id.progress_panel;
      FrameLayout progressPanel = ViewBindings.findChildViewById(rootView, id);
      if (progressPanel == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.subtitleEmptyState;
      HypeTextView subtitleEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (subtitleEmptyState == null) {
        break missingId;
      }

      id = R.id.tipsList;
      RecyclerView tipsList = ViewBindings.findChildViewById(rootView, id);
      if (tipsList == null) {
        break missingId;
      }

      id = R.id.tipsTitle;
      HypeTextView tipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tipsTitle == null) {
        break missingId;
      }

      id = R.id.titleEmptyState;
      HypeTextView titleEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (titleEmptyState == null) {
        break missingId;
      }

      id = R.id.top;
      ConstraintLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.updateData;
      HypeTextView updateData = ViewBindings.findChildViewById(rootView, id);
      if (updateData == null) {
        break missingId;
      }

      id = R.id.uscite;
      HypeTextView uscite = ViewBindings.findChildViewById(rootView, id);
      if (uscite == null) {
        break missingId;
      }

      // This is the last of the 35 child lookups. Reaching the return below means every one of
      // them found a view.
      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. A root of any other type throws a
      // ClassCastException here, even though every child was found.
      return new FragmentDashboardStatBinding((ConstraintLayout) rootView, binding_alertBannersBlock,
          amountTitle, backgroundPallocchioFisso, btnRinnova, cardEntrate, cardUscite, coordinator,
          detailBank, detailBankCard, details, emptyStateOverview, emptystate, entrate, hypeappbar,
          imageEmptyState, linearLayoutCompat2, list, localProgressView, mese, movements, pallocchi,
          pallocchiBar, binding_pallocchioFisso, patrimonio, progressPanel, refreshLayout, scroll,
          subtitleEmptyState, tipsList, tipsTitle, titleEmptyState, top, updateData, uscite, view8);
    }
    // Reached only through a break, when id still holds the id whose lookup returned null.
    // getResourceName turns that integer into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so bind and both inflate overloads declare no throws
    // clause, yet any of them can end here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
