/*
 * Binds the activity_insurance_main layout to typed fields for two insurance lists, their section
 * containers, a compose-hosted banner, content and popup containers, and an included alert banner.
 * bind looks up fourteen descendants in a fixed order. It binds the included banner through
 * DlsAlertBannerBinding as soon as that banner is found, and builds the instance only after all
 * lookups pass. The first missing view stops it with a NullPointerException that names its id.
 * Both inflate overloads reduce to inflating the root and calling bind, so any instance holds
 * non-null references for every field.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeRow;
import it.hype.components.views.HypeTextView;

public final class ActivityInsuranceMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeRow actionRow;

  @NonNull
  public final LinearLayout activeInsuranceSection;

  /**
   * This class sets no adapter or layout manager on either list; the code using the binding
   * attaches whatever displays the items.
   */
  @NonNull
  public final RecyclerView activeInsurances;

  @NonNull
  public final RecyclerView addInsurance;

  @NonNull
  public final LinearLayout addInsuranceSection;

  /**
   * Found by id like any other view; this class sets no composable content on it.
   */
  @NonNull
  public final ComposeView composeViewBanner;

  /**
   * Unlike the activity_hype binding, container here is a descendant found by id, not the root
   * view.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout containerPopup;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final LinearLayout mostraPreventiviTitle;

  /**
   * Nested binding for an included banner; DlsAlertBannerBinding.bind runs during this class's
   * bind and can throw for views missing inside the included layout.
   */
  @NonNull
  public final DlsAlertBannerBinding ottieniBanner;

  @NonNull
  public final LinearLayout ottieniDiPiuTitlePanelTotal;

  @NonNull
  public final HypeTextView showAll;

  @NonNull
  public final HypeTextView showExpiredInsurance;

  private ActivityInsuranceMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeRow actionRow, @NonNull LinearLayout activeInsuranceSection,
      @NonNull RecyclerView activeInsurances, @NonNull RecyclerView addInsurance,
      @NonNull LinearLayout addInsuranceSection, @NonNull ComposeView composeViewBanner,
      @NonNull FrameLayout container, @NonNull FrameLayout containerPopup,
      @NonNull HypeAppBar hypeappbar, @NonNull LinearLayout mostraPreventiviTitle,
      @NonNull DlsAlertBannerBinding ottieniBanner,
      @NonNull LinearLayout ottieniDiPiuTitlePanelTotal, @NonNull HypeTextView showAll,
      @NonNull HypeTextView showExpiredInsurance) {
    this.rootView = rootView;
    this.actionRow = actionRow;
    this.activeInsuranceSection = activeInsuranceSection;
    this.activeInsurances = activeInsurances;
    this.addInsurance = addInsurance;
    this.addInsuranceSection = addInsuranceSection;
    this.composeViewBanner = composeViewBanner;
    this.container = container;
    this.containerPopup = containerPopup;
    this.hypeappbar = hypeappbar;
    this.mostraPreventiviTitle = mostraPreventiviTitle;
    this.ottieniBanner = ottieniBanner;
    this.ottieniDiPiuTitlePanelTotal = ottieniDiPiuTitlePanelTotal;
    this.showAll = showAll;
    this.showExpiredInsurance = showExpiredInsurance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInsuranceMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsuranceMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach set to false so the returned view is the layout root that bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_insurance_main, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInsuranceMainBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.action_row;
      HypeRow actionRow = ViewBindings.findChildViewById(rootView, id);
      if (actionRow == null) {
        break missingId;
      }

      id = R.id.active_insurance_section;
      LinearLayout activeInsuranceSection = ViewBindings.findChildViewById(rootView, id);
      if (activeInsuranceSection == null) {
        break missingId;
      }

      id = R.id.active_insurances;
      RecyclerView activeInsurances = ViewBindings.findChildViewById(rootView, id);
      if (activeInsurances == null) {
        break missingId;
      }

      id = R.id.add_insurance;
      RecyclerView addInsurance = ViewBindings.findChildViewById(rootView, id);
      if (addInsurance == null) {
        break missingId;
      }

      id = R.id.add_insurance_section;
      LinearLayout addInsuranceSection = ViewBindings.findChildViewById(rootView, id);
      if (addInsuranceSection == null) {
        break missingId;
      }

      id = R.id.compose_view_banner;
      ComposeView composeViewBanner = ViewBindings.findChildViewById(rootView, id);
      if (composeViewBanner == null) {
        break missingId;
      }

      // Looked up by id rather than taken from the root, so a layout whose root carried this id
      // would fail here, because findChildViewById never matches the root itself.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.container_popup;
      FrameLayout containerPopup = ViewBindings.findChildViewById(rootView, id);
      if (containerPopup == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.mostra_preventivi_title;
      LinearLayout mostraPreventiviTitle = ViewBindings.findChildViewById(rootView, id);
      if (mostraPreventiviTitle == null) {
        break missingId;
      }

      id = R.id.ottieni_banner;
      // Found as a plain View because it is the root of an included layout; the typed views inside
      // it come from the nested binding built next.
      View ottieniBanner = ViewBindings.findChildViewById(rootView, id);
      if (ottieniBanner == null) {
        break missingId;
      }
      // If the included banner lacks one of its own views, the exception comes from this call,
      // names an id from the banner layout, and the lookups after it never run.
      DlsAlertBannerBinding binding_ottieniBanner = DlsAlertBannerBinding.bind(ottieniBanner);

      id = R.id.ottieni_di_piu_title_panel_total;
      LinearLayout ottieniDiPiuTitlePanelTotal = ViewBindings.findChildViewById(rootView, id);
      if (ottieniDiPiuTitlePanelTotal == null) {
        break missingId;
      }

      id = R.id.show_all;
      HypeTextView showAll = ViewBindings.findChildViewById(rootView, id);
      if (showAll == null) {
        break missingId;
      }

      id = R.id.show_expired_insurance;
      HypeTextView showExpiredInsurance = ViewBindings.findChildViewById(rootView, id);
      if (showExpiredInsurance == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all fourteen lookups succeed; a root of
      // another type throws ClassCastException here.
      return new ActivityInsuranceMainBinding((ConstraintLayout) rootView, actionRow,
          activeInsuranceSection, activeInsurances, addInsurance, addInsuranceSection,
          composeViewBanner, container, containerPopup, hypeappbar, mostraPreventiviTitle,
          binding_ottieniBanner, ottieniDiPiuTitlePanelTotal, showAll, showExpiredInsurance);
    }
    // id holds the last id assigned, which belongs to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
