/*
 * Binds the fragment_recap_insurance_auto layout to fourteen required children: a collapsing
 * toolbar layout, two Toolbars, two RecyclerViews, several text views, a button, a LinearLayout, a
 * FrameLayout, a logo image and an included alert banner. Unlike the other children, the banner is
 * not stored as a view; bind finds its root and wraps it in a DlsAlertBannerBinding, so callers
 * reach the banner's own views through that nested binding. As in the simpler bindings, the
 * inflate overloads only build the tree and delegate to bind, which either returns a complete
 * instance or throws, naming the first missing view.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import it.hype.app.R;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

public final class FragmentRecapInsuranceAutoBinding implements ViewBinding {
  /**
   * Returned by getRoot, and kept private so that only the typed child fields are public.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeTextView amountDiscounted;

  /**
   * Holds the nested binding built from the view found under R.id.banner, not that view itself.
   */
  @NonNull
  public final DlsAlertBannerBinding banner;

  @NonNull
  public final HypeButton btnProsegui;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout contButton;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final HypeTextView datiPersonali;

  @NonNull
  public final HypeTextView fieldLabel;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final HypeTextView privacy;

  @NonNull
  public final RecyclerView recyclerCopertura;

  @NonNull
  public final RecyclerView recyclerDati;

  /**
   * The two Toolbar fields, toolbar2 and toolbarWithoutTitle, are both required; the binding does
   * not choose between them.
   */
  @NonNull
  public final Toolbar toolbar2;

  @NonNull
  public final Toolbar toolbarWithoutTitle;

  private FragmentRecapInsuranceAutoBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeTextView amountDiscounted, @NonNull DlsAlertBannerBinding banner,
      @NonNull HypeButton btnProsegui, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull LinearLayout contButton, @NonNull FrameLayout container,
      @NonNull HypeTextView datiPersonali, @NonNull HypeTextView fieldLabel,
      @NonNull ImageView logo, @NonNull HypeTextView privacy,
      @NonNull RecyclerView recyclerCopertura, @NonNull RecyclerView recyclerDati,
      @NonNull Toolbar toolbar2, @NonNull Toolbar toolbarWithoutTitle) {
    this.rootView = rootView;
    this.amountDiscounted = amountDiscounted;
    this.banner = banner;
    this.btnProsegui = btnProsegui;
    this.collapsingToolbar = collapsingToolbar;
    this.contButton = contButton;
    this.container = container;
    this.datiPersonali = datiPersonali;
    this.fieldLabel = fieldLabel;
    this.logo = logo;
    this.privacy = privacy;
    this.recyclerCopertura = recyclerCopertura;
    this.recyclerDati = recyclerDati;
    this.toolbar2 = toolbar2;
    this.toolbarWithoutTitle = toolbarWithoutTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecapInsuranceAutoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecapInsuranceAutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters for the root. The inflater is never asked
    // to attach, so the return value is always the inflated root.
    View root = inflater.inflate(R.layout.fragment_recap_insurance_auto, parent, false);
    if (attachToParent) {
      // Runs before bind, so if any required view is missing, the root stays attached to parent
      // when the exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecapInsuranceAutoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.amountDiscounted;
      HypeTextView amountDiscounted = ViewBindings.findChildViewById(rootView, id);
      if (amountDiscounted == null) {
        break missingId;
      }

      id = R.id.banner;
      // Looked up as a plain View because the root type of the included layout is left to
      // DlsAlertBannerBinding.bind, which receives it next.
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      // The nested binding is built as soon as the banner is found, before the remaining checks.
      // If a later view is missing, this binding is discarded together with the other partial
      // results.
      DlsAlertBannerBinding bannerBinding = DlsAlertBannerBinding.bind(banner);

      id = R.id.btn_prosegui;
      HypeButton btnProsegui = ViewBindings.findChildViewById(rootView, id);
      if (btnProsegui == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.contButton;
      LinearLayout contButton = ViewBindings.findChildViewById(rootView, id);
      if (contButton == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.dati_personali;
      HypeTextView datiPersonali = ViewBindings.findChildViewById(rootView, id);
      if (datiPersonali == null) {
        break missingId;
      }

      id = R.id.field_label;
      HypeTextView fieldLabel = ViewBindings.findChildViewById(rootView, id);
      if (fieldLabel == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.privacy;
      HypeTextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.recyclerCopertura;
      RecyclerView recyclerCopertura = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCopertura == null) {
        break missingId;
      }

      id = R.id.recyclerDati;
      RecyclerView recyclerDati = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDati == null) {
        break missingId;
      }

      // There are fourteen lookups in all. For example, if only toolbar_without_title is absent,
      // every earlier view, including the banner binding, is resolved first and the message names
      // that last ID.
      id = R.id.toolbar2;
      Toolbar toolbar2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar2 == null) {
        break missingId;
      }

      id = R.id.toolbar_without_title;
      Toolbar toolbarWithoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWithoutTitle == null) {
        break missingId;
      }

      // The cast runs only after all fourteen lookups succeed, so a root of the wrong type
      // surfaces as a ClassCastException rather than the missing-view message.
      return new FragmentRecapInsuranceAutoBinding((ConstraintLayout) rootView, amountDiscounted,
          bannerBinding, btnProsegui, collapsingToolbar, contButton, container, datiPersonali,
          fieldLabel, logo, privacy, recyclerCopertura, recyclerDati, toolbar2,
          toolbarWithoutTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
