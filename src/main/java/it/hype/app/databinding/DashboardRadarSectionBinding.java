/*
 * Binds the dashboard_radar_section layout to typed fields. The static inflate overloads build the
 * view tree and pass it to bind, which looks up each required child by ID and then builds the
 * immutable binding. The two card fields are themselves bindings, made by handing each included
 * card view to DashboardRadarSectionCardBinding.bind, so the section and both cards are checked in
 * one pass. A missing view stops binding with a NullPointerException that names the first absent
 * ID.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class DashboardRadarSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat cardsContainer;

  @NonNull
  public final DashboardRadarSectionCardBinding layoutCardEntrate;

  @NonNull
  public final DashboardRadarSectionCardBinding layoutCardUscite;

  @NonNull
  public final HypeTextView sectionTitle;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final HypeTextView textViewRadarLink;

  /**
   * Private, so instances are created through bind, which has already checked that each argument
   * is present.
   */
  private DashboardRadarSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat cardsContainer,
      @NonNull DashboardRadarSectionCardBinding layoutCardEntrate,
      @NonNull DashboardRadarSectionCardBinding layoutCardUscite,
      @NonNull HypeTextView sectionTitle, @NonNull ShimmerFrameLayout shimmerView,
      @NonNull HypeTextView textViewRadarLink) {
    this.rootView = rootView;
    this.cardsContainer = cardsContainer;
    this.layoutCardEntrate = layoutCardEntrate;
    this.layoutCardUscite = layoutCardUscite;
    this.sectionTitle = sectionTitle;
    this.shimmerView = shimmerView;
    this.textViewRadarLink = textViewRadarLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardRadarSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardRadarSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params, and the call still
    // returns the layout's own root rather than parent. parent must be non-null when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.dashboard_radar_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardRadarSectionBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before the lookup, so a break out of this block leaves id
    // holding the first view not found. Lookups run in field order, which decides which name is
    // reported when several views are absent.
    missingId: {
      id = R.id.cards_container;
      LinearLayoutCompat cardsContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardsContainer == null) {
        break missingId;
      }

      id = R.id.layout_card_entrate;
      View layoutCardEntrate = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardEntrate == null) {
        break missingId;
      }
      // Binding the included card here means a card that lacks one of its own views throws from
      // the card's bind, before the later section IDs are checked.
      DashboardRadarSectionCardBinding binding_layoutCardEntrate = DashboardRadarSectionCardBinding.bind(layoutCardEntrate);

      id = R.id.layout_card_uscite;
      View layoutCardUscite = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardUscite == null) {
        break missingId;
      }
      DashboardRadarSectionCardBinding binding_layoutCardUscite = DashboardRadarSectionCardBinding.bind(layoutCardUscite);

      id = R.id.section_title;
      HypeTextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.text_view_radar_link;
      HypeTextView textViewRadarLink = ViewBindings.findChildViewById(rootView, id);
      if (textViewRadarLink == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new DashboardRadarSectionBinding((ConstraintLayout) rootView, cardsContainer,
          binding_layoutCardEntrate, binding_layoutCardUscite, sectionTitle, shimmerView,
          textViewRadarLink);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
