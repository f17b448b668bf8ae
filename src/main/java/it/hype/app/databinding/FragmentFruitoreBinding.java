/*
 * Binds the views of the fruitore layout into typed fields, so callers reach them without repeated
 * lookups. A caller either inflates the layout through one of the two inflate methods, which both
 * end in bind, or passes an already inflated root straight to bind. bind looks up each required
 * child in a fixed order. It turns three of them into nested bindings by calling their own bind
 * methods, and throws on the first one that is missing. The finished object only holds references:
 * every field is final and set once in the private constructor.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.components.views.HypeButton;

public final class FragmentFruitoreBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot, which narrows the return type to
   * ConstraintLayout for callers.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the condominio section rather than the bare container view; it exists
   * only after that section's own bind has succeeded.
   */
  @NonNull
  public final FragmentFruitoreCondominioBinding condominioContainer;

  @NonNull
  public final HypeButton fruitoreBtnProsegui;

  @NonNull
  public final LayoutDropdownBinding fruitoreDetrazione;

  @NonNull
  public final ConstraintLayout fruitoreSelector;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final FragmentFruitorePersonaFisicaBinding personaFisicaContainer;

  @NonNull
  public final FragmentFruitorePersonaGiuridicaBinding personaGiuridicaContainer;

  @NonNull
  public final NestedScrollView scrollView;

  private FragmentFruitoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentFruitoreCondominioBinding condominioContainer,
      @NonNull HypeButton fruitoreBtnProsegui,
      @NonNull LayoutDropdownBinding fruitoreDetrazione,
      @NonNull ConstraintLayout fruitoreSelector, @NonNull HypeAppBar hypeappbar,
      @NonNull FragmentFruitorePersonaFisicaBinding personaFisicaContainer,
      @NonNull FragmentFruitorePersonaGiuridicaBinding personaGiuridicaContainer,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.condominioContainer = condominioContainer;
    this.fruitoreBtnProsegui = fruitoreBtnProsegui;
    this.fruitoreDetrazione = fruitoreDetrazione;
    this.fruitoreSelector = fruitoreSelector;
    this.hypeappbar = hypeappbar;
    this.personaFisicaContainer = personaFisicaContainer;
    this.personaGiuridicaContainer = personaGiuridicaContainer;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFruitoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFruitoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent while leaving attachment to the explicit addView below. When attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_fruitore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFruitoreBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.condominio_container;
      // The search covers the views below rootView, not rootView itself.
      View condominioContainer = ViewBindings.findChildViewById(rootView, id);
      if (condominioContainer == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups here. A view missing inside the
      // condominio layout therefore raises that layout's error even when a later id in this layout
      // is also absent.
      FragmentFruitoreCondominioBinding binding_condominioContainer = FragmentFruitoreCondominioBinding.bind(condominioContainer);

      id = R.id.fruitore_btn_prosegui;
      HypeButton fruitoreBtnProsegui = ViewBindings.findChildViewById(rootView, id);
      if (fruitoreBtnProsegui == null) {
        break missingId;
      }

      id = R.id.fruitore_detrazione;
      View fruitoreDetrazione = ViewBindings.findChildViewById(rootView, id);
      if (fruitoreDetrazione == null) {
        break missingId;
      }
      LayoutDropdownBinding binding_fruitoreDetrazione = LayoutDropdownBinding.bind(fruitoreDetrazione);

      id = R.id.fruitore_selector;
      ConstraintLayout fruitoreSelector = ViewBindings.findChildViewById(rootView, id);
      if (fruitoreSelector == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.persona_fisica_container;
      View personaFisicaContainer = ViewBindings.findChildViewById(rootView, id);
      if (personaFisicaContainer == null) {
        break missingId;
      }
      FragmentFruitorePersonaFisicaBinding binding_personaFisicaContainer = FragmentFruitorePersonaFisicaBinding.bind(personaFisicaContainer);

      id = R.id.persona_giuridica_container;
      View personaGiuridicaContainer = ViewBindings.findChildViewById(rootView, id);
      if (personaGiuridicaContainer == null) {
        break missingId;
      }
      FragmentFruitorePersonaGiuridicaBinding binding_personaGiuridicaContainer = FragmentFruitorePersonaGiuridicaBinding.bind(personaGiuridicaContainer);

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast relies on the layout root being a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentFruitoreBinding((ConstraintLayout) rootView, binding_condominioContainer,
          fruitoreBtnProsegui, binding_fruitoreDetrazione, fruitoreSelector, hypeappbar,
          binding_personaFisicaContainer, binding_personaGiuridicaContainer, scrollView);
    }
    // id still holds the value assigned just before the failed lookup, so the message names only
    // the first missing view in lookup order. If both hypeappbar and scroll_view are absent, only
    // hypeappbar is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
