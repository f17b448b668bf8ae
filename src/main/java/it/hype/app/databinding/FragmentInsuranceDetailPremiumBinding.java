/*
 * Binds the fragment_insurance_detail_premium layout, rooted in a LinearLayoutCompat, to six typed
 * fields: a row, a footer, a RecyclerView, an image, an output field and a nested binding for a
 * divider layout. inflate builds the tree, and bind resolves the children by id in the order the
 * fields are declared. A missing child raises a NullPointerException naming the first one absent.
 * The divider is located as a plain View and wrapped by NewSimpleDividerBinding.bind, so its
 * contents are reached through rigapolizza.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeRow;
import it.hype.app.components.views.hypetextfield.HypeOutputField;

public final class FragmentInsuranceDetailPremiumBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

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

  private FragmentInsuranceDetailPremiumBinding(@NonNull LinearLayoutCompat rootView,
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
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInsuranceDetailPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInsuranceDetailPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated layout rather than parent, so bind gets the
    // LinearLayoutCompat root; attaching is done by addView only when requested, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.fragment_insurance_detail_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInsuranceDetailPremiumBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the error.
    int id;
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

      // The id constant is used exactly as spelled in the layout; renaming it on only one side
      // makes this lookup return null and bind throw with the listCopertura name.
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

      // The divider comes last, so its nested bind runs only after the five other views are found,
      // and only its outer view is checked here.
      id = R.id.rigapolizza;
      View rigapolizza = ViewBindings.findChildViewById(rootView, id);
      if (rigapolizza == null) {
        break missingId;
      }
      NewSimpleDividerBinding binding_rigapolizza = NewSimpleDividerBinding.bind(rigapolizza);

      // The cast requires the layout root to be a LinearLayoutCompat; the nested binding, not the
      // raw divider view, is what gets stored.
      return new FragmentInsuranceDetailPremiumBinding((LinearLayoutCompat) rootView,
          documentoInformativo, footer, listCopertura, logo, polizza, binding_rigapolizza);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
