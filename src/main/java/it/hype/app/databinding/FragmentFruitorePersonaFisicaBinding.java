/*
 * Binds the persona fisica sub-layout. Its LinearLayout root also serves as the section field,
 * next to a RecyclerView list and a text view for adding an entry. bind checks the two children in
 * order and throws on the first absent one; the root itself needs no lookup.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class FragmentFruitorePersonaFisicaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView elencoFruitori;

  @NonNull
  public final HypeTextView fruitoreAddPersonaFisica;

  /**
   * The same object as the root view, stored a second time under this name.
   */
  @NonNull
  public final LinearLayout personaFisicaSection;

  private FragmentFruitorePersonaFisicaBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView elencoFruitori,
      @NonNull HypeTextView fruitoreAddPersonaFisica, @NonNull LinearLayout personaFisicaSection) {
    this.rootView = rootView;
    this.elencoFruitori = elencoFruitori;
    this.fruitoreAddPersonaFisica = fruitoreAddPersonaFisica;
    this.personaFisicaSection = personaFisicaSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFruitorePersonaFisicaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFruitorePersonaFisicaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given. With attachToParent true, a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_fruitore_persona_fisica, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFruitorePersonaFisicaBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.elenco_fruitori;
      RecyclerView elencoFruitori = ViewBindings.findChildViewById(rootView, id);
      if (elencoFruitori == null) {
        break missingId;
      }

      id = R.id.fruitore_add_persona_fisica;
      HypeTextView fruitoreAddPersonaFisica = ViewBindings.findChildViewById(rootView, id);
      if (fruitoreAddPersonaFisica == null) {
        break missingId;
      }

      // The root is used directly rather than looked up, because the lookup searches only below
      // rootView. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout personaFisicaSection = (LinearLayout) rootView;

      return new FragmentFruitorePersonaFisicaBinding((LinearLayout) rootView, elencoFruitori,
          fruitoreAddPersonaFisica, personaFisicaSection);
    }
    // Only the two looked-up ids can reach this point; the section field never causes this error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
