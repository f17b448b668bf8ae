/*
 * Holds typed references to the views of insurance_detail_premium_layout: its root
 * ConstraintLayout, five descendant views and a nested binding for the rigapolizza child. Both
 * inflate overloads build the view tree and hand it to bind. bind looks up each view, wraps
 * rigapolizza through NewSimpleDividerBinding.bind, and only then builds the object, so callers
 * reach the nested views through rigapolizza rather than by further lookups.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeRow;
import it.hype.app.components.views.hypetextfield.HypeOutputField;

public final class InsuranceDetailPremiumLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeRow documentoInformativo;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final RecyclerView listCopertura;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final HypeOutputField polizza;

  @NonNull
  public final NewSimpleDividerBinding rigapolizza;

  private InsuranceDetailPremiumLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeRow documentoInformativo, @NonNull LinearLayout footer,
      @NonNull RecyclerView listCopertura, @NonNull ImageView logo,
      @NonNull HypeOutputField polizza, @NonNull NewSimpleDividerBinding rigapolizza) {
    this.rootView = rootView;
    this.documentoInformativo = documentoInformativo;
    this.footer = footer;
    this.listCopertura = listCopertura;
    this.logo = logo;
    this.polizza = polizza;
    this.rigapolizza = rigapolizza;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InsuranceDetailPremiumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsuranceDetailPremiumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated against the parent, but the inflater never attaches it. Attachment
    // happens only through the explicit addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.insurance_detail_premium_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsuranceDetailPremiumLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup so that a break out of this block reports the view that
    // was missing. Views are checked in the order documento_informativo, footer, listCopertura,
    // logo, polizza, rigapolizza.
    missingId: {
      id = R.id.documento_informativo;
      HypeRow documentoInformativo = ViewBindings.findChildViewById(rootView, id);
      if (documentoInformativo == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.listCopertura;
      RecyclerView listCopertura = ViewBindings.findChildViewById(rootView, id);
      if (listCopertura == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.polizza;
      HypeOutputField polizza = ViewBindings.findChildViewById(rootView, id);
      if (polizza == null) {
        break missingId;
      }

      // Found as a plain View because its own children are handled by NewSimpleDividerBinding.bind
      // on the next step. That call only runs once the view itself is known to exist.
      View rigapolizza;
      id = R.id.rigapolizza;
      rigapolizza = ViewBindings.findChildViewById(rootView, id);
      if (rigapolizza == null) {
        break missingId;
      }
      NewSimpleDividerBinding binding_rigapolizza = NewSimpleDividerBinding.bind(rigapolizza);

      // The root is cast, so a layout whose root is not a ConstraintLayout fails with
      // ClassCastException after all lookups have succeeded.
      return new InsuranceDetailPremiumLayoutBinding((ConstraintLayout) rootView,
          documentoInformativo, footer, listCopertura, logo, polizza, binding_rigapolizza);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
