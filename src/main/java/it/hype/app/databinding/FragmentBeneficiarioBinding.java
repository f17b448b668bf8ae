/*
 * Gives typed access to the twenty child elements of the fragment_beneficiario layout. Three of
 * them, the dividers, are held as NewSimpleDividerBinding objects for included sections rather
 * than as plain views. inflate builds the layout without attaching it, optionally adds it to a
 * parent, and hands the root to bind. bind looks up every id under that root in a fixed order and
 * stops at the first one that is absent. The caller gets either a complete binding or a
 * NullPointerException naming that id, so every public field is non-null once construction
 * succeeds.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.views.EnhancedSwitch;
import it.hype.app.components.views.hypetextfield.HypeInputField;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

public final class FragmentBeneficiarioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeInputField aggiungiRubricaAlias;

  @NonNull
  public final HypeTextView bankDetail;

  @NonNull
  public final HypeInputField beneficiario;

  @NonNull
  public final HypeTextView beneficiarioInfo;

  @NonNull
  public final HypeButton btnProsegui;

  @NonNull
  public final ConstraintLayout checkboxLayout;

  /**
   * Holds a binding, not a view; its root is the view bind found under R.id.divider1, and divider2
   * and divider3 work the same way with their own ids.
   */
  @NonNull
  public final NewSimpleDividerBinding divider1;

  @NonNull
  public final NewSimpleDividerBinding divider2;

  @NonNull
  public final NewSimpleDividerBinding divider3;

  @NonNull
  public final HypeTextView hypeTextView;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final HypeInputField iban;

  @NonNull
  public final HypeInputField identificativo;

  @NonNull
  public final ConstraintLayout layoutCard;

  @NonNull
  public final ConstraintLayout liban;

  @NonNull
  public final CircularProgressView progressViewIban;

  @NonNull
  public final ImageView resultIbanImageview;

  @NonNull
  public final HypeTextView rubricaContatti;

  @NonNull
  public final HypeTextView sectionSubtitle;

  @NonNull
  public final EnhancedSwitch switchS;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null before calling here.
   */
  private FragmentBeneficiarioBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeInputField aggiungiRubricaAlias, @NonNull HypeTextView bankDetail,
      @NonNull HypeInputField beneficiario, @NonNull HypeTextView beneficiarioInfo,
      @NonNull HypeButton btnProsegui, @NonNull ConstraintLayout checkboxLayout,
      @NonNull NewSimpleDividerBinding divider1, @NonNull NewSimpleDividerBinding divider2,
      @NonNull NewSimpleDividerBinding divider3, @NonNull HypeTextView hypeTextView,
      @NonNull HypeAppBar hypeappbar, @NonNull HypeInputField iban,
      @NonNull HypeInputField identificativo, @NonNull ConstraintLayout layoutCard,
      @NonNull ConstraintLayout liban, @NonNull CircularProgressView progressViewIban,
      @NonNull ImageView resultIbanImageview, @NonNull HypeTextView rubricaContatti,
      @NonNull HypeTextView sectionSubtitle, @NonNull EnhancedSwitch switchS) {
    this.rootView = rootView;
    this.aggiungiRubricaAlias = aggiungiRubricaAlias;
    this.bankDetail = bankDetail;
    this.beneficiario = beneficiario;
    this.beneficiarioInfo = beneficiarioInfo;
    this.btnProsegui = btnProsegui;
    this.checkboxLayout = checkboxLayout;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.hypeTextView = hypeTextView;
    this.hypeappbar = hypeappbar;
    this.iban = iban;
    this.identificativo = identificativo;
    this.layoutCard = layoutCard;
    this.liban = liban;
    this.progressViewIban = progressViewIban;
    this.resultIbanImageview = resultIbanImageview;
    this.rubricaContatti = rubricaContatti;
    this.sectionSubtitle = sectionSubtitle;
    this.switchS = switchS;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBeneficiarioBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflated root is neither given parent-derived layout params
    // nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBeneficiarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build the root's layout params, while false defers
    // attaching to the explicit addView below; attachToParent true with a null parent therefore
    // fails there.
    View root = inflater.inflate(R.layout.fragment_beneficiario, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBeneficiarioBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block; the last looked-up id is reported.
    int id;
    missingId: {
      id = R.id.aggiungi_rubrica_alias;
      // The view type is inferred from the assignment, so a view with this id of a different class
      // causes a ClassCastException here instead of a null.
      HypeInputField aggiungiRubricaAlias = ViewBindings.findChildViewById(rootView, id);
      if (aggiungiRubricaAlias == null) {
        break missingId;
      }

      id = R.id.bank_detail;
      HypeTextView bankDetail = ViewBindings.findChildViewById(rootView, id);
      if (bankDetail == null) {
        break missingId;
      }

      id = R.id.beneficiario;
      HypeInputField beneficiario = ViewBindings.findChildViewById(rootView, id);
      if (beneficiario == null) {
        break missingId;
      }

      id = R.id.beneficiario_info;
      HypeTextView beneficiarioInfo = ViewBindings.findChildViewById(rootView, id);
      if (beneficiarioInfo == null) {
        break missingId;
      }

      id = R.id.btn_prosegui;
      HypeButton btnProsegui = ViewBindings.findChildViewById(rootView, id);
      if (btnProsegui == null) {
        break missingId;
      }

      id = R.id.checkbox_layout;
      ConstraintLayout checkboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLayout == null) {
        break missingId;
      }

      id = R.id.divider1;
      // An included layout is looked up as a plain View, because its id marks the root of the
      // included section rather than a particular widget class.
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives the included root
      // itself.
      NewSimpleDividerBinding binding_divider1 = NewSimpleDividerBinding.bind(divider1);

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }
      NewSimpleDividerBinding binding_divider2 = NewSimpleDividerBinding.bind(divider2);

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }
      NewSimpleDividerBinding binding_divider3 = NewSimpleDividerBinding.bind(divider3);

      // Lookups run in this fixed sequence, so when several ids are absent the error names the
      // earliest one in the sequence, not all of them.
      id = R.id.hypeTextView;
      HypeTextView hypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (hypeTextView == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.iban;
      HypeInputField iban = ViewBindings.findChildViewById(rootView, id);
      if (iban == null) {
        break missingId;
      }

      id = R.id.identificativo;
      HypeInputField identificativo = ViewBindings.findChildViewById(rootView, id);
      if (identificativo == null) {
        break missingId;
      }

      id = R.id.layout_card;
      ConstraintLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.liban;
      ConstraintLayout liban = ViewBindings.findChildViewById(rootView, id);
      if (liban == null) {
        break missingId;
      }

      id = R.id.progress_view_iban;
      CircularProgressView progressViewIban = ViewBindings.findChildViewById(rootView, id);
      if (progressViewIban == null) {
        break missingId;
      }

      id = R.id.result_iban_imageview;
      ImageView resultIbanImageview = ViewBindings.findChildViewById(rootView, id);
      if (resultIbanImageview == null) {
        break missingId;
      }

      id = R.id.rubrica_contatti;
      HypeTextView rubricaContatti = ViewBindings.findChildViewById(rootView, id);
      if (rubricaContatti == null) {
        break missingId;
      }

      id = R.id.section_subtitle;
      HypeTextView sectionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionSubtitle == null) {
        break missingId;
      }

      id = R.id.switchS;
      EnhancedSwitch switchS = ViewBindings.findChildViewById(rootView, id);
      if (switchS == null) {
        break missingId;
      }

      // All twenty lookups succeeded; the three divider arguments are the nested bindings built
      // above, not the raw views that were found.
      return new FragmentBeneficiarioBinding((ConstraintLayout) rootView,
          aggiungiRubricaAlias, bankDetail, beneficiario, beneficiarioInfo, btnProsegui,
          checkboxLayout, binding_divider1, binding_divider2, binding_divider3, hypeTextView,
          hypeappbar, iban, identificativo, layoutCard, liban, progressViewIban,
          resultIbanImageview, rubricaContatti, sectionSubtitle, switchS);
    }
    // Reached only through a break. For example, if everything through checkbox_layout is found
    // but divider1 is not, id is R.id.divider1 and its full resource name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
