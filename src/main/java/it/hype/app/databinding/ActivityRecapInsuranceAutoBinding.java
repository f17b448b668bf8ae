/*
 * Binds the views of the activity_recap_insurance_auto layout, a ConstraintLayout-rooted screen
 * with two RecyclerViews, several text views, a logo, two toolbars and an included banner. inflate
 * produces the tree and passes its root to bind. bind checks fourteen ids in a fixed order and
 * wraps the banner's root in RemoteConfigBannerBinding partway through that sequence. Only when
 * every check passes does it call the private constructor. Every field is final and set once, so
 * the binding is a read-only view map with no behaviour of its own.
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

import com.google.android.material.appbar.CollapsingToolbarLayout;

import it.hype.app.R;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

/**
 * bind is the only path to the private constructor and it rejects any missing view, so every field
 * of an instance is non-null.
 */
public final class ActivityRecapInsuranceAutoBinding implements ViewBinding {
  /**
   * Exposed through getRoot; the bound view must be a ConstraintLayout for the cast in bind to
   * succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeTextView amountDiscounted;

  /**
   * A nested binding, since banner is the root of an included layout and its children are bound by
   * RemoteConfigBannerBinding.
   */
  @NonNull
  public final RemoteConfigBannerBinding banner;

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

  @NonNull
  public final Toolbar toolbar2;

  @NonNull
  public final Toolbar toolbarWithoutTitle;

  private ActivityRecapInsuranceAutoBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeTextView amountDiscounted, @NonNull RemoteConfigBannerBinding banner,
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
  public static ActivityRecapInsuranceAutoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent supplying layout params, for use as activity content or
    // later attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecapInsuranceAutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the layout root rather than the parent, which is what
    // bind must receive.
    View root = inflater.inflate(R.layout.activity_recap_insurance_auto, parent, false);
    if (attachToParent) {
      // Attaching after inflation; attachToParent true with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecapInsuranceAutoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.amountDiscounted;
      HypeTextView amountDiscounted = rootView.findViewById(id);
      if (amountDiscounted == null) {
        break missingId;
      }

      id = R.id.banner;
      View banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }
      // The banner is bound as soon as it is found, before btn_prosegui and later ids are checked,
      // so a failure inside the banner's layout is raised ahead of any missing view later in this
      // list.
      RemoteConfigBannerBinding binding_banner = RemoteConfigBannerBinding.bind(banner);

      id = R.id.btn_prosegui;
      HypeButton btnProsegui = rootView.findViewById(id);
      if (btnProsegui == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.contButton;
      LinearLayout contButton = rootView.findViewById(id);
      if (contButton == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.dati_personali;
      HypeTextView datiPersonali = rootView.findViewById(id);
      if (datiPersonali == null) {
        break missingId;
      }

      id = R.id.field_label;
      HypeTextView fieldLabel = rootView.findViewById(id);
      if (fieldLabel == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.privacy;
      HypeTextView privacy = rootView.findViewById(id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.recyclerCopertura;
      RecyclerView recyclerCopertura = rootView.findViewById(id);
      if (recyclerCopertura == null) {
        break missingId;
      }

      id = R.id.recyclerDati;
      RecyclerView recyclerDati = rootView.findViewById(id);
      if (recyclerDati == null) {
        break missingId;
      }

      id = R.id.toolbar2;
      Toolbar toolbar2 = rootView.findViewById(id);
      if (toolbar2 == null) {
        break missingId;
      }

      id = R.id.toolbar_without_title;
      Toolbar toolbarWithoutTitle = rootView.findViewById(id);
      if (toolbarWithoutTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last step and throws ClassCastException for any other
      // root type, even after all ids were found.
      return new ActivityRecapInsuranceAutoBinding((ConstraintLayout) rootView, amountDiscounted,
          binding_banner, btnProsegui, collapsingToolbar, contButton, container, datiPersonali,
          fieldLabel, logo, privacy, recyclerCopertura, recyclerDati, toolbar2, toolbarWithoutTitle);
    }
    // Only the break path reaches here, with id set to the failed lookup; its resource name
    // becomes the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
