/*
 * Wraps the bonifico_amount_fragment layout, a ConstraintLayout root with fourteen required
 * children. Ten are exposed as views, and four included layouts (the alert banner, two dividers
 * and tipologia) are exposed as their own binding objects. inflate builds the tree and defers to
 * bind, which looks the children up in field order and wraps each included layout with its type's
 * bind right after finding it. The holder is created only when every lookup succeeds; the first
 * missing id stops the chain and is reported by name.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAmountEditText;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeRow;
import it.hype.app.components.views.hypetextfield.DateHypeInputField;
import it.hype.app.components.views.hypetextfield.HypeInputField;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

public final class BonificoAmountFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding for the included banner, not the view itself; that binding's root is the view
   * found under banner_alert_body.
   */
  @NonNull
  public final DlsAlertBannerBinding bannerAlertBody;

  @NonNull
  public final ConstraintLayout bodyConstraint;

  @NonNull
  public final NestedScrollView bodyNested;

  @NonNull
  public final HypeRow bonificoIstantaneoRow;

  @NonNull
  public final HypeTextView bonificoIstantaneoTextDescription;

  @NonNull
  public final HypeButton btnProsegui;

  @NonNull
  public final HypeInputField causale;

  @NonNull
  public final DateHypeInputField date;

  /**
   * dateDivider and simpleDivider1 share the NewSimpleDividerBinding type and are told apart only
   * by their ids, date_divider and simple_divider_1.
   */
  @NonNull
  public final NewSimpleDividerBinding dateDivider;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final HypeAmountEditText importo;

  @NonNull
  public final NewSimpleDividerBinding simpleDivider1;

  @NonNull
  public final FrameLayout switchLoader;

  /**
   * A binding around the view found under R.id.tipologia, not the view itself; getRoot on it
   * reaches that view.
   */
  @NonNull
  public final LayoutDropdownBinding tipologia;

  /**
   * Receives nested bindings that are already built, so the constructor does no lookup and is
   * reached only through bind.
   */
  private BonificoAmountFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull DlsAlertBannerBinding bannerAlertBody, @NonNull ConstraintLayout bodyConstraint,
      @NonNull NestedScrollView bodyNested, @NonNull HypeRow bonificoIstantaneoRow,
      @NonNull HypeTextView bonificoIstantaneoTextDescription, @NonNull HypeButton btnProsegui,
      @NonNull HypeInputField causale, @NonNull DateHypeInputField date,
      @NonNull NewSimpleDividerBinding dateDivider, @NonNull HypeAppBar hypeappbar,
      @NonNull HypeAmountEditText importo, @NonNull NewSimpleDividerBinding simpleDivider1,
      @NonNull FrameLayout switchLoader, @NonNull LayoutDropdownBinding tipologia) {
    this.rootView = rootView;
    this.bannerAlertBody = bannerAlertBody;
    this.bodyConstraint = bodyConstraint;
    this.bodyNested = bodyNested;
    this.bonificoIstantaneoRow = bonificoIstantaneoRow;
    this.bonificoIstantaneoTextDescription = bonificoIstantaneoTextDescription;
    this.btnProsegui = btnProsegui;
    this.causale = causale;
    this.date = date;
    this.dateDivider = dateDivider;
    this.hypeappbar = hypeappbar;
    this.importo = importo;
    this.simpleDivider1 = simpleDivider1;
    this.switchLoader = switchLoader;
    this.tipologia = tipologia;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BonificoAmountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonificoAmountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent only supplies layout params; attaching happens explicitly
    // below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bonifico_amount_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonificoAmountFragmentBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.banner_alert_body;
      // Typed as a plain View because only the wrapping binding is stored in the holder.
      View bannerAlertBody = ViewBindings.findChildViewById(rootView, id);
      if (bannerAlertBody == null) {
        break missingId;
      }
      // The nested bind runs before body_constraint is searched, so anything it rejects surfaces
      // ahead of every later lookup in this method.
      DlsAlertBannerBinding binding_bannerAlertBody = DlsAlertBannerBinding.bind(bannerAlertBody);

      id = R.id.body_constraint;
      ConstraintLayout bodyConstraint = ViewBindings.findChildViewById(rootView, id);
      if (bodyConstraint == null) {
        break missingId;
      }

      id = R.id.body_nested;
      NestedScrollView bodyNested = ViewBindings.findChildViewById(rootView, id);
      if (bodyNested == null) {
        break missingId;
      }

      id = R.id.bonifico_istantaneo_row;
      HypeRow bonificoIstantaneoRow = ViewBindings.findChildViewById(rootView, id);
      if (bonificoIstantaneoRow == null) {
        break missingId;
      }

      id = R.id.bonifico_istantaneo_text_description;
      HypeTextView bonificoIstantaneoTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (bonificoIstantaneoTextDescription == null) {
        break missingId;
      }

      id = R.id.btn_prosegui;
      HypeButton btnProsegui = ViewBindings.findChildViewById(rootView, id);
      if (btnProsegui == null) {
        break missingId;
      }

      id = R.id.causale;
      HypeInputField causale = ViewBindings.findChildViewById(rootView, id);
      if (causale == null) {
        break missingId;
      }

      id = R.id.date;
      DateHypeInputField date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_divider;
      // If this divider is absent, the break leaves id set to R.id.date_divider and the message
      // names it; otherwise the view is wrapped immediately below.
      View dateDivider = ViewBindings.findChildViewById(rootView, id);
      if (dateDivider == null) {
        break missingId;
      }
      NewSimpleDividerBinding binding_dateDivider = NewSimpleDividerBinding.bind(dateDivider);

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.importo;
      HypeAmountEditText importo = ViewBindings.findChildViewById(rootView, id);
      if (importo == null) {
        break missingId;
      }

      id = R.id.simple_divider_1;
      View simpleDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (simpleDivider1 == null) {
        break missingId;
      }
      // The second divider is bound separately, so the holder keeps two independent
      // NewSimpleDividerBinding instances.
      NewSimpleDividerBinding binding_simpleDivider1 = NewSimpleDividerBinding.bind(simpleDivider1);

      id = R.id.switch_loader;
      FrameLayout switchLoader = ViewBindings.findChildViewById(rootView, id);
      if (switchLoader == null) {
        break missingId;
      }

      id = R.id.tipologia;
      View tipologia = ViewBindings.findChildViewById(rootView, id);
      if (tipologia == null) {
        break missingId;
      }
      LayoutDropdownBinding binding_tipologia = LayoutDropdownBinding.bind(tipologia);

      // The root is cast here, after all fourteen lookups, so a root that is not a
      // ConstraintLayout throws a ClassCastException only once every child has been found.
      return new BonificoAmountFragmentBinding((ConstraintLayout) rootView, binding_bannerAlertBody,
          bodyConstraint, bodyNested, bonificoIstantaneoRow, bonificoIstantaneoTextDescription,
          btnProsegui, causale, date, binding_dateDivider, hypeappbar, importo,
          binding_simpleDivider1, switchLoader, binding_tipologia);
    }
    // Example: if importo is absent, every earlier child was already found and bound, id equals
    // R.id.importo, and the exception names that resource; the nested bindings built so far are
    // discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
