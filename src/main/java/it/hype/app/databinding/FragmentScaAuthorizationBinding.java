/*
 * Binds the fragment_sca_authorization layout. inflate builds the view tree, and bind resolves
 * five required children by id, wrapping the checkrow view in its own CheckRowBinding. bind then
 * hands them, with the root cast to ConstraintLayout, to the private constructor. A missing child
 * stops binding with a NullPointerException that names its resource.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeBottomButton;
import it.hype.components.views.HypeTextView;

public final class FragmentScaAuthorizationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding of the nested row rather than the raw view, so the row's own views are
   * reached through this object.
   */
  @NonNull
  public final CheckRowBinding checkrow;

  @NonNull
  public final HypeTextView pisBankDetail;

  @NonNull
  public final HypeBottomButton pisScaBtnProsegui;

  @NonNull
  public final HypeAppBar pisScaHypeappbar;

  @NonNull
  public final ConstraintLayout scaConsentConfirmLayout;

  private FragmentScaAuthorizationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckRowBinding checkrow, @NonNull HypeTextView pisBankDetail,
      @NonNull HypeBottomButton pisScaBtnProsegui, @NonNull HypeAppBar pisScaHypeappbar,
      @NonNull ConstraintLayout scaConsentConfirmLayout) {
    this.rootView = rootView;
    this.checkrow = checkrow;
    this.pisBankDetail = pisBankDetail;
    this.pisScaBtnProsegui = pisScaBtnProsegui;
    this.pisScaHypeappbar = pisScaHypeappbar;
    this.scaConsentConfirmLayout = scaConsentConfirmLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScaAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScaAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment off, so the root gets layout params from a non-null parent but is
    // added only by the branch below.
    View root = inflater.inflate(R.layout.fragment_sca_authorization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScaAuthorizationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is assigned before each lookup, so when a null result breaks out of this block, id still
    // holds the first missing view's id and the later lookups are skipped.
    missingId: {
      id = R.id.checkrow;
      View checkrow = ViewBindings.findChildViewById(rootView, id);
      if (checkrow == null) {
        break missingId;
      }
      // The nested row is bound as soon as it is found, before the remaining lookups. Anything
      // CheckRowBinding.bind throws propagates directly, not through the missing-id path below.
      CheckRowBinding binding_checkrow = CheckRowBinding.bind(checkrow);

      id = R.id.pis_bank_detail;
      HypeTextView pisBankDetail = ViewBindings.findChildViewById(rootView, id);
      if (pisBankDetail == null) {
        break missingId;
      }

      id = R.id.pis_sca_btn_prosegui;
      HypeBottomButton pisScaBtnProsegui = ViewBindings.findChildViewById(rootView, id);
      if (pisScaBtnProsegui == null) {
        break missingId;
      }

      id = R.id.pis_sca_hypeappbar;
      HypeAppBar pisScaHypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (pisScaHypeappbar == null) {
        break missingId;
      }

      id = R.id.sca_consent_confirm_layout;
      ConstraintLayout scaConsentConfirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (scaConsentConfirmLayout == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentScaAuthorizationBinding((ConstraintLayout) rootView, binding_checkrow,
          pisBankDetail, pisScaBtnProsegui, pisScaHypeappbar, scaConsentConfirmLayout);
    }
    // Reached only through a break. The resource name, rather than the raw integer, goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
